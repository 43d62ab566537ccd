// Stand-in for rx.Observable (RxJava 1): hands on to rx.Observable.
package d;

public class b_2<T> {
    private final rx.Observable<T> source;

    /** Wraps an RxJava 1 observable. */
    public b_2(rx.Observable<T> source) {
        this.source = source;
    }

    /** OnSubscribe: called with a subscriber each time the observable made by create is subscribed. */
    public interface a_2<T> extends d.c.b_2<h_2<? super T>> {
    }

    /** create(OnSubscribe) */
    public static <U> b_2<U> a(a_2<U> onSubscribe) {
        return new b_2<U>(rx.Observable.unsafeCreate(
                (rx.Subscriber<? super U> subscriber) -> onSubscribe.a(new h_2<U>(subscriber))));
    }

    /** toSingle() */
    public f_2<T> a() {
        return new f_2<T>(source.toSingle());
    }

    /** subscribe(onNext) */
    public rx.Subscription a(d.c.b_2<? super T> onNext) {
        return source.subscribe((T value) -> onNext.a(value));
    }

    /** subscribe(onNext, onError) */
    public rx.Subscription a(d.c.b_2<? super T> onNext, d.c.b_2<Throwable> onError) {
        return source.subscribe((T value) -> onNext.a(value), (Throwable error) -> onError.a(error));
    }

    /** observeOn(scheduler) */
    public b_2<T> a(rx.Scheduler scheduler) {
        return new b_2<T>(source.observeOn(scheduler));
    }

    /** ofType(klass) */
    public <R> b_2<R> b(Class<R> klass) {
        return new b_2<R>(source.ofType(klass));
    }

    /** flatMap(func) */
    public <R> b_2<R> c(d.c.e_2<? super T, ? extends b_2<? extends R>> func) {
        return new b_2<R>(source.flatMap((T value) -> {
            b_2<? extends R> next = func.a(value);
            return next.source;
        }));
    }

    /** map(func) */
    public <R> b_2<R> d(d.c.e_2<? super T, ? extends R> func) {
        return new b_2<R>(source.map((T value) -> func.a(value)));
    }
}
