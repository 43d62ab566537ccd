// Stand-in for MPAndroidChart's DataSet (real name, not named by the app): the common part of line and bar data
// sets — entries, label, colour, axis dependency and value formatter.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private com.github.mikephil.charting.components.YAxis.AxisDependency axisDependency = com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT;
    private com.github.mikephil.charting.formatter.IValueFormatter valueFormatter;

    protected DataSet(List<? extends Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public com.github.mikephil.charting.components.YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** The formatter set on this data set, or null for the chart's default. */
    public com.github.mikephil.charting.formatter.IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
