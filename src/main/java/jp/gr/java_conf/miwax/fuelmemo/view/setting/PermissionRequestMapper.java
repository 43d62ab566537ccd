/*
 * Adapts the static requestWritePermission to a Func1 step. create captures the permissions object
 * once, and each confirmation result passes through with it.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Func1;

import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

/**
 * Maps the confirmation result to the write permission request through
 * SettingFragment.requestWritePermission.
 */
final class PermissionRequestMapper implements Func1 {

    private final com.tbruyelle.rxpermissions.RxPermissions rxPermissions;

    private PermissionRequestMapper(com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
    }

    public static Func1 create(com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
        return new PermissionRequestMapper(rxPermissions);
    }

    @Override
    public Object call(Object r) {
        // Returns whatever requestWritePermission yields as the next value of the chain. An item
        // that is not an ActivityResult fails the cast.
        return SettingActivity.SettingFragment.requestWritePermission(rxPermissions, (ResultDialogFragment.ActivityResult) r);
    }

}
