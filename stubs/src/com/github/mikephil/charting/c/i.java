// Stand-in for MPAndroidChart's YAxis under its obfuscated name (com.github.mikephil.charting.c.i); only its
// nested AxisDependency enum is used.
package com.github.mikephil.charting.c;

public class i {
    /** YAxis.AxisDependency: which Y axis a data set is plotted against. */
    public enum a_2 {
        LEFT, RIGHT
    }

    private i() {
    }
}
