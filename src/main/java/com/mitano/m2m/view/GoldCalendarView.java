/*
 * Draws each day cell of a range-selection month calendar through the per-cell hooks of the
 * library's RangeMonthView. The constructor turns off fake bold on the inherited text paints and
 * builds its own bold, centred 13dp paint for scheme days. onPreviewHook sizes the selection
 * circle before cells are drawn. onDrawSelected then paints either that circle or the plain
 * number, and onDrawText picks the number's paint from selection, scheme and month membership.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class GoldCalendarView extends RangeMonthView {
    private int mRadius;


    /**
     * Bold dark paint used for scheme days of the shown month and for unselected cells passed to
     * onDrawSelected.
     */
    protected Paint mTextPaint = new Paint();


    public GoldCalendarView(Context context) {
        super(context);
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(dipToPx(context, 13));

    }

    /**
     * Rounds half up to whole pixels: 13dp at density 2.75 gives 35.75 + 0.5 = 36.25, cast to 36.
     */
    private static int dipToPx(Context context, float dpValue) {
        // 通过context获取到屏幕的像素密度，即 density
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int mX = x + mItemWidth / 2;
        float mY = mTextBaseLine + y;
        canvas.drawText(String.valueOf(calendar.getDay()), mX, mY, mTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isInRange, boolean isOutOfRange) {
        if (!isSelected) {
            float mY = mTextBaseLine + y;
            int mX = x + mItemWidth / 2;
            canvas.drawText(String.valueOf(calendar.getDay()), mX, mY, mTextPaint);

        } else {
            // A selected cell gets only a filled circle of mRadius at the cell centre, and
            // onDrawText draws its number.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

        }

        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float mY = mTextBaseLine + y;
        int mX = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), mX, mY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), mX, mY, calendar.isCurrentMonth() ? mTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), mX, mY, mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // Integer division shrinks the radius: a 100 by 120 cell gives 100 / 5 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onLoopStart(int x, int y) {

    }
}
