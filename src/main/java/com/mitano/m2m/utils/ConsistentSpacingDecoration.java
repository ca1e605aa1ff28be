/*
 * Gives each RecyclerView grid item insets so that outer edges get the full spacing and
 * neighbouring items each give half, making inner gaps match the edges. getItemOffsets works out
 * the item's column and row from its adapter position and spanCount, then picks full or half
 * spacing for each side. The constructor sets only the spacing values and the span count.
 */
package com.mitano.m2m.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//网格布局
public class ConsistentSpacingDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    private int halfHorizontalSpacing;
    private int halfVerticalSpacing;
    private boolean includeEdge;
    private boolean hasHeader;
    private int spanCount;

    /**
     * @param horizontalSpacing 水平间隔
     * @param verticalSpacing   垂直间隔
     * @param spanCount         列数
     */
    public ConsistentSpacingDecoration( int horizontalSpacing,int verticalSpacing, int spanCount) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        // Integer halves: an odd spacing of 15 gives 7, so an inner gap totals 14 while an edge
        // stays 15.
        this.halfHorizontalSpacing = horizontalSpacing / 2;
        this.halfVerticalSpacing = verticalSpacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes items fill a grid of spanCount columns in adapter order, each taking one cell;
        // position alone drives both the column and the row.
        int position = parent.getChildAdapterPosition(view); // 在适配器中的位置
        int column;
        int totalRow;
        int position4Row;
        if (hasHeader) {
            // With a header at position 0, grid items start at 1, so they shift back by one: with
            // spanCount 3, positions 1, 2 and 3 are columns 0, 1 and 2 and all fall in row
            // ceil(1/3) = ceil(3/3) = 1, leaving row 0 to the header. An itemCount of 7 gives
            // ceil(9/3) = 3 rows.
            column = (position - 1) % spanCount;
            int itemCount = parent.getAdapter().getItemCount();
            totalRow = (int) Math.ceil((double) (itemCount + spanCount - 1) / (double) spanCount); // 获取总行数
            position4Row = (int) Math.ceil((double) position / (double) spanCount); // 行索引、下标
        } else {
            // Without a header: 7 items in 3 columns give totalRow ceil(7/3) = 3, and position 4
            // sits in column 4 % 3 = 1, row floor(4/3) = 1.
            totalRow = (int) Math.ceil(parent.getAdapter().getItemCount() / (double) spanCount); // 获取总行数
            column = position % spanCount;
            position4Row = (int) Math.floor((double) position / spanCount); // 行索引、下标
        }

        // The header spans the full width, so it takes its own insets and returns before the
        // column and row rules run.
        if (position == 0 && hasHeader) {
            if (includeEdge) {
                outRect.top = verticalSpacing;
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing;
                if (parent.getAdapter().getItemCount() == 1) {
                    outRect.bottom = verticalSpacing;
                } else {
                    outRect.bottom = halfVerticalSpacing;
                }
            } else {
                outRect.set(0, 0, 0, 0);
            }
            return;
        }

        // 设置左右边距
        if (spanCount == 1) {
            // 只有一列的情况
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
        } else {
            // Outer columns get the full spacing on their outside edge and half inside. With
            // spacing 20 and 3 columns, column 0 gets left 20 and right 10, and column 1 gets 10
            // and 10, so every gap between two items totals 20.
            if (column == 0) {
                outRect.left = horizontalSpacing;
                outRect.right = halfHorizontalSpacing;
            } else if (column == spanCount - 1) {
                outRect.right = horizontalSpacing;
                outRect.left = halfHorizontalSpacing;
            } else {
                outRect.right = halfHorizontalSpacing;
                outRect.left = halfHorizontalSpacing;
            }
        }

        // 设置上下边距
        if (totalRow == 1) {
            // A single row gets the full spacing both above and below.
            outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        } else {
            // Same pattern vertically: with verticalSpacing 10 and 3 rows, row 0 gets top 10 and
            // bottom 5, row 1 gets 5 and 5, and row 2 gets top 5 and bottom 10. Position 6 of 7
            // items thus lands in column 0, row 2, with left 20, right 10, top 5 and bottom 10.
            if (position4Row == 0) {
                outRect.top = verticalSpacing;
                outRect.bottom = halfVerticalSpacing;
            } else if (position4Row == totalRow - 1) {
                outRect.bottom = verticalSpacing;
                outRect.top = halfVerticalSpacing;
            } else {
                outRect.bottom = halfVerticalSpacing;
                outRect.top = halfVerticalSpacing;
            }
        }
    }
}
