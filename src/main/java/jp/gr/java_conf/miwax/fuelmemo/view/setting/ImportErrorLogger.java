/*
 * One shared Action1 that casts its argument to Throwable and logs its toString at error level
 * through Timber, without the stack trace.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Action1;

final class ImportErrorLogger implements Action1 {

    private static final ImportErrorLogger instance = new ImportErrorLogger();

    private ImportErrorLogger() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        timber.log.Timber.e(((Throwable)o).toString());
    }

}
