// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): one month page with paging, a range, schemes and range selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseMonthView monthView;
    private final int curYear, curMonth, curDay;
    private int year, month;
    private Calendar min = Calendar.of(1971, 1, 1), max = Calendar.of(2055, 12, 31);
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar c = java.util.Calendar.getInstance();
        curYear = c.get(java.util.Calendar.YEAR);
        curMonth = c.get(java.util.Calendar.MONTH) + 1;
        curDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        // This stub always builds this month view and reads no month view class from the layout
        // attributes, unlike CalendarView, which creates the month view class named there.
        monthView = new MonthView(context) {
            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
                return false;
            }

            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                        isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        year = curYear;
        month = curMonth;
        monthView.setup(year, month);
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    private void showMonth(int y, int m) {
        if (y * 12 + m < min.getYear() * 12 + min.getMonth() || y * 12 + m > max.getYear() * 12 + max.getMonth()) return;
        year = y;
        month = m;
        monthView.setup(y, m);
        if (monthListener != null) monthListener.onMonthChange(y, m);
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = Calendar.of(minYear, minYearMonth, minYearDay);
        max = Calendar.of(maxYear, maxYearMonth, maxYearDay);
        showMonth(year, month);   // as the library's month pager does when its range is set: the month shown is reported
    }

    /** Days keyed by Calendar.toString() ("yyyyMMdd") that carry a scheme mark. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        monthView.schemes = schemes == null ? java.util.Collections.emptyMap() : schemes;
        monthView.setup(year, month);
    }

    public void setSelectCalendarRange(Calendar start, Calendar end) {
        monthView.selectStart = start;
        monthView.selectEnd = end;
        monthView.invalidate();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** A tap picks the start of a range, the next tap its end (a tap before the start starts anew). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Calendar day = monthView.dayAt(event.getX(), event.getY());
        if (day == null) return true;
        if (day.compareTo(min) < 0 || day.compareTo(max) > 0) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(day);
                rangeListener.onSelectOutOfRange(day, day.compareTo(min) < 0);
            }
            return true;
        }
        boolean isEnd = monthView.selectStart != null && monthView.selectEnd == null && day.compareTo(monthView.selectStart) >= 0;
        if (isEnd) {
            monthView.selectEnd = day;
        } else {
            monthView.selectStart = day;
            monthView.selectEnd = null;
        }
        monthView.invalidate();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(day, isEnd);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
