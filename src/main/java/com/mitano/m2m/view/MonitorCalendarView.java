/*
 * Draws month cells in which scheme days get a stroked circle and selection shows only through the
 * selected text paint. Unselected plain days of the shown month switch to the other-month paint
 * once they come after today. The field current carries today's day number from one cell draw to
 * later ones.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class MonitorCalendarView extends MonthView {
    private int mRadius;

    public MonitorCalendarView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        //当前日期
        if (calendar.isCurrentDay()) {
            // current is written only here and never reset, so it keeps the last today seen across
            // redraws.
            current = calendar.getDay();
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // After a today of the 15th has been drawn, day 20 of the shown month gets the
            // other-month paint and day 10 the current-month paint. While current is 0, every
            // shown-month day gets the current-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && (current >= calendar.getDay() || current == 0) ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    int current = 0;

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

}
