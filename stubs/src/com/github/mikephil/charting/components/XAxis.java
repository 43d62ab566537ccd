// Stand-in for MPAndroidChart's XAxis (real name): the chart's horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Where the x labels go. */
    public enum XAxisPosition {
        BOTTOM
    }

    private boolean drawLabels = true;

    /** The labels are always drawn below the chart. */
    public void setPosition(XAxisPosition position) {
    }

    /** At most count labels; exactly count, evenly spread, when force is true. */
    public void setLabelCount(int count, boolean force) {
        setLabelCountValue(count, force);
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }
}
