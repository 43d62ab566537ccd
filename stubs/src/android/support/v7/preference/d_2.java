// Stand-in for android.support.v7.preference.PreferenceDialogFragmentCompat (support preference
// library, short names): the dialog fragment (android.support.v4.app.DialogFragment) of a
// DialogPreference. It finds the preference by the "key" argument in its target fragment (the e_2
// that showed it), shows the preference's title and dialog message with OK and Cancel, and calls j(positiveResult) when the
// dialog closes: true only when OK was pressed.
package android.support.v7.preference;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class d_2 extends android.support.v4.app.DialogFragment {

    private boolean positiveResult;

    public d_2() {
    }

    /** onDialogClosed(positiveResult). */
    public abstract void j(boolean positiveResult);

    @Override
    public Dialog c(Bundle savedInstanceState) {
        e_2 host = (e_2) getTargetFragment();
        DialogPreference preference = (DialogPreference) host.a(j().getString("key"));
        positiveResult = false;
        return new android.app.AlertDialog.Builder(m())
                .setTitle(preference.getTitle())
                .setMessage(preference.dialogMessage)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> positiveResult = true)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        j(positiveResult);
    }
}
