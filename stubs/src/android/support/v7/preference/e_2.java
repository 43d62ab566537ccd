// Stand-in for android.support.v7.preference.PreferenceFragmentCompat (support preference library,
// short names): a fragment (android.support.v4.b.l) that inflates preference XML with the platform
// android.preference.PreferenceManager into a PreferenceScreen and shows it in a ListView. Preferences
// are stored in the default shared preferences. a(Bundle, String) (onCreatePreferences) is called from
// onCreate; a click on a DialogPreference reaches b(Preference) (onDisplayPreferenceDialog).
package android.support.v7.preference;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public abstract class e_2 extends android.support.v4.b.l {

    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private ListView listView;

    public e_2() {
    }

    /** onCreatePreferences(savedInstanceState, rootKey). */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        preferenceManager = new PreferenceManager(m(), 100);
        a(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        bindList();
        return listView;
    }

    @Override
    public void g() {
        if (preferenceScreen != null) {
            detach(preferenceScreen);
        }
        listView = null;
        super.g();
    }

    /** addPreferencesFromResource: adds the preferences of the XML (root tag PreferenceScreen). */
    public void e(int preferencesResId) {
        preferenceScreen = preferenceManager.inflateFromResource(m(), preferencesResId, preferenceScreen);
        attach(preferenceScreen);
        bindList();
    }

    /** findPreference(key); the preference must be one of these stand-in Preferences. */
    public Preference a(CharSequence key) {
        return preferenceScreen == null ? null : (Preference) preferenceScreen.findPreference(key);
    }

    /** onDisplayPreferenceDialog: only subclasses know how to show their dialog preferences. */
    public void b(Preference preference) {
        throw new IllegalArgumentException("Cannot display dialog for unknown preference type: "
                + preference.getClass().getSimpleName() + ". Override b(Preference).");
    }

    private void bindList() {
        if (preferenceScreen != null && listView != null) {
            preferenceScreen.bind(listView);
        }
    }

    private void attach(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            android.preference.Preference child = group.getPreference(i);
            if (child instanceof Preference) {
                ((Preference) child).host = this;
            }
            if (child instanceof PreferenceGroup) {
                attach((PreferenceGroup) child);
            }
        }
    }

    private void detach(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            android.preference.Preference child = group.getPreference(i);
            if (child instanceof Preference) {
                ((Preference) child).L();
            }
            if (child instanceof PreferenceGroup) {
                detach((PreferenceGroup) child);
            }
        }
    }
}
