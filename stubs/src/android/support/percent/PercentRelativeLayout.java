// Stand-in for the percent support library's PercentRelativeLayout (real name): a plain RelativeLayout (the
// percent size attributes are not supported).
package android.support.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
