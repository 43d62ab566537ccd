package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Func1;

import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

/**
 * Stateless shared instance. Maps the confirmation result to a Boolean through
 * SettingFragment.isConfirmed; the argument must be an ActivityResult or the cast fails.
 */
final class ConfirmResultMapper implements Func1 {

    private static final ConfirmResultMapper instance = new ConfirmResultMapper();

    private ConfirmResultMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object r) {
        return SettingActivity.SettingFragment.isConfirmed((ResultDialogFragment.ActivityResult) r);
    }

}
