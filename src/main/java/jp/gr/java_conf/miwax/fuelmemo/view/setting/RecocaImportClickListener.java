/*
 * Click handler for the Recoca import preference. Each click shows a MessageDialogFragment with
 * the Recoca import description under id 100 and hands its result to RecocaConfirmAction. The
 * subscription goes into the fragment's disposables so that the fragment's g unsubscribes it, and
 * each click adds another.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.setting;

import android.support.v7.preference.Preference;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.view.dialog.MessageDialogFragment;

final class RecocaImportClickListener implements Preference.d_2 {

    private final ImportActivity.ImportFragment fragment;

    private RecocaImportClickListener(ImportActivity.ImportFragment fragment) {
        this.fragment = fragment;
    }

    public static Preference.d_2 create(ImportActivity.ImportFragment fragment) {
        return new RecocaImportClickListener(fragment);
    }

    @Override
    public boolean a(Preference preference) {
        fragment.disposables.add(MessageDialogFragment.newInstance(App.getAppResources().getString(R.string.description_import_recoca))
                .showForId(fragment.o(), 100)
                .subscribe(RecocaConfirmAction.create(fragment)));
        return true;
    }

}
