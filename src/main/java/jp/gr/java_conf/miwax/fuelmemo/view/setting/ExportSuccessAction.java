package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import java.io.File;

/**
 * Passes the exported file to SettingFragment.showExportSuccess with the stored fragment.
 */
final class ExportSuccessAction implements d.c.b_2 {

    private final SettingActivity.SettingFragment fragment;

    private ExportSuccessAction(SettingActivity.SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.b_2 create(SettingActivity.SettingFragment fragment) {
        return new ExportSuccessAction(fragment);
    }

    @Override
    public void a(Object file) {
        SettingActivity.SettingFragment.showExportSuccess(fragment, (File) file);
    }

}
