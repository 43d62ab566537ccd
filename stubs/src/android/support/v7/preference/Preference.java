// Stand-in for android.support.v7.preference.Preference (support preference library, real name with
// short members): a platform android.preference.Preference, so the platform preference inflater builds
// it (and its subclasses) from the fully qualified tag in a preference XML. The fragment that inflated
// it (e_2) is kept in host so that a DialogPreference click can ask it to show the dialog.
package android.support.v7.preference;

import android.content.Context;
import android.util.AttributeSet;

public class Preference extends android.preference.Preference {

    /** The preference fragment showing this preference; set by e_2 after inflation. */
    e_2 host;

    /** OnPreferenceClickListener: returns true when the click was handled. */
    public interface d_2 {
        boolean a(Preference preference);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** getKey. */
    public String B() {
        return getKey();
    }

    /** getContext. */
    public Context G() {
        return getContext();
    }

    /** setPersistent. */
    public void a(boolean persistent) {
        setPersistent(persistent);
    }

    /** setOnPreferenceClickListener; the platform calls it after onClick. */
    public void a(d_2 listener) {
        setOnPreferenceClickListener(listener == null ? null : preference -> listener.a(this));
    }

    /** setSummary(resId). */
    public void c(int summaryResId) {
        setSummary(summaryResId);
    }

    /** onDetached: called by e_2 when its view goes away. */
    public void L() {
    }

    @Override
    protected void onClick() {
        k();
    }

    /** onClick. */
    protected void k() {
        super.onClick();
    }
}
