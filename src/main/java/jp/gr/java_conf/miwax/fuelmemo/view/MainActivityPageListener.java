package jp.gr.java_conf.miwax.fuelmemo.view;

import b.a.a.e_2;

/**
 * Forwards the AppRate button choice to MainActivity.logAppRate.
 */
final class MainActivityPageListener implements e_2 {
    private final MainActivity activity;

    private MainActivityPageListener(MainActivity activity) {
        this.activity = activity;
    }

    public static e_2 create(MainActivity activity) {
        return new MainActivityPageListener(activity);
    }

    @Override
    public void a(int position) {
        activity.logAppRate(position);
    }
}
