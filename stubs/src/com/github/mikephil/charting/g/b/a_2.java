// Stand-in for MPAndroidChart's IBarDataSet (obfuscated com.github.mikephil.charting.g.b.a_2).
package com.github.mikephil.charting.g.b;

public interface a_2 {
}
