/*
 * Action1 that casts each value to ResultDialogFragment.ActivityResult and passes it, together
 * with the stored Subscriber, to ResultDialogFragment.emitResult. Any other value type throws
 * ClassCastException.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import rx.Subscriber;
import rx.functions.Action1;

final class ResultAction implements Action1 {

    private final Subscriber subscriber;

    private ResultAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ResultAction(subscriber);
    }

    @Override
    public void call(Object activityResult) {
        ResultDialogFragment.emitResult(subscriber, (ResultDialogFragment.ActivityResult) activityResult);
    }

}
