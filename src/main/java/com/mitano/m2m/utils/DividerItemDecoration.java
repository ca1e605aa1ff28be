/*
 * Draws a thin horizontal line between list items. getItemOffsets opens a gap of dividerHeight
 * above every item except adapter position 0, and onDraw fills that same gap with dividerPaint, so
 * both rely on the same height to line up. setDividerColor returns the decoration so the call can
 * be chained after the constructor.
 */
package com.mitano.m2m.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//列表之间的间隔
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    /**
     * Gap and line height in pixels; getItemOffsets truncates it to an int, so 1.5 would reserve 1
     * pixel while onDraw paints 1.5.
     */
    private float dividerHeight = 1f;
    /**
     * Inset applied to both the left and the right end of the line, added to the RecyclerView's
     * own padding.
     */
    private float dividerPadding = 0f;

    public DividerItemDecoration() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.GRAY);
    }

    public DividerItemDecoration setDividerColor(int color) {
        dividerPaint.setColor(color);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The first item gets no gap, so no line appears above the list.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }

        outRect.top = (int) (dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getChildCount() == 0) return;

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) != 0) {
                // The line fills the dividerHeight pixels directly above the child's top, which is
                // the gap reserved in getItemOffsets.
                float dividerTop = child.getTop() - dividerHeight;
                float dividerLeft = parent.getPaddingLeft() + dividerPadding;
                float dividerBottom = child.getTop();
                float dividerRight = parent.getWidth() - parent.getPaddingRight() - dividerPadding;

                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }
        }
    }
}
