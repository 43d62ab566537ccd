// Stand-in for MPAndroidChart's IBarDataSet (real name).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
