/*
 * BottomBar reselect listener that passes the tab position unchanged to
 * MainActivity.onTabReselected; its private constructor leaves create as the only way to build
 * one.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import com.roughike.bottombar.OnTabReselectListener;

final class MainActivityTabReselectListener implements OnTabReselectListener {
    private final MainActivity activity;

    private MainActivityTabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    public static OnTabReselectListener create(MainActivity activity) {
        return new MainActivityTabReselectListener(activity);
    }

    @Override
    public void onTabReselected(int position) {
        activity.onTabReselected(position);
    }
}
