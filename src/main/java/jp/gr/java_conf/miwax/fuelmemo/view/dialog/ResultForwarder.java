/*
 * Action1 that casts each value to ResultDialogFragment.ActivityResult and delivers it through
 * onSuccess on the stored SingleSubscriber. Any other value type throws ClassCastException before
 * onSuccess is reached.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import rx.SingleSubscriber;
import rx.functions.Action1;

final class ResultForwarder implements Action1 {

    private final SingleSubscriber observer;

    private ResultForwarder(SingleSubscriber observer) {
        this.observer = observer;
    }

    public static Action1 create(SingleSubscriber observer) {
        return new ResultForwarder(observer);
    }

    @Override
    public void call(Object activityResult) {
        observer.onSuccess((ResultDialogFragment.ActivityResult) activityResult);
    }

}
