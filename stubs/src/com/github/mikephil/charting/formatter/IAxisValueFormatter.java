// Stand-in for MPAndroidChart's IAxisValueFormatter (real name): text of an axis label.
package com.github.mikephil.charting.formatter;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis);
}
