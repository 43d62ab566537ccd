// Stand-in for the preference-fix library's PreferenceFragmentCompat (short names): a
// android.support.v7.preference.e_2 whose onCreatePreferences hands on to b(Bundle, String)
// (onCreatePreferencesFix), which subclasses implement.
package com.takisoft.fix.support.v7.preference;

import android.os.Bundle;

public abstract class b_2 extends android.support.v7.preference.e_2 {

    public b_2() {
    }

    /** onCreatePreferencesFix(savedInstanceState, rootKey). */
    public abstract void b(Bundle savedInstanceState, String rootKey);

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        b(savedInstanceState, rootKey);
    }
}
