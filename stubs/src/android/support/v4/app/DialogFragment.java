// Stand-in for android.support.v4.app.DialogFragment (support library, short members): the platform
// android.app.DialogFragment behaviour inherited through l. Shown with a(FragmentManager, String), the
// fragment is added without a container, so the platform builds the dialog from c(Bundle), shows it
// in onStart, wires cancel/dismiss and removes the fragment when the dialog is dismissed.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.b.l;

public class DialogFragment extends l {

    public DialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }

    /** onCreateDialog. */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** show(FragmentManager, String): adds this fragment under the tag and shows its dialog. */
    public void a(FragmentManager manager, String tag) {
        show(manager.platformManager(), tag);
    }

    /** dismiss. */
    public void a() {
        dismiss();
    }

    /** getDialog. */
    public Dialog b() {
        return getDialog();
    }

    /** setCancelable. */
    public void b(boolean cancelable) {
        setCancelable(cancelable);
    }
}
