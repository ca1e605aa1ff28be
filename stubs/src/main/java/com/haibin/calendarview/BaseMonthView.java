// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): the month grid that the month views draw into.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseMonthView extends View {
    /**
     * These colours are fixed here, while in the library the month view's paints take their
     * colours from the calendar's attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xFFFF5A00);
    protected Paint mSchemePaint = fillPaint(0xFFFFD500);
    protected Paint mSelectedPaint = fillPaint(0xFF09C17C);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    int year;
    int month;
    Map<String, Calendar> schemes = Collections.emptyMap();
    Calendar selectStart;
    Calendar selectEnd;
    final List<Calendar> items = new ArrayList<>();

    public BaseMonthView(Context context) {
        super(context);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(size);
        }
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /** Shows the month (1-based) with six rows of seven days starting on Sunday. */
    void setup(int year, int month) {
        this.year = year;
        this.month = month;
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // This always steps back to the Sunday on or before the 1st and fills 42 cells. The
        // library lets the calendar start the week on another day, and in some month modes it
        // shows fewer than six rows.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getMonth() == month);
            Calendar s = schemes.get(day.toString());
            if (s != null) day.setScheme(s.getScheme() == null ? "" : s.getScheme());
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    boolean isSelected(Calendar day) {
        if (selectStart == null) return false;
        Calendar end = selectEnd == null ? selectStart : selectEnd;
        return day.compareTo(selectStart) >= 0 && day.compareTo(end) <= 0;
    }

    /** The day under a touch point, or null. */
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) return null;
        int i = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (m.ascent + m.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            Calendar day = items.get(i);
            drawDay(canvas, day, x, y, day.getScheme() != null, isSelected(day));
        }
    }

    abstract void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean selected);

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
