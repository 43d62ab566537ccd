package jp.gr.java_conf.miwax.fuelmemo.util.event;

public class EventBus {

    private final d.h.d_2<Event, Event> subject;

    public EventBus() {
        subject = new d.h.c_2<>(d.h.b_2.c());
    }

    @SuppressWarnings({"unchecked"})
    public <T extends Event> d.b_2<T> toObservable(Class<? extends T> eventType) {
        return subject.b(eventType).d(new d.c.e_2<Event, T>() {
            @Override
            public T a(Event event) {
                return (T) event;
            }
        });
    }

    public void post(Event event) {
        subject.a_(event);
    }

}
