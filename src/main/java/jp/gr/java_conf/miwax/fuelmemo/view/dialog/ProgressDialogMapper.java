package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import d.f_2;

/**
 * Ignores its argument and always returns the source it was created with.
 */
final class ProgressDialogMapper implements d.c.e_2 {

    private final f_2 observable;

    private ProgressDialogMapper(f_2 observable) {
        this.observable = observable;
    }

    public static d.c.e_2 create(f_2 observable) {
        return new ProgressDialogMapper(observable);
    }

    @Override
    public Object a(Object t) {
        return this.observable;
    }

}
