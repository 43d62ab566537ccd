// Stand-in for MPAndroidChart's BarEntry (obfuscated com.github.mikephil.charting.d.c_2): one bar (x, y).
package com.github.mikephil.charting.d;

public class c_2 extends j {
    public c_2(float x, float y) {
        super(x, y);
    }
}
