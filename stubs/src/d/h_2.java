// Stand-in for rx.Subscriber (RxJava 1): hands each signal on to an rx.Subscriber.
package d;

public class h_2<T> {
    private final rx.Subscriber<? super T> target;

    h_2(rx.Subscriber<? super T> target) {
        this.target = target;
    }

    /** onNext */
    public void a_(T value) {
        target.onNext(value);
    }

    /** onCompleted */
    public void i_() {
        target.onCompleted();
    }

    /** onError */
    public void a(Throwable error) {
        target.onError(error);
    }
}
