/*
 * A single shared, stateless Action1 that forwards each error it receives to
 * SettingFragment.logError.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Action1;

final class ExportErrorLogger implements Action1 {

    private static final ExportErrorLogger instance = new ExportErrorLogger();

    private ExportErrorLogger() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        // Any argument that is not a Throwable throws ClassCastException here.
        SettingActivity.SettingFragment.logError((Throwable) o);
    }

}
