// Stand-in for MPAndroidChart's BarChart (real name): draws each bar data set's entries as bars in its colour
// from the zero line, side by side once grouped, with the bars' value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Groups the bars of the current data (set by setData first) from fromX on; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getData() == null) {
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        }
        getData().groupBars(fromX, groupSpace, barSpace);
    }

    @Override
    protected void drawData(Canvas canvas, List<DataSet> sets) {
        BarData data = getData();
        float halfWidth = data.getBarWidth() / 2f;
        for (int s = 0; s < sets.size(); s++) {
            DataSet set = sets.get(s);
            float min = axisOf(set).getAxisMinimum();
            float max = axisOf(set).getMax();
            float base = yPx(set, Math.max(min, Math.min(max, 0f)));
            List<com.github.mikephil.charting.data.Entry> entries = set.getEntries();
            for (int n = 0; n < entries.size(); n++) {
                com.github.mikephil.charting.data.Entry entry = entries.get(n);
                float centre = data.getBarCentre(s, n);
                float left = xPx(centre - halfWidth);
                float right = xPx(centre + halfWidth);
                float top = yPx(set, entry.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                drawValue(canvas, set, s, entry, (left + right) / 2f, Math.min(top, base));
            }
        }
    }
}
