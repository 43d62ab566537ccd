/*
 * Rx action, built through the static create factory, that relays each event to
 * MainActivity.onDialogResult as a ResultDialogFragment.ActivityResult.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;
import rx.functions.Action1;

/**
 * Passes events to MainActivity.onDialogResult. The cast throws unless every event is a
 * ResultDialogFragment.ActivityResult.
 */
final class MainActivityEventAction4 implements Action1 {
    private final MainActivity activity;

    /**
     * The constructor is private, so create is the only way to build one, and every call reaches
     * that same activity.
     */
    private MainActivityEventAction4(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityEventAction4(activity);
    }

    @Override
    public void call(Object e) {
        activity.onDialogResult((ResultDialogFragment.ActivityResult) e);
    }
}
