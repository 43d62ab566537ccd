// Stand-in for the support library's NestedScrollView (real name): the platform ScrollView with nested scrolling
// on, so its scrolls reach the CoordinatorLayout above it (and the behaviours there).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
