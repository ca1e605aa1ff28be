// Stand-in for MPAndroidChart: the chart's description text (the app only switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
