// Stand-in for MPAndroidChart: a small bar chart view (plain and stacked bars, axis ranges, x labels, tap selection).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws only the bars, coloured per stack segment, and the x labels. The library also paints the
 * description, legend, y axes, grid and value texts, but this view never does, and it has no zoom
 * or drag.
 */
public class BarChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mScaleEnabled = true;
    private float mExtraTopOffset;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * This setter and the five after it ignore their argument, while the library applies each one
     * to drawing or fitting.
     */
    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    /**
     * Only stored, since this view has no pinch or drag scaling to turn off.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /** The value axis that carries a range: the left one unless only the right one has one. */
    protected YAxis valueAxis() {
        // Each data set's own axis dependency is not consulted, so every bar is scaled on this one
        // axis.
        return !mAxisLeft.isEnabled() && mAxisRight.isEnabled() ? mAxisRight : mAxisLeft;
    }

    /** [min, max] of the x axis. */
    protected float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        if (mData != null) {
            for (IBarDataSet set : mData.getDataSets()) {
                for (BarEntry e : set.getValues()) {
                    min = Math.min(min, e.getX());
                    max = Math.max(max, e.getX());
                }
            }
        }
        if (min > max) { min = 0; max = 1; }
        float w = mData != null ? mData.getBarWidth() : 0.5f;
        return new float[]{mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : min - w,
                mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : max + w};
    }

    /** [min, max] of the value axis. */
    protected float[] yRange() {
        YAxis axis = valueAxis();
        float max = 0;
        if (mData != null) {
            for (IBarDataSet set : mData.getDataSets()) for (BarEntry e : set.getValues()) max = Math.max(max, e.getY());
        }
        float top = axis.isAxisMaxCustom() || axis.mAxisMaximum > axis.getAxisMinimum() ? axis.mAxisMaximum : max * (1 + axis.getSpaceTop() / 100f);
        return new float[]{axis.getAxisMinimum(), top > axis.getAxisMinimum() ? top : axis.getAxisMinimum() + 1};
    }

    protected boolean horizontal() {
        return false;
    }

    /** Screen rectangle of one stack segment [from, to] of the bar at x. */
    protected RectF barRect(float x, float from, float to) {
        float[] xr = xRange(), yr = yRange();
        float half = (mData != null ? mData.getBarWidth() : 0.5f) / 2f;
        float left = getPaddingLeft(), top = getPaddingTop() + Math.max(0, mExtraTopOffset);
        float width = getWidth() - getPaddingRight() - left, height = getHeight() - getPaddingBottom() - top - 30;
        float fx0 = (x - half - xr[0]) / (xr[1] - xr[0]), fx1 = (x + half - xr[0]) / (xr[1] - xr[0]);
        float fy0 = (from - yr[0]) / (yr[1] - yr[0]), fy1 = (to - yr[0]) / (yr[1] - yr[0]);
        if (horizontal()) {
            return new RectF(left + fy0 * width, top + (1 - fx1) * height, left + fy1 * width, top + (1 - fx0) * height);
        }
        return new RectF(left + fx0 * width, top + (1 - fy1) * height, left + fx1 * width, top + (1 - fy0) * height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        for (IBarDataSet set : mData.getDataSets()) {
            List<Integer> colors = set.getColors();
            for (BarEntry e : set.getValues()) {
                float[] stack = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float from = 0;
                for (int i = 0; i < stack.length; i++) {
                    mPaint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                    canvas.drawRect(barRect(e.getX(), from, from + stack[i]), mPaint);
                    from += stack[i];
                }
            }
        }
        if (mXAxis.isEnabled()) drawLabels(canvas, mXAxis);
    }

    private void drawLabels(Canvas canvas, AxisBase axis) {
        float[] xr = xRange();
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(24f);
        float step = Math.max(axis.getGranularity(), 1e-3f);
        for (float v = xr[0]; v <= xr[1]; v += step) {
            String label = axis.getFormattedLabel(v);
            if (label == null || label.isEmpty()) continue;
            RectF r = barRect(v, 0, 0);
            if (horizontal()) canvas.drawText(label, getPaddingLeft(), r.centerY(), mPaint);
            else canvas.drawText(label, r.left, getHeight() - getPaddingBottom() - 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<? extends IBarDataSet> sets = mData.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                if (!sets.get(s).isHighlightEnabled()) continue;
                for (BarEntry e : sets.get(s).getValues()) {
                    if (barRect(e.getX(), 0, e.getY()).contains(event.getX(), event.getY())) {
                        if (mSelectionListener != null) mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                        return true;
                    }
                }
            }
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
        }
        return true;
    }
}
