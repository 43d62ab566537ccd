// Stand-in for MPAndroidChart's BarDataSet (obfuscated com.github.mikephil.charting.d.b_2): entries drawn as bars.
package com.github.mikephil.charting.d;

import java.util.List;

import com.github.mikephil.charting.data.DataSet;

public class b_2 extends DataSet implements com.github.mikephil.charting.g.b.a_2 {
    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
