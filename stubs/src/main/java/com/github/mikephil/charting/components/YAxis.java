// Stand-in for MPAndroidChart: a value axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    protected float mSpacePercentTop = 10f;

    /** Space above the highest value, in percent of the range (used when no maximum is set). */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }
}
