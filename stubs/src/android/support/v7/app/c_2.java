// Stand-in for android.support.v7.app.AppCompatActivity (support library, short names): the platform
// android.app.Activity with the support accessors: e() the fragment manager (usable from a field
// initialiser, before onCreate), f() the action bar, a(Toolbar) the toolbar as action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentManager;
import android.widget.Toolbar;

public class c_2 extends android.app.Activity {

    public c_2() {
    }

    /** getSupportFragmentManager. */
    public FragmentManager e() {
        return new FragmentManager(this::getFragmentManager);
    }

    /** getSupportActionBar: null when the activity has no action bar. */
    public a_2 f() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
