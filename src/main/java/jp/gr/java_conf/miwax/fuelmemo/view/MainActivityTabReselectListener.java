package jp.gr.java_conf.miwax.fuelmemo.view;

import com.roughike.bottombar.g;

/**
 * Forwards the reselected tab position to MainActivity.onTabReselected without changing it.
 */
final class MainActivityTabReselectListener implements g {
    private final MainActivity activity;

    private MainActivityTabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    public static g create(MainActivity activity) {
        return new MainActivityTabReselectListener(activity);
    }

    @Override
    public void a(int position) {
        activity.onTabReselected(position);
    }
}
