// Stand-in for rx.SingleSubscriber (RxJava 1): receives the one result or the error of a d.f_2.
package d;

public abstract class g_2<T> {
    public g_2() {
    }

    /** onSuccess */
    public abstract void a(T value);

    /** onError */
    public abstract void a(Throwable error);
}
