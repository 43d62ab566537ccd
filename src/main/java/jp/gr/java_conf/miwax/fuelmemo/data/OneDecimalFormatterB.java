/*
 * Formats chart values with one decimal place in the device's default locale, so the decimal
 * separator follows that locale; the recent chart uses the single shared INSTANCE.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import com.github.mikephil.charting.data.Entry;

import java.util.Locale;

// 値を小数1桁で表示するフォーマッタ
final class OneDecimalFormatterB implements com.github.mikephil.charting.formatter.IValueFormatter {
    public static final OneDecimalFormatterB INSTANCE;

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        Locale locale = Locale.getDefault();
        return String.format(locale, "%.1f", value);
    }

    private OneDecimalFormatterB() {
    }

    static {
        INSTANCE = new OneDecimalFormatterB();
    }
}
