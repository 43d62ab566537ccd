/*
 * Binds a fragment to the static showExportSuccess so the pair can be subscribed as an Action1.
 * Each item is cast to File, so any other type throws ClassCastException.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import java.io.File;

import rx.functions.Action1;

/**
 * Passes the exported file to SettingFragment.showExportSuccess with the stored fragment.
 */
final class ExportSuccessAction implements Action1 {

    private final SettingActivity.SettingFragment fragment;

    private ExportSuccessAction(SettingActivity.SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SettingActivity.SettingFragment fragment) {
        return new ExportSuccessAction(fragment);
    }

    @Override
    public void call(Object file) {
        SettingActivity.SettingFragment.showExportSuccess(fragment, (File) file);
    }

}
