// Stand-in for MPAndroidChart's BarData under its obfuscated name (com.github.mikephil.charting.d.a_2).
package com.github.mikephil.charting.d;

public class a_2 extends com.github.mikephil.charting.data.BarData {
    public a_2(com.github.mikephil.charting.g.b.a_2... dataSets) {
        super(dataSets);
    }
}
