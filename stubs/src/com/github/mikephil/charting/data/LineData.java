// Stand-in for MPAndroidChart's LineData (real name): the line data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
