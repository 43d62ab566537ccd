package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import d.h_2;

/**
 * Adapter that passes each value, cast to h_2, to ResultDialogFragment.bindSubscriber with the
 * stored dialog.
 */
final class FailureAction implements d.b_2.a_2 {

    private final ResultDialogFragment dialog;

    private FailureAction(ResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    public static d.b_2.a_2 create(ResultDialogFragment dialog) {
        return new FailureAction(dialog);
    }

    @Override
    public void a(Object subscriber) {
        ResultDialogFragment.bindSubscriber(dialog, (h_2) subscriber);
    }

}
