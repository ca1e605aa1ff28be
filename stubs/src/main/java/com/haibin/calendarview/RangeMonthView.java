// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): a month view with range selection hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {
    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean selected) {
        boolean drawScheme = hasScheme;
        if (selected) {
            boolean pre = day.compareTo(selectStart) > 0;
            boolean next = selectEnd != null && day.compareTo(selectEnd) < 0;
            drawScheme = onDrawSelected(canvas, day, x, y, hasScheme, pre, next) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, day, x, y, selected);
        }
        onDrawText(canvas, day, x, y, hasScheme, selected);
    }

    /** Returns true to draw the scheme over the selection too; pre/next: the days before/after are selected too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);
}
