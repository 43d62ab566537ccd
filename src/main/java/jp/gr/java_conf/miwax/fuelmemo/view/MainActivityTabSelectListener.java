package jp.gr.java_conf.miwax.fuelmemo.view;

import com.roughike.bottombar.h;

/**
 * Forwards the selected tab position to MainActivity.onTabSelected without changing it.
 */
final class MainActivityTabSelectListener implements h {
    private final MainActivity activity;

    private MainActivityTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    public static h create(MainActivity activity) {
        return new MainActivityTabSelectListener(activity);
    }

    @Override
    public void a(int position) {
        activity.onTabSelected(position);
    }
}
