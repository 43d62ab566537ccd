// Stand-in for Google Mobile Ads' AdView: an empty banner View; loading and its lifecycle do nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd. */
    public void a(c_2 request) {
    }

    /** resume. */
    public void a() {
    }

    /** pause. */
    public void b() {
    }

    /** destroy. */
    public void c() {
    }
}
