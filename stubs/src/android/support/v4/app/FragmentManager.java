// Stand-in for android.support.v4.app.FragmentManager (support library, real name with short
// members): wraps the platform android.app.FragmentManager, looked up when used (an activity's
// manager can be asked for before the activity is created).
package android.support.v4.app;

import android.support.v4.b.l;
import android.support.v4.b.v;

import java.util.function.Supplier;

public class FragmentManager {

    private final Supplier<android.app.FragmentManager> source;

    public FragmentManager(Supplier<android.app.FragmentManager> source) {
        this.source = source;
    }

    /** The platform fragment manager this one stands for. */
    public android.app.FragmentManager platformManager() {
        return source.get();
    }

    /** beginTransaction. */
    public v a() {
        return new v(platformManager().beginTransaction());
    }

    /** findFragmentByTag: null when no fragment has the tag. */
    public l a(String tag) {
        return (l) platformManager().findFragmentByTag(tag);
    }
}
