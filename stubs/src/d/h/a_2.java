// Stand-in for rx.subjects.BehaviorSubject (RxJava 1): hands on to rx.subjects.BehaviorSubject.
package d.h;

public class a_2<T> extends d.h.d_2<T, T> {
    private a_2(rx.subjects.BehaviorSubject<T> subject) {
        super(subject);
    }

    /** create(defaultValue) */
    public static <U> d.h.a_2<U> b(U defaultValue) {
        return new d.h.a_2<U>(rx.subjects.BehaviorSubject.create(defaultValue));
    }
}
