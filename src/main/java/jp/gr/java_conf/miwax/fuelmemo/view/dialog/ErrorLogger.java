/*
 * Action1 that casts each value it receives to Throwable and passes it to onError of the
 * Subscriber stored at creation. Any other value type throws ClassCastException in call.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import rx.Subscriber;
import rx.functions.Action1;

final class ErrorLogger implements Action1 {

    private final Subscriber subscriber;

    private ErrorLogger(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ErrorLogger(subscriber);
    }

    @Override
    public void call(Object throwable) {
        subscriber.onError((Throwable) throwable);
    }

}
