// Stand-in for MPAndroidChart: a bar, single or stacked (its y is the sum of the stack).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        this(x, vals, null);
    }

    public BarEntry(float x, float[] vals, Object data) {
        // Only the stack's total is kept, unlike MPAndroidChart, which also keeps its positive and
        // negative sums and segment ranges.
        super(x, sum(vals), data);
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
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
