package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import d.g_2;

/**
 * Forwards each ActivityResult to the stored observer; any other type fails the cast.
 */
final class ResultForwarder implements d.c.b_2 {

    private final g_2 observer;

    private ResultForwarder(g_2 observer) {
        this.observer = observer;
    }

    public static d.c.b_2 create(g_2 observer) {
        return new ResultForwarder(observer);
    }

    @Override
    public void a(Object activityResult) {
        observer.a((ResultDialogFragment.ActivityResult) activityResult);
    }

}
