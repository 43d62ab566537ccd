package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Adapter that hands each value, cast to SingleSubscriber, to ResultDialogFragment.bindObserver with the stored
 * dialog.
 */
final class SuccessAction implements Single.OnSubscribe {

    private final ResultDialogFragment dialog;

    private SuccessAction(ResultDialogFragment dialog) {
        this.dialog = dialog;
    }

    public static Single.OnSubscribe create(ResultDialogFragment dialog) {
        return new SuccessAction(dialog);
    }

    @Override
    public void call(Object observable) {
        ResultDialogFragment.bindObserver(dialog, (SingleSubscriber) observable);
    }

}
