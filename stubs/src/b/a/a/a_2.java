// Stand-in for android-rate's AppRate: the fluent setup is kept, but the rate dialog is never shown.
package b.a.a;

import android.app.Activity;
import android.content.Context;

public final class a_2 {

    private static a_2 instance;

    private a_2() {
    }

    /** with(context). */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** setOnClickButtonListener. */
    public a_2 a(e_2 listener) {
        // The rate dialog never shows, so the listener is never called.
        return this;
    }

    /** monitor. */
    public void a() {
    }

    /** showRateDialogIfMeetsConditions: never due here. */
    public static boolean a(Activity activity) {
        return false;
    }
}
