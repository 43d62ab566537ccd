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

    /** false draws the circles as filled dots. */
    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }
}
