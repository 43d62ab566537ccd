// Stand-in for MPAndroidChart's YAxis (real name): a vertical axis on the left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** YAxis.AxisDependency: which Y axis a data set is plotted against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private float spaceBottomPercent = 10f;
    private float spaceTopPercent = 10f;

    /** Room below the data, in percent of the data range. */
    public void setSpaceBottom(float percent) {
        spaceBottomPercent = percent;
    }

    @Override
    protected float bottomSpace() {
        return spaceBottomPercent / 100f;
    }

    @Override
    protected float topSpace() {
        return spaceTopPercent / 100f;
    }
}
