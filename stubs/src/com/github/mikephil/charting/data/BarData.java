// Stand-in for MPAndroidChart's BarData (real name): the bar data sets of a bar chart, the bar width and the
// grouping of the sets' bars side by side.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> {
    private float barWidth = 0.85f;
    /** Bar centres per set and entry after groupBars, or null while the bars sit at their entries' x. */
    private float[][] groupedCentres;

    public BarData(com.github.mikephil.charting.interfaces.datasets.IBarDataSet... dataSets) {
        super(dataSets);
    }

    /** In x-axis units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width of one group: the group space plus one bar and one bar space per data set. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return groupSpace + dataSets.size() * (barWidth + barSpace);
    }

    /**
     * Places the i-th bars of all sets side by side in the i-th group, groups following each other from fromX:
     * half a group space, then per set half a bar space, the bar, half a bar space, then half a group space.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<DataSet> sets = getSets();
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        groupedCentres = new float[sets.size()][];
        for (int s = 0; s < sets.size(); s++) {
            int count = sets.get(s).getEntryCount();
            float offset = groupSpace / 2f + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
            groupedCentres[s] = new float[count];
            for (int e = 0; e < count; e++) {
                groupedCentres[s][e] = fromX + e * groupWidth + offset;
            }
        }
    }

    /** The x of the centre of a bar: its grouped place, or its entry's x when not grouped. */
    public float getBarCentre(int setIndex, int entryIndex) {
        if (groupedCentres != null) {
            return groupedCentres[setIndex][entryIndex];
        }
        return getSets().get(setIndex).getEntries().get(entryIndex).getX();
    }
}
