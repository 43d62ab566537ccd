package jp.gr.java_conf.miwax.fuelmemo.view;

import jp.gr.java_conf.miwax.fuelmemo.util.event.AddRefuelEvent;
import rx.functions.Action1;

/**
 * Passes events to MainActivity.onAddRefuelEvent. The cast throws unless every event is an AddRefuelEvent.
 */
final class MainActivityEventAction1 implements Action1 {
    private final MainActivity activity;

    private MainActivityEventAction1(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainActivityEventAction1(activity);
    }

    @Override
    public void call(Object e) {
        activity.onAddRefuelEvent((AddRefuelEvent) e);
    }
}
