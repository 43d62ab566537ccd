// Stand-in for FirebaseAnalytics: no analytics service here; each logged event is written to the
// log (tag "FirebaseAnalytics") with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** params may be null. */
    public void logEvent(String name, Bundle params) {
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
