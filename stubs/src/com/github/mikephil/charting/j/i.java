// Stand-in for MPAndroidChart's ViewPortHandler (obfuscated com.github.mikephil.charting.j.i): the chart's content
// area in pixels, handed to value formatters.
package com.github.mikephil.charting.j;

import android.graphics.RectF;

public class i {
    private final RectF contentRect = new RectF();

    /** The area the data is drawn in; the chart sets it on every draw. */
    public RectF getContentRect() {
        return contentRect;
    }
}
