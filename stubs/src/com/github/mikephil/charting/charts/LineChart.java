// Stand-in for MPAndroidChart's LineChart (real name): draws each line data set as a polyline in its colour with
// circles at the points and the points' value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.List;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineData;

/**
 * Draws each set as a path of straight segments, with a filled circle (white-holed when enabled)
 * and a value label at every entry, all clipped to the content area by the base class.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, List<DataSet> sets) {
        for (int s = 0; s < sets.size(); s++) {
            DataSet set = sets.get(s);
            List<com.github.mikephil.charting.data.Entry> entries = set.getEntries();
            Path path = new Path();
            for (int n = 0; n < entries.size(); n++) {
                float x = xPx(entries.get(n).getX());
                float y = yPx(set, entries.get(n).getY());
                if (n == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            int circleColor = set instanceof com.github.mikephil.charting.data.LineDataSet
                    ? ((com.github.mikephil.charting.data.LineDataSet) set).getCircleColor() : set.getColor();
            boolean hole = set instanceof com.github.mikephil.charting.data.LineDataSet
                    && ((com.github.mikephil.charting.data.LineDataSet) set).isDrawCircleHole();
            for (com.github.mikephil.charting.data.Entry entry : entries) {
                float x = xPx(entry.getX());
                float y = yPx(set, entry.getY());
                paint.setColor(circleColor);
                canvas.drawCircle(x, y, dp(3), paint);
                if (hole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(1.5f), paint);
                }
                drawValue(canvas, set, s, entry, x, y - dp(2));
            }
        }
    }
}
