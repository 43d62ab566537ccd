// Stand-in for rx.subscriptions.CompositeSubscription (RxJava 1): hands on to rx.subscriptions.CompositeSubscription.
package d.i;

public class b_2 implements rx.Subscription {
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public b_2() {
    }

    /** add(subscription) */
    public void a(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** isUnsubscribed() */
    public boolean b() {
        return subscriptions.isUnsubscribed();
    }

    /** clear(): unsubscribes everything added so far; the bag stays usable. */
    public void c() {
        subscriptions.clear();
    }

    /** unsubscribe(): unsubscribes everything, now and for anything added later. */
    public void h_() {
        subscriptions.unsubscribe();
    }

    @Override
    public void unsubscribe() {
        h_();
    }

    @Override
    public boolean isUnsubscribed() {
        return b();
    }
}
