// Stand-in for MPAndroidChart's Description (real name, not named by the app): the chart's description label,
// only ever removed (set to null) by the app, so it carries nothing.
package com.github.mikephil.charting.components;

public class Description {
}
