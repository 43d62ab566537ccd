// Stand-in for android.support.v4.app.FragmentManager (support library, short names): wraps the
// platform android.app.FragmentManager, looked up when used (an activity's manager can be asked
// for before the activity is created).
package android.support.v4.b;

import java.util.function.Supplier;

public class q extends android.support.v4.app.FragmentManager {

    private final Supplier<android.app.FragmentManager> source;

    public q(Supplier<android.app.FragmentManager> source) {
        this.source = source;
    }

    @Override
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
