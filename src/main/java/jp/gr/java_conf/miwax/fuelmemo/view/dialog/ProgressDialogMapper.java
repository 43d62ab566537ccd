/*
 * Func1 that ignores its argument and returns the Single given at creation, so a flatMap replaces
 * whatever came before with that Single.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import rx.Single;
import rx.functions.Func1;

final class ProgressDialogMapper implements Func1 {

    private final Single observable;

    private ProgressDialogMapper(Single observable) {
        this.observable = observable;
    }

    public static Func1 create(Single observable) {
        return new ProgressDialogMapper(observable);
    }

    @Override
    public Object call(Object t) {
        return this.observable;
    }

}
