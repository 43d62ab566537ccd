package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import d.h_2;

/**
 * Adapter that sends each ActivityResult to the stored subscriber through
 * ResultDialogFragment.emitResult.
 */
final class ResultAction implements d.c.b_2 {

    private final h_2 subscriber;

    private ResultAction(h_2 subscriber) {
        this.subscriber = subscriber;
    }

    public static d.c.b_2 create(h_2 subscriber) {
        return new ResultAction(subscriber);
    }

    @Override
    public void a(Object activityResult) {
        ResultDialogFragment.emitResult(subscriber, (ResultDialogFragment.ActivityResult) activityResult);
    }

}
