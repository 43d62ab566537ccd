/*
 * Defers the CSV export until call() runs. create captures the exporter, and each call() passes it
 * to SettingFragment.exportToStorage and returns whatever that yields.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import java.io.IOException;
import java.util.concurrent.Callable;

import jp.gr.java_conf.miwax.fuelmemo.data.CsvExporter;

/**
 * Exports through SettingFragment.exportToStorage when called. An IOException leaves call()
 * unchanged.
 */
final class CsvExportCallable implements Callable {

    private final CsvExporter exporter;

    private CsvExportCallable(CsvExporter exporter) {
        this.exporter = exporter;
    }

    public static Callable create(CsvExporter exporter) {
        return new CsvExportCallable(exporter);
    }

    @Override
    public Object call() throws IOException {
        return SettingActivity.SettingFragment.exportToStorage(exporter);
    }

}
