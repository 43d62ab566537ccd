// Stand-in for the design library's AppBarLayout (real name): a vertical LinearLayout (holding the toolbar) that
// stays expanded; its Behavior takes the expanding fling the app sends when a tab is reselected.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }

    /** The app bar's behaviour: an upward fling (negative velocityY) brings the bar back fully into view. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        public Behavior() {
        }

        @Override
        public boolean a(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX,
                         float velocityY, boolean consumed) {
            if (velocityY < 0) {
                child.setTranslationY(0f);
                return true;
            }
            return false;
        }
    }
}
