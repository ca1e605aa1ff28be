// Stand-in for MPAndroidChart: the data sets a bar chart shows, with the bar width in x units.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData {
    private final List<? extends IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private int mValueTextColor = 0xFF000000;
    private float mValueTextSize = 9f;

    public BarData(List<? extends IBarDataSet> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public List<? extends IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (IBarDataSet set : mDataSets) n += set.getValues().size();
        return n;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setValueTextColor(int color) {
        // Here the text colour and text size are only stored, unlike MPAndroidChart, which passes
        // each one on to every data set.
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }
}
