/*
 * Rx action, built through the static create factory, that forwards each event to
 * MainActivity.onTextEvent.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import jp.gr.java_conf.miwax.fuelmemo.util.event.TextEvent;
import rx.functions.Action1;

final class MainActivityEventAction3 implements Action1 {
    private final MainActivity activity;

    private MainActivityEventAction3(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityEventAction3(activity);
    }

    @Override
    public void call(Object e) {
        // The unchecked cast throws ClassCastException for any event that is not a TextEvent.
        activity.onTextEvent((TextEvent) e);
    }
}
