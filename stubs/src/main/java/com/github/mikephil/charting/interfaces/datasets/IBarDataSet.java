// Stand-in for MPAndroidChart: a set of bar entries with its colours.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    List<BarEntry> getValues();

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();
}
