// Stand-in for MPAndroidChart's IAxisValueFormatter (obfuscated com.github.mikephil.charting.e.d_2): text of an axis label.
package com.github.mikephil.charting.e;

public interface d_2 {
    String a(float value, com.github.mikephil.charting.c.a_2 axis);
}
