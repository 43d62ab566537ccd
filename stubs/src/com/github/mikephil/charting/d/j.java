// Stand-in for MPAndroidChart's Entry (obfuscated com.github.mikephil.charting.d.j): one chart point (x, y).
package com.github.mikephil.charting.d;

public class j {
    private final float x;
    private final float y;

    public j(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
