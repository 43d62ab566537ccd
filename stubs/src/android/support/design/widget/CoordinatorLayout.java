// Stand-in for the design library's CoordinatorLayout (real name): a FrameLayout whose children may carry a
// Behavior (app:layout_behavior, or the default one of AppBarLayout/FloatingActionButton) that receives the
// nested scrolls of scrolling descendants (e.g. a NestedScrollView).
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays out children as a FrameLayout does; the library's CoordinatorLayout is a ViewGroup of its
 * own with anchors, keylines and dependent-view callbacks, none of which this stub provides.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reacts to what happens to the view it is attached to; the methods do nothing by default. */
    public static class Behavior<V extends View> {
        public Behavior() {
        }

        /** onStartNestedScroll: true to receive the nested scroll that a descendant starts. */
        public boolean a(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target,
                         int nestedScrollAxes) {
            return false;
        }

        /** onNestedScroll: the scrolling descendant moved by the consumed / unconsumed distances. */
        public void a(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                      int dxUnconsumed, int dyUnconsumed) {
        }

        /** onNestedFling: true if the behaviour consumed the fling. */
        public boolean a(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                         float velocityY, boolean consumed) {
            return false;
        }
    }

    /** CoordinatorLayout.LayoutParams: a FrameLayout child's params plus its Behavior. */
    public static class d_2 extends FrameLayout.LayoutParams {
        private Behavior<?> behavior;
        private boolean nestedScrollAccepted;

        public d_2(int width, int height) {
            super(width, height);
        }

        public d_2(ViewGroup.LayoutParams source) {
            super(source);
        }

        public d_2(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public d_2(Context context, AttributeSet attrs) {
            super(context, attrs);
            // app:layout_behavior, declared in stubs/res/values/attrs_design.xml (the app's resources).
            int attr = context.getResources().getIdentifier("layout_behavior", "attr", context.getPackageName());
            String name = null;
            if (attr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
                name = a.getString(0);
                a.recycle();
            }
            if (name != null) {
                behavior = createBehavior(context, attrs, name);
            }
        }

        /** getBehavior(). */
        public Behavior<?> b() {
            return behavior;
        }
    }

    private static Behavior<?> createBehavior(Context context, AttributeSet attrs, String name) {
        // Only a leading dot gets the app's package prepended; the library also prefixes a bare
        // class name without dots with CoordinatorLayout's own package, which this stub does not.
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<?> type = Class.forName(className, true, context.getClassLoader());
            return (Behavior<?>) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        d_2 params = (d_2) child.getLayoutParams();
        if (params.b() == null) {
            if (child instanceof AppBarLayout) {
                params.behavior = new AppBarLayout.Behavior();
            } else if (child instanceof FloatingActionButton) {
                params.behavior = new FloatingActionButton.Behavior();
            }
        }
    }

    @Override
    public d_2 generateLayoutParams(AttributeSet attrs) {
        return new d_2(getContext(), attrs);
    }

    @Override
    protected d_2 generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return new d_2((ViewGroup.MarginLayoutParams) params);
        }
        return new d_2(params);
    }

    @Override
    protected d_2 generateDefaultLayoutParams() {
        return new d_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof d_2;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean accepted = false;
        for (int n = 0; n < getChildCount(); n++) {
            View view = getChildAt(n);
            d_2 params = (d_2) view.getLayoutParams();
            Behavior behavior = params.b();
            params.nestedScrollAccepted = behavior != null && view.getVisibility() != GONE
                    && behavior.a(this, view, child, target, nestedScrollAxes);
            accepted |= params.nestedScrollAccepted;
        }
        return accepted;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        for (int n = 0; n < getChildCount(); n++) {
            View view = getChildAt(n);
            d_2 params = (d_2) view.getLayoutParams();
            if (params.nestedScrollAccepted) {
                Behavior behavior = params.b();
                behavior.a(this, view, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled = false;
        for (int n = 0; n < getChildCount(); n++) {
            View view = getChildAt(n);
            d_2 params = (d_2) view.getLayoutParams();
            if (params.nestedScrollAccepted) {
                Behavior behavior = params.b();
                handled |= behavior.a(this, view, target, velocityX, velocityY, consumed);
            }
        }
        return handled;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Always false; the library asks each accepting child's Behavior through onNestedPreFling,
        // so here no behaviour can take a fling before the scrolling view does.
        return false;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        // Only clears the accepted flags; the library also calls onStopNestedScroll on each
        // accepting child's Behavior, a callback this stub's Behavior lacks.
        for (int n = 0; n < getChildCount(); n++) {
            ((d_2) getChildAt(n).getLayoutParams()).nestedScrollAccepted = false;
        }
    }
}
