// Stand-in for rx.subjects.SerializedSubject (RxJava 1): hands on to rx.subjects.SerializedSubject.
package d.h;

public class c_2<T, R> extends d.h.d_2<T, R> {
    public c_2(d.h.d_2<T, R> actual) {
        super(new rx.subjects.SerializedSubject<T, R>(actual.subject()));
    }
}
