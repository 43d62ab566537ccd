// Stand-in for MPAndroidChart's IValueFormatter (obfuscated com.github.mikephil.charting.e.f): text of a value label.
package com.github.mikephil.charting.e;

public interface f {
    String a(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex,
             com.github.mikephil.charting.j.i viewPortHandler);
}
