package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

/**
 * Stateless shared instance. Maps the confirmation result to a Boolean through
 * SettingFragment.isPermissionGranted; the argument must be an ActivityResult or the cast fails.
 */
final class ConfirmResultMapper implements d.c.e_2 {

    private static final ConfirmResultMapper instance = new ConfirmResultMapper();

    private ConfirmResultMapper() {
    }

    public static d.c.e_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object r) {
        return SettingActivity.SettingFragment.isPermissionGranted((ResultDialogFragment.ActivityResult) r);
    }

}
