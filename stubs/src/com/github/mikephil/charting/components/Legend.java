// Stand-in for MPAndroidChart's Legend (real name): how the data sets' keys are drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend {
    /** The shape drawn before each data set's label. */
    public enum LegendForm {
        SQUARE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
