// Stand-in for MPAndroidChart's LineData under its obfuscated name (com.github.mikephil.charting.d.k).
package com.github.mikephil.charting.d;

public class k extends com.github.mikephil.charting.data.LineData {
    public k(com.github.mikephil.charting.g.b.e_2... dataSets) {
        super(dataSets);
    }
}
