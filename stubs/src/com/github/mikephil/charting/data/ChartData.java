// Stand-in for MPAndroidChart's ChartData (real name, not named by the app): the data sets of one chart, their
// x range and the value-label text size.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<S> {
    protected final List<S> dataSets;
    /** dataSets as data sets (every set given to a chart data is one); the sets never change after construction. */
    private final List<DataSet> sets = new ArrayList<>();
    private float valueTextSize = 9f;

    protected ChartData(S[] sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
        for (S set : dataSets) {
            this.sets.add((DataSet) set);
        }
    }

    /** The held sets as data sets. */
    public List<DataSet> getSets() {
        return sets;
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSet set : getSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** The smallest entry x, 0 without entries. */
    public float getXMin() {
        return xBound(true);
    }

    /** The largest entry x, 0 without entries. */
    public float getXMax() {
        return xBound(false);
    }

    private float xBound(boolean min) {
        boolean found = false;
        float bound = 0f;
        for (DataSet set : getSets()) {
            for (Entry entry : set.getEntries()) {
                float x = entry.getX();
                if (!found || (min ? x < bound : x > bound)) {
                    bound = x;
                    found = true;
                }
            }
        }
        return bound;
    }
}
