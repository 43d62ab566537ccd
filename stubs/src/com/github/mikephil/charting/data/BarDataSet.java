// Stand-in for MPAndroidChart's BarDataSet (real name): entries drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet implements com.github.mikephil.charting.interfaces.datasets.IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
