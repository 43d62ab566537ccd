// Stand-in for MPAndroidChart's ILineDataSet under its obfuscated name (com.github.mikephil.charting.g.b.e_2).
package com.github.mikephil.charting.g.b;

public interface e_2 extends com.github.mikephil.charting.interfaces.datasets.ILineDataSet {
}
