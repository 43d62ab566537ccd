/*
 * Binds an import fragment to the static onRecocaResult so the pair can be subscribed as an
 * Action1. Each item is cast to ActivityResult, so any other type throws ClassCastException.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import rx.functions.Action1;

import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

/**
 * Passes the description dialog's result to ImportFragment.onRecocaResult with the stored fragment.
 */
final class RecocaConfirmAction implements Action1 {

    private final ImportActivity.ImportFragment fragment;

    private RecocaConfirmAction(ImportActivity.ImportFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ImportActivity.ImportFragment fragment) {
        return new RecocaConfirmAction(fragment);
    }

    @Override
    public void call(Object r) {
        ImportActivity.ImportFragment.onRecocaResult(fragment, (ResultDialogFragment.ActivityResult) r);
    }

}
