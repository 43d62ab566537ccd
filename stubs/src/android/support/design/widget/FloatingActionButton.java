// Stand-in for the design library's FloatingActionButton (real name): an ImageButton drawn as a 56dp circle in the
// theme's accent colour with a shadow, its icon (android:src) centred. Visible by default; hiding on scroll is
// done by the behaviour the layout attaches.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : 0xFFFF4081;
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        setBackground(new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), circle, null));
        setScaleType(ScaleType.CENTER);
        setPadding(0, 0, 0, 0);
        setElevation(6 * context.getResources().getDisplayMetrics().density);
    }

    /** 56dp square unless the layout fixes the size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** The FAB's default behaviour; subclasses (a project's scroll behaviour) react to nested scrolls. */
    public static class Behavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
        public Behavior() {
        }
    }
}
