package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import rx.Observable;
import rx.Subscriber;

/**
 * Adapter that passes each value, cast to Subscriber, to ResultDialogFragment.bindSubscriber with the
 * stored dialog.
 */
final class FailureAction implements Observable.OnSubscribe {

    private final ResultDialogFragment dialog;

    private FailureAction(ResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    public static Observable.OnSubscribe create(ResultDialogFragment dialog) {
        return new FailureAction(dialog);
    }

    @Override
    public void call(Object subscriber) {
        ResultDialogFragment.bindSubscriber(dialog, (Subscriber) subscriber);
    }

}
