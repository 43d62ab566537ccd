// Stand-in for Google Mobile Ads' MobileAds: there is no ad service here, initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    /** initialize(context, appId). */
    public static void a(Context context, String appId) {
    }
}
