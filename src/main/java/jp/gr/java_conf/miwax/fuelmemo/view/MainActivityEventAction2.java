/*
 * Rx action, built through the static create factory, that forwards each event to
 * MainActivity.onIntEvent.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import jp.gr.java_conf.miwax.fuelmemo.util.event.IntEvent;
import rx.functions.Action1;

final class MainActivityEventAction2 implements Action1 {
    private final MainActivity activity;

    private MainActivityEventAction2(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityEventAction2(activity);
    }

    @Override
    public void call(Object e) {
        // The unchecked cast throws ClassCastException for any event that is not an IntEvent.
        activity.onIntEvent((IntEvent) e);
    }
}
