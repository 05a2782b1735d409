// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the callers in this tree.
package com.github.mikephil.charting.data;

/** A bar; with several y values it is a stacked bar whose height is their sum. */
public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) s += v;
        }
        return s;
    }
}
