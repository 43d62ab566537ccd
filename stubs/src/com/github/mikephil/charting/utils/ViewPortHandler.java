// Stand-in for MPAndroidChart's ViewPortHandler (real name): the chart's content
// area in pixels, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The area the data is drawn in; the chart sets it on every draw. */
    public RectF getContentRect() {
        return contentRect;
    }
}
