// Stand-in for android.support.v7.preference.DialogPreference (support preference library, real name
// with short members): a Preference whose click asks the hosting preference fragment to show its
// dialog (e_2.b(Preference), onDisplayPreferenceDialog); the dialog (a d_2) shows the title and the
// message set with a(int).
package android.support.v7.preference;

import android.content.Context;
import android.util.AttributeSet;

public class DialogPreference extends Preference {

    /** The dialog message (setDialogMessage); read by d_2. */
    CharSequence dialogMessage;

    public DialogPreference(Context context) {
        this(context, null);
    }

    public DialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** setDialogMessage(resId). */
    public void a(int messageResId) {
        dialogMessage = getContext().getText(messageResId);
    }

    @Override
    protected void k() {
        super.k();
        if (host != null) {
            host.b(this);
        }
    }
}
