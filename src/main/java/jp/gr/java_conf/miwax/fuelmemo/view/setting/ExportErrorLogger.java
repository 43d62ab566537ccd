package jp.gr.java_conf.miwax.fuelmemo.view.setting;

/**
 * Stateless shared instance. The argument must be a Throwable or the cast fails.
 */
final class ExportErrorLogger implements d.c.b_2 {

    private static final ExportErrorLogger instance = new ExportErrorLogger();

    private ExportErrorLogger() {
    }

    public static d.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        SettingActivity.SettingFragment.logError((Throwable) o);
    }

}
