// Stand-in for FirebaseAnalytics: no analytics service here; each logged event is written to the
// log (tag "FirebaseAnalytics") with its parameters.
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class a_2 {

    private static a_2 instance;

    private a_2() {
    }

    /** getInstance. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** logEvent(name, params); params may be null. */
    public void a(String name, Bundle params) {
        StringBuilder line = new StringBuilder("logEvent ").append(name);
        if (params != null) {
            line.append(' ');
            for (String key : params.keySet()) {
                line.append(key).append('=').append(params.get(key)).append(' ');
            }
        }
        Log.i("FirebaseAnalytics", line.toString().trim());
    }
}
