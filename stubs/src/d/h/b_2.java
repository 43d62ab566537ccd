// Stand-in for rx.subjects.PublishSubject (RxJava 1): hands on to rx.subjects.PublishSubject.
package d.h;

public class b_2<T> extends d.h.d_2<T, T> {
    private b_2(rx.subjects.PublishSubject<T> subject) {
        super(subject);
    }

    /** create() */
    public static <U> d.h.b_2<U> c() {
        return new d.h.b_2<U>(rx.subjects.PublishSubject.<U>create());
    }
}
