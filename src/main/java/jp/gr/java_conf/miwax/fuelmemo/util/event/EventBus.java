/*
 * Broadcasts Event objects to Rx subscribers that pick events by class. post pushes into a
 * PublishSubject wrapped in a SerializedSubject, so calls from several threads are delivered one
 * at a time. A subscriber sees only events posted after it subscribes. toObservable filters that
 * stream with ofType and casts each match to the requested type.
 */
package jp.gr.java_conf.miwax.fuelmemo.util.event;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

    private final Subject<Event, Event> subject;

    public EventBus() {
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * The unchecked cast cannot fail, because ofType passes only instances of eventType, a subtype
     * of T; subclasses of eventType match too.
     */
    @SuppressWarnings({"unchecked"})
    public <T extends Event> Observable<T> toObservable(Class<? extends T> eventType) {
        return subject.ofType(eventType).map(new Func1<Event, T>() {
            @Override
            public T call(Event event) {
                return (T) event;
            }
        });
    }

    /**
     * With no subscribers the event is dropped.
     */
    public void post(Event event) {
        subject.onNext(event);
    }

}
