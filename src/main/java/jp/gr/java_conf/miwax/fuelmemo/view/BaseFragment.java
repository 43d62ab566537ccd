/*
 * Base for the main screen's tab fragments: it holds a CompositeSubscription for subclasses and
 * unsubscribes it in g before delegating to the superclass. refresh does nothing unless a subclass
 * overrides it.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends android.support.v4.b.l {

    protected CompositeSubscription disposables = new CompositeSubscription();
    /**
     * 更新処理を実装する。
     */
    public void refresh() {

    }

    /**
     * 購読を停止する。
     */
    @Override
    public void g() {
        // After unsubscribe, any subscription added to this composite is unsubscribed at once.
        if (!disposables.isUnsubscribed()) {
            disposables.unsubscribe();
        }
        super.g();
    }
}
