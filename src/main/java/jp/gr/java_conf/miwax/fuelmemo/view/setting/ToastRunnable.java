/*
 * Packages a fragment and a message as a Runnable. run() forwards both to the static showToast, so
 * each run shows the same stored message again.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

/**
 * Shows the stored message through SettingFragment.showToast when run.
 */
final class ToastRunnable implements Runnable {

    private final SettingActivity.SettingFragment fragment;
    private final String message;

    private ToastRunnable(SettingActivity.SettingFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public static Runnable create(SettingActivity.SettingFragment fragment, String message) {
        return new ToastRunnable(fragment, message);
    }

    @Override
    public void run() {
        SettingActivity.SettingFragment.showToast(fragment, message);
    }

}
