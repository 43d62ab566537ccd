// Stand-in for MPAndroidChart's LineDataSet (real name): entries drawn as a line
// with circles at the points.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet implements com.github.mikephil.charting.interfaces.datasets.ILineDataSet {
    private int circleColor = 0xFF8CEAFF;
    private boolean drawCircleHole = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** setDrawCircleHole(boolean): false draws the circles as filled dots. */
    public void a(boolean enabled) {
        drawCircleHole = enabled;
    }

    /** setValueFormatter(IValueFormatter). */
    public void a(com.github.mikephil.charting.formatter.IValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    /** setCircleColor(int). */
    public void f(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }
}
