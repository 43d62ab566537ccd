package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import d.h_2;

/**
 * Passes each throwable straight on to the stored subscriber; nothing else is done with it here.
 */
final class ErrorLogger implements d.c.b_2 {

    private final h_2 subscriber;

    private ErrorLogger(h_2 subscriber) {
        this.subscriber = subscriber;
    }

    public static d.c.b_2 create(h_2 subscriber) {
        return new ErrorLogger(subscriber);
    }

    @Override
    public void a(Object throwable) {
        subscriber.a((Throwable) throwable);
    }

}
