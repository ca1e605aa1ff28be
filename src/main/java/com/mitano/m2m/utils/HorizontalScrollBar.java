/*
 * Paints a small horizontal scroll indicator centred at the bottom of a RecyclerView, drawn over
 * its items. It is a light-grey rounded track 22dp long with a blue 8dp thumb whose position
 * follows the scroll offset. Sizes are converted with BaseUtils.dp2px and the Paint is created on
 * every draw.
 */
package com.mitano.m2m.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalScrollBar extends RecyclerView.ItemDecoration {

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int strokeWidth = BaseUtils.INSTANCE.dp2px(8);
        int fullLength = BaseUtils.INSTANCE.dp2px(22);
        int thumbLength = BaseUtils.INSTANCE.dp2px(8);

        int margin = BaseUtils.INSTANCE.dp2px(0);
        // Centres the track: a 300px-wide list with a 66px track starts it at 150 - 33 = 117.
        int startX = (parent.getWidth() / 2) - fullLength / 2;
        // Places the line strokeWidth minus 2 pixels above the bottom edge, with margin set to
        // 0dp.
        int startY = parent.getHeight() - margin - strokeWidth + 2;

        Paint firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        firstPaint.setColor(Color.parseColor("#FFF4F4F4"));
        firstPaint.setStrokeCap(Paint.Cap.ROUND);
        firstPaint.setStrokeWidth(strokeWidth);

        c.drawLine(startX, startY, startX + fullLength, startY, firstPaint);

        //中层横线
        int horizontalScrollExtent = parent.computeHorizontalScrollExtent();
        int horizontalScrollRange = parent.computeHorizontalScrollRange();
        int horizontalScrollOffset = parent.computeHorizontalScrollOffset();
        int horizontalScrollable = horizontalScrollRange - horizontalScrollExtent;
        if (horizontalScrollable > 0) {
            // Maps the scroll fraction onto the track length minus the thumb. With a 66px track, a
            // 24px thumb and an offset of 500 out of 1000 scrollable, the thumb starts (66 - 24) *
            // 0.5 = 21px in.
            int middleStartX = (int) ((fullLength - thumbLength) * ((float) horizontalScrollOffset / horizontalScrollable));

            firstPaint.setColor(Color.parseColor("#3A8DFB"));
            c.drawLine(startX + middleStartX, startY, startX + middleStartX + thumbLength, startY, firstPaint);

        } else {
            // When the list can't scroll, the whole track is painted blue.
            firstPaint.setColor(Color.parseColor("#3A8DFB"));
            c.drawLine(startX, startY, startX + fullLength, startY, firstPaint);
        }
    }
}
