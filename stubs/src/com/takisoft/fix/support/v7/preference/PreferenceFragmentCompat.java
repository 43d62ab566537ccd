// Stand-in for the preference-fix library's PreferenceFragmentCompat: a
// android.support.v7.preference.e_2 whose onCreatePreferences hands on to
// onCreatePreferencesFix(Bundle, String), which subclasses implement.
package com.takisoft.fix.support.v7.preference;

import android.os.Bundle;

public abstract class PreferenceFragmentCompat extends android.support.v7.preference.e_2 {

    public PreferenceFragmentCompat() {
    }

    public abstract void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey);

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        onCreatePreferencesFix(savedInstanceState, rootKey);
    }
}
