// Stand-in for android-rate's AppRate: the fluent setup is kept, but the rate dialog is never shown.
package hotchemi.android.rate;

import android.app.Activity;
import android.content.Context;

public final class AppRate {

    private static AppRate instance;

    private AppRate() {
    }

    public static synchronized AppRate with(Context context) {
        if (instance == null) {
            instance = new AppRate();
        }
        return instance;
    }

    public AppRate setOnClickButtonListener(OnClickButtonListener listener) {
        // The rate dialog never shows, so the listener is never called.
        return this;
    }

    public void monitor() {
    }

    /** Never due here. */
    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        return false;
    }
}
