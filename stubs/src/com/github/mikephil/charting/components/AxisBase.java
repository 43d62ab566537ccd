// Stand-in for MPAndroidChart's AxisBase (real name): the range, grid lines,
// granularity, label count and label formatter of an axis, and the label values they give.
package com.github.mikephil.charting.components;

import java.text.DecimalFormat;

public class AxisBase {
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean customMin;
    private boolean customMax;
    private float min;
    private float max;
    private int labelCount = 6;
    private boolean forceLabels;
    private com.github.mikephil.charting.formatter.IAxisValueFormatter valueFormatter;

    protected AxisBase() {
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Labels lie at least this far apart; turns granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** A fixed lower bound instead of the data's. */
    public void setAxisMinimum(float min) {
        this.min = min;
        customMin = true;
    }

    /** A fixed upper bound instead of the data's. */
    public void setAxisMaximum(float max) {
        this.max = max;
        customMax = true;
    }

    /** The fixed lower bound, or the one last fitted to the data. */
    public float getAxisMinimum() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    protected void setLabelCountValue(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    /** Extra room below the data as a fraction of the data range (none for a plain axis). */
    protected float bottomSpace() {
        return 0f;
    }

    /** Extra room above the data as a fraction of the data range (none for a plain axis). */
    protected float topSpace() {
        return 0f;
    }

    /** Sets the range to the data's bounds plus the spaces, except where a fixed bound was set. */
    public void fit(float dataMin, float dataMax) {
        float low = customMin ? min : dataMin;
        float high = customMax ? max : dataMax;
        if (high == low) {
            if (!customMax) high += 1f;
            if (!customMin) low -= 1f;
        }
        float range = Math.abs(high - low);
        if (!customMin) min = low - range * bottomSpace();
        if (!customMax) max = high + range * topSpace();
    }

    /** The values to put labels at, within the current range. */
    public float[] labelValues() {
        float range = max - min;
        if (range <= 0 || labelCount < 1) {
            return new float[]{min};
        }
        if (forceLabels) {
            float[] values = new float[labelCount];
            float step = labelCount > 1 ? range / (labelCount - 1) : 0f;
            for (int n = 0; n < labelCount; n++) values[n] = min + n * step;
            return values;
        }
        float raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        float step = (float) (10 * magnitude);
        for (double mantissa : new double[]{1, 2, 2.5, 3, 4, 5}) {
            if (mantissa * magnitude >= raw) {
                step = (float) (mantissa * magnitude);
                break;
            }
        }
        if (granularityEnabled && step < granularity) step = granularity;
        double first = Math.ceil(min / step) * step;
        int count = 0;
        while (first + count * (double) step <= max + step * 1e-3 && count < 100) count++;
        float[] values = new float[count];
        for (int n = 0; n < count; n++) values[n] = (float) (first + n * (double) step);
        return values;
    }

    /** The label text of a value: the formatter's, or the value with up to two decimals. */
    public String format(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("0.##").format(value);
    }
}
