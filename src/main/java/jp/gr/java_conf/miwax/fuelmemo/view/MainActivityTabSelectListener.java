/*
 * BottomBar select listener that passes the tab position unchanged to MainActivity.onTabSelected;
 * its private constructor leaves create as the only way to build one.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import com.roughike.bottombar.OnTabSelectListener;

final class MainActivityTabSelectListener implements OnTabSelectListener {
    private final MainActivity activity;

    private MainActivityTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    public static OnTabSelectListener create(MainActivity activity) {
        return new MainActivityTabSelectListener(activity);
    }

    @Override
    public void onTabSelected(int position) {
        activity.onTabSelected(position);
    }
}
