/*
 * Groups the rows of a RecyclerView backed by CardPlansAdapter under titled headers and keeps the
 * current group's header pinned at the top. getItemOffsets reserves a 44dp gap above the first row
 * of each group, and onDraw paints the header into that gap. onDrawOver draws the pinned copy
 * after the rows and pushes it up as the next group's header arrives. With any other adapter,
 * offsets and drawing are left untouched.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitano.m2m.adapter.CardPlansAdapter;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header height and text inset are converted to pixels once in the constructor. The paints and
     * the text bounds rect are reused for every header.
     */
    private int mItemHeaderHeight;
    private int mTextPaddingLeft;
    private Rect mTextRect;
    private Paint mTextPaint;
    private Paint mItemHeaderPaint;

    public StickHeaderDecoration(Context context) {
        mItemHeaderHeight = dp2px(context, 44);
        mTextPaddingLeft = dp2px(context, 24);
        mTextRect = new Rect();
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(Color.parseColor("#FFF6F6F6"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize((int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics())));
        mTextPaint.setColor(Color.parseColor("#FF3E3E3E"));
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //根据postion,判断是不是一组中的新成员
        if (parent.getAdapter() instanceof CardPlansAdapter) {
            int position = parent.getChildLayoutPosition(view);
            CardPlansAdapter adapter = (CardPlansAdapter) parent.getAdapter();
            if (adapter.isNewTypeGroup(position)) {
                outRect.top = mItemHeaderHeight;
            } else {
                // Rows inside a group are separated by a 1 pixel gap.
                outRect.top = 1;
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof CardPlansAdapter) {
            CardPlansAdapter myItemAdapter = (CardPlansAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);
                boolean isNewTypeGroup = myItemAdapter.isNewTypeGroup(position);
                //为该GroupView 绘制背景和文字
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (isNewTypeGroup) {
                    // The header fills the gap that getItemOffsets left above this row.
                    c.drawRect(left, view.getTop() - mItemHeaderHeight, right, view.getTop(), mItemHeaderPaint);

                    mTextPaint.getTextBounds(myItemAdapter.getPlanTypeName(position), 0, myItemAdapter.getPlanTypeName(position).length(), mTextRect);
                    // The text baseline is the header's vertical centre plus half the text bounds
                    // height. A 132 pixel header with 30 pixel high text puts it 66 + 15 = 81
                    // pixels below the header top.
                    c.drawText(myItemAdapter.getPlanTypeName(position), left + mTextPaddingLeft, view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
                }
            }
        }
    }


    //为该RecyclerView 绘制置顶的 GroupView（为第一个可见项绘制 置顶view，哪怕是各种情况，第一个可见项就是view的第一项）
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof CardPlansAdapter) {
            CardPlansAdapter myItemAdapter = (CardPlansAdapter) parent.getAdapter();
            // This cast requires a LinearLayoutManager, and any other layout manager makes it
            // throw.
            int firstVisiblePos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

            View firstVisiableItemView;
            try {
                // When no view holder is found for that position, reading itemView throws
                // NullPointerException, and the catch skips the pinned header for this frame.
                firstVisiableItemView = parent.findViewHolderForAdapterPosition(firstVisiblePos).itemView;

            } catch (NullPointerException e) {
                super.onDrawOver(c, parent, state);
                return;
            }
            //判断下一项是不是新组的第一个成员
            boolean isNewTypeGroup = myItemAdapter.isNewTypeGroup(firstVisiblePos + 1);
            int paddingTop = parent.getPaddingTop();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            //置顶时特殊处理：contentView不是和RecyclerView的顶部一齐出现，而是和firstChild一齐出现
            int firstTop = firstVisiableItemView.getTop();
            // In this case the pinned header is drawn shifted upward so the next group's header
            // can push it out.
            if (isNewTypeGroup) {
                //置顶动画的偏移位置呈现
                int realTop = Math.min(mItemHeaderHeight, firstVisiableItemView.getBottom());
                c.drawRect(left, paddingTop + firstTop - mItemHeaderHeight, right, paddingTop + realTop, mItemHeaderPaint);


                mTextPaint.getTextBounds(myItemAdapter.getPlanTypeName(firstVisiblePos), 0, myItemAdapter.getPlanTypeName(firstVisiblePos).length(), mTextRect);


                c.drawText(myItemAdapter.getPlanTypeName(firstVisiblePos), left + mTextPaddingLeft, paddingTop + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - realTop), mTextPaint);
            } else {
                //正常顶悬绘制
                c.drawRect(left, paddingTop, right, mItemHeaderHeight + paddingTop, mItemHeaderPaint);
                mTextPaint.getTextBounds(myItemAdapter.getPlanTypeName(firstVisiblePos), 0, myItemAdapter.getPlanTypeName(firstVisiblePos).length(), mTextRect);


                c.drawText(myItemAdapter.getPlanTypeName(firstVisiblePos), left + mTextPaddingLeft, paddingTop + mItemHeaderHeight / 2 + mTextRect.height() / 2, mTextPaint);
            }
            c.save();
        }
    }

}
