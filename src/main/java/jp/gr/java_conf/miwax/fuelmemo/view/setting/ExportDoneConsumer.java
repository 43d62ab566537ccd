/*
 * Holds no fields, so one instance serves every subscription. An emitted item that is not a File
 * makes the cast in call() throw ClassCastException.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import java.io.File;

import rx.functions.Action1;

/**
 * Stateless shared instance. Passes the exported file to SettingFragment.onExportComplete.
 */
final class ExportDoneConsumer implements Action1 {

    private static final ExportDoneConsumer instance = new ExportDoneConsumer();

    private ExportDoneConsumer() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        SettingActivity.SettingFragment.onExportComplete((File) o);
    }

}
