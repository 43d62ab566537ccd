// Stand-in for MPAndroidChart's ILineDataSet (real name): a line data set as LineData hands it out.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    int getEntryCount();
}
