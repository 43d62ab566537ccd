// Stand-in for rx.Single (RxJava 1): hands on to rx.Single.
package d;

import java.util.concurrent.Callable;

public class f_2<T> {
    private final rx.Single<T> source;

    /** Wraps an RxJava 1 single. */
    public f_2(rx.Single<T> source) {
        this.source = source;
    }

    /** OnSubscribe: called with a single subscriber each time the single made by create is subscribed. */
    public interface a_2<T> extends d.c.b_2<g_2<? super T>> {
    }

    /** create(OnSubscribe) */
    public static <U> f_2<U> a(a_2<U> onSubscribe) {
        return new f_2<U>(rx.Single.create((rx.SingleSubscriber<? super U> subscriber) ->
                onSubscribe.a(new g_2<U>() {
                    @Override
                    public void a(U value) {
                        subscriber.onSuccess(value);
                    }

                    @Override
                    public void a(Throwable error) {
                        subscriber.onError(error);
                    }
                })));
    }

    /** fromCallable(callable): the callable runs at subscription; what it throws goes to onError. */
    public static <U> f_2<U> a(Callable<? extends U> callable) {
        return new f_2<U>(rx.Single.fromCallable(callable));
    }

    /** just(value) */
    public static <U> f_2<U> a(U value) {
        return new f_2<U>(rx.Single.just(value));
    }

    /** subscribe(SingleSubscriber) */
    public rx.Subscription a(g_2<? super T> subscriber) {
        return source.subscribe(new rx.SingleSubscriber<T>() {
            @Override
            public void onSuccess(T value) {
                subscriber.a(value);
            }

            @Override
            public void onError(Throwable error) {
                subscriber.a(error);
            }
        });
    }

    /** subscribe(onSuccess) */
    public rx.Subscription a(d.c.b_2<? super T> onSuccess) {
        return source.subscribe((T value) -> onSuccess.a(value));
    }

    /** subscribe(onSuccess, onError) */
    public rx.Subscription a(d.c.b_2<? super T> onSuccess, d.c.b_2<Throwable> onError) {
        return source.subscribe((T value) -> onSuccess.a(value), (Throwable error) -> onError.a(error));
    }

    /** observeOn(scheduler) */
    public f_2<T> a(rx.Scheduler scheduler) {
        return new f_2<T>(source.observeOn(scheduler));
    }

    /** doOnSubscribe(action) */
    public f_2<T> a(d.c.a_2 action) {
        return new f_2<T>(source.doOnSubscribe(() -> action.a()));
    }

    /** flatMap(func) */
    public <R> f_2<R> a(d.c.e_2<? super T, ? extends f_2<? extends R>> func) {
        return new f_2<R>(source.flatMap((T value) -> {
            f_2<? extends R> next = func.a(value);
            return next.source;
        }));
    }

    /** subscribeOn(scheduler) */
    public f_2<T> b(rx.Scheduler scheduler) {
        return new f_2<T>(source.subscribeOn(scheduler));
    }

    /** doAfterTerminate(action) */
    public f_2<T> b(d.c.a_2 action) {
        return new f_2<T>(source.doAfterTerminate(() -> action.a()));
    }

    /** doOnError(onError) */
    public f_2<T> b(d.c.b_2<Throwable> onError) {
        return new f_2<T>(source.doOnError((Throwable error) -> onError.a(error)));
    }

    /** map(func) */
    public <R> f_2<R> b(d.c.e_2<? super T, ? extends R> func) {
        return new f_2<R>(source.map((T value) -> func.a(value)));
    }

    /** doOnSuccess(onSuccess) */
    public f_2<T> c(d.c.b_2<? super T> onSuccess) {
        return new f_2<T>(source.doOnSuccess((T value) -> onSuccess.a(value)));
    }
}
