package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import d.f_2;
import d.g_2;

/**
 * Adapter that hands each value, cast to g_2, to ResultDialogFragment.bindObserver with the stored
 * dialog.
 */
final class SuccessAction implements f_2.a_2 {

    private final ResultDialogFragment dialog;

    private SuccessAction(ResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    public static f_2.a_2 create(ResultDialogFragment dialog) {
        return new SuccessAction(dialog);
    }

    @Override
    public void a(Object observable) {
        ResultDialogFragment.bindObserver(dialog, (g_2) observable);
    }

}
