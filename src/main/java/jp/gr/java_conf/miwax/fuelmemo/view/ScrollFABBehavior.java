/*
 * A FloatingActionButton behavior that slides the button down out of view when a nested scroll
 * consumes downward movement and slides it back when the scroll moves up. One flag, set while
 * either 200 ms animation runs, blocks new animations started from scrolling. The hide distance is
 * computed on the first hide and cached. MainActivity also calls show directly to bring the button
 * back.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * FABがスクロールに応じて隠れる挙動を作る
 * Custom Behavior to hide the FAB on scroll.
 */
public class ScrollFABBehavior extends FloatingActionButton.Behavior {

    /**
     * Shared by every instance, since the interpolator holds no per-view state.
     */
    private static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Cached hide distance; while it is 0 it is computed again on the next hide.
     */
    private int translationOffset;

    private boolean animating;

    /**
     * The (Context, AttributeSet) form is what CoordinatorLayout needs to create a behavior named
     * in layout XML; both arguments are ignored.
     */
    public ScrollFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    /**
     * Hide distance is height plus bottom margin, e.g. 56 px + 16 px = 72 px, so the button moves
     * fully below its margin; its layout params must be MarginLayoutParams.
     */
    private int computeOffset(View target) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        final int bottomMargin = lp.bottomMargin;
        return target.getHeight() + bottomMargin;
    }

    /**
     * Accepts the nested scroll when nestedScrollAxes equals 2, otherwise defers to the
     * superclass.
     */
    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // 縦方向のスクロールを受け付ける
        return nestedScrollAxes == 2 || super.a(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * スクロール方向に応じてFABを隠す、または表示する。
     */
    @Override
    public void a(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.a(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Only the vertical consumed amount matters: positive hides, negative shows, zero leaves
        // the button alone, and no new animation is started while one is running.
        if (dyConsumed > 0 && !animating) {
            hide(child);
        } else if (dyConsumed < 0 && !animating) {
            show(child);
        }
    }

    /**
     * Animate the floating action hidden
     *
     * @param target 対象のView
     */
    public void hide(View target) {
        if (translationOffset == 0) {
            translationOffset = computeOffset(target);
        }
        // The flag is set when the animation starts and cleared when it ends, so scrolling in that
        // window is ignored.
        target.animate().translationY(translationOffset).setDuration(200).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
    }

    /**
     * Animate the floating action show
     *
     * @param target 対象のView
     */
    public void show(View target) {
        // Translation back to 0 puts the button at its laid-out position; unlike scroll-driven
        // calls, this method does not check the flag.
        target.animate().translationY(0).setDuration(200).setInterpolator(interpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }
        });
    }

}
