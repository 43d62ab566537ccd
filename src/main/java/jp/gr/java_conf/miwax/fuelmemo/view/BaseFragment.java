package jp.gr.java_conf.miwax.fuelmemo.view;

public abstract class BaseFragment extends android.support.v4.b.l {

    protected d.i.b_2 disposables = new d.i.b_2();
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
        // Disposes only if not already disposed, and before the superclass call.
        if (!disposables.b()) {
            disposables.h_();
        }
        super.g();
    }
}
