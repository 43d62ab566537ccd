// Stand-in for MPAndroidChart's IValueFormatter (real name): text of a value label.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex,
                             com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler);
}
