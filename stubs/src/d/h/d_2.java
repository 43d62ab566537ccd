// Stand-in for rx.subjects.Subject (RxJava 1): hands on to an rx.subjects.Subject.
package d.h;

public abstract class d_2<T, R> extends d.b_2<R> {
    private final rx.subjects.Subject<T, R> subject;

    protected d_2(rx.subjects.Subject<T, R> subject) {
        super(subject);
        this.subject = subject;
    }

    rx.subjects.Subject<T, R> subject() {
        return subject;
    }

    /** onNext: delivered at once to the current subscribers. */
    public void a_(T value) {
        subject.onNext(value);
    }
}
