package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import jp.gr.java_conf.miwax.fuelmemo.view.dialog.ResultDialogFragment;

/**
 * Passes the description dialog's result to ImportFragment.onRecocaResult with the stored fragment.
 */
final class RecocaConfirmAction implements d.c.b_2 {

    private final ImportActivity.ImportFragment fragment;

    private RecocaConfirmAction(ImportActivity.ImportFragment fragment) {
        this.fragment = fragment;
    }

    public static d.c.b_2 create(ImportActivity.ImportFragment fragment) {
        return new RecocaConfirmAction(fragment);
    }

    @Override
    public void a(Object r) {
        ImportActivity.ImportFragment.onRecocaResult(fragment, (ResultDialogFragment.ActivityResult) r);
    }

}
