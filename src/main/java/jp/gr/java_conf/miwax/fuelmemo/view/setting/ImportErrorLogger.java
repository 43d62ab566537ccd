package jp.gr.java_conf.miwax.fuelmemo.view.setting;

/**
 * Stateless shared instance. The argument must be a Throwable or the cast fails.
 */
final class ImportErrorLogger implements d.c.b_2 {

    private static final ImportErrorLogger instance = new ImportErrorLogger();

    private ImportErrorLogger() {
    }

    public static d.c.b_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) {
        timber.log.Timber.e(((Throwable)o).toString());
    }

}
