// Stand-in for MPAndroidChart's BarLineChartBase (real name): a chart view holding its data, X axis, left and
// right Y axes and legend. No renderer is rebuilt: onDraw plainly draws axis labels, the data (by the subclass),
// value labels and the legend, scaled into the view. Touch gestures (pan, zoom, highlight) are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

/**
 * Lays out the axes, content area and legend again on every draw, from the current data, and
 * leaves the plotting of the sets to the subclass's drawData. Unlike MPAndroidChart's chart, it
 * draws no description and ignores setTouchEnabled, so the chart never responds to touch.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler = new com.github.mikephil.charting.utils.ViewPortHandler();
    private T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** null removes the description; no description is ever drawn here. */
    public void setDescription(Description description) {
    }

    /** Touch gestures are not rebuilt, so there is nothing to switch. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** Replaces the data; invalidate() draws it. */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the data sets into the content area; xPx/yPx map values to pixels. */
    protected abstract void drawData(Canvas canvas, List<DataSet> sets);

    /** The x range of the data when the X axis has no fixed bounds. */
    protected float dataXMin() {
        return data.getXMin();
    }

    protected float dataXMax() {
        return data.getXMax();
    }

    /** Pixel x of an x value. */
    protected float xPx(float x) {
        RectF c = viewPortHandler.getContentRect();
        return c.left + (x - xAxis.getAxisMinimum()) / (xAxis.getMax() - xAxis.getAxisMinimum()) * c.width();
    }

    /** Pixel y of a y value on the axis the data set depends on. */
    protected float yPx(DataSet set, float y) {
        YAxis axis = axisOf(set);
        RectF c = viewPortHandler.getContentRect();
        return c.bottom - (y - axis.getAxisMinimum()) / (axis.getMax() - axis.getAxisMinimum()) * c.height();
    }

    protected YAxis axisOf(DataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    /** Draws a value label centred above (x, y) with the set's formatter or one decimal. */
    protected void drawValue(Canvas canvas, DataSet set, int setIndex, com.github.mikephil.charting.data.Entry entry,
                             float x, float y) {
        com.github.mikephil.charting.formatter.IValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null
                ? formatter.getFormattedValue(entry.getY(), entry, setIndex, viewPortHandler)
                : new DecimalFormat("0.#").format(entry.getY());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - dp(4), paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<DataSet> sets = data.getSets();
        xAxis.fit(dataXMin(), dataXMax());
        boolean hasLeft = fitYAxis(axisLeft, sets);
        boolean hasRight = fitYAxis(axisRight, sets);

        float labelHeight = dp(14);
        float legendHeight = dp(20);
        float left = dp(6) + (hasLeft ? widestLabel(axisLeft) + dp(4) : 0);
        float right = getWidth() - dp(6) - (hasRight ? widestLabel(axisRight) + dp(4) : 0);
        float top = dp(14);
        float bottom = getHeight() - legendHeight - (xAxis.isDrawLabels() ? labelHeight : 0);
        RectF content = viewPortHandler.getContentRect();
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        drawAxes(canvas, hasLeft, hasRight);
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, content.bottom);
        drawData(canvas, sets);
        canvas.restore();
        drawLegend(canvas, sets);
    }

    /** Fits the axis to the y values of the sets that depend on it; false when none does. */
    private boolean fitYAxis(YAxis axis, List<DataSet> sets) {
        boolean found = false;
        float min = 0f;
        float max = 0f;
        for (DataSet set : sets) {
            if (axisOf(set) != axis) continue;
            for (com.github.mikephil.charting.data.Entry entry : set.getEntries()) {
                float y = entry.getY();
                if (!found || y < min) min = y;
                if (!found || y > max) max = y;
                found = true;
            }
        }
        axis.fit(min, max);
        return found;
    }

    private float widestLabel(YAxis axis) {
        float widest = 0f;
        for (float value : axis.labelValues()) {
            widest = Math.max(widest, paint.measureText(axis.format(value)));
        }
        return widest;
    }

    private void drawAxes(Canvas canvas, boolean hasLeft, boolean hasRight) {
        RectF c = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(10));
        for (float value : xAxis.labelValues()) {
            float x = xPx(value);
            if (x < c.left - 1 || x > c.right + 1) continue;
            if (xAxis.isDrawGridLines()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
            if (xAxis.isDrawLabels()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.format(value), x, c.bottom + dp(12), paint);
            }
        }
        drawYAxis(canvas, axisLeft, hasLeft, c.left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, hasRight, c.right + dp(4), Paint.Align.LEFT);
        paint.setColor(Color.GRAY);
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean hasData, float labelX, Paint.Align align) {
        if (!hasData) return;
        RectF c = viewPortHandler.getContentRect();
        for (float value : axis.labelValues()) {
            float y = c.bottom - (value - axis.getAxisMinimum()) / (axis.getMax() - axis.getAxisMinimum()) * c.height();
            if (axis.isDrawGridLines()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(align);
            canvas.drawText(axis.format(value), labelX, y + dp(3.5f), paint);
        }
    }

    private void drawLegend(Canvas canvas, List<DataSet> sets) {
        float x = dp(6);
        float y = getHeight() - dp(8);
        float form = dp(8);
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        for (DataSet set : sets) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(3));
                canvas.drawLine(x, y - form / 2, x + form, y - form / 2, paint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, paint);
            }
            x += form + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(12);
        }
    }
}
