package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import java.io.File;

/**
 * Stateless shared instance. Passes the exported file to SettingFragment.onExportComplete.
 */
final class ExportDoneConsumer implements d.c.b_2 {

    private static final ExportDoneConsumer instance = new ExportDoneConsumer();

    private ExportDoneConsumer() {
    }

    public static d.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        SettingActivity.SettingFragment.onExportComplete((File) o);
    }

}
