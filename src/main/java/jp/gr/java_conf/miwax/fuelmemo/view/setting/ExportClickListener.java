/*
 * Adapts the static SettingFragment.onExportClicked to the preference click interface. create
 * captures the fragment and the permissions object, and each click forwards both with the clicked
 * preference, returning the boolean unchanged.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import android.support.v7.preference.Preference;

/**
 * Hands a click on the export preference to SettingFragment.onExportClicked, with the shared
 * rxPermissions instance.
 */
final class ExportClickListener implements Preference.d_2 {

    private final SettingActivity.SettingFragment fragment;
    /**
     * Stored once at creation, so every click forwards the same RxPermissions object.
     */
    private final com.tbruyelle.rxpermissions.RxPermissions rxPermissions;

    private ExportClickListener(SettingActivity.SettingFragment fragment, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        this.fragment = fragment;
        this.rxPermissions = rxPermissions;
    }

    public static Preference.d_2 create(SettingActivity.SettingFragment fragment, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        return new ExportClickListener(fragment, rxPermissions);
    }

    @Override
    public boolean a(Preference preference) {
        return SettingActivity.SettingFragment.onExportClicked(fragment, rxPermissions, preference);
    }

}
