// Stand-in for MPAndroidChart's BarEntry (real name): one bar (x, y).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
