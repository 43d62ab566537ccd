/*
 * Bridges the AppRate rating dialog's button callback to MainActivity; it can only be built
 * through the static create factory.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import hotchemi.android.rate.OnClickButtonListener;

/**
 * Forwards the AppRate button choice to MainActivity.logAppRate.
 */
final class MainActivityPageListener implements OnClickButtonListener {
    private final MainActivity activity;

    private MainActivityPageListener(MainActivity activity) {
        this.activity = activity;
    }

    public static OnClickButtonListener create(MainActivity activity) {
        return new MainActivityPageListener(activity);
    }

    @Override
    public void onClickButton(int position) {
        // The position value from AppRate is passed to logAppRate unchanged.
        activity.logAppRate(position);
    }
}
