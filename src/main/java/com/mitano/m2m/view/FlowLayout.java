/*
 * Lays out children from left to right and wraps to a new row when the next child, margins
 * included, would pass the inner width. onMeasure runs this wrapping once to add up row heights
 * and find the widest row, and sizes the view to that plus padding unless the spec is EXACTLY.
 * onLayout repeats the wrapping against the final width, fills mAllViews with each row's children
 * and mLineHeight with each row's height, then places the rows from top to bottom. The overridden
 * generate and check methods give every child MarginLayoutParams, which both passes cast to.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义流式布局
 */
public class FlowLayout extends ViewGroup {

    //所有的行
    private List<List<View>> mAllViews = new ArrayList<>();
    //每一行的行高
    private List<Integer> mLineHeight = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 配置子View的LayoutParams
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get MarginLayoutParams so that XML layout_margin values are read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams), so the casts in both passes cannot fail.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Example with a 300 px inner width and children 120, 120 and 100 px wide including margins:
     * the first two share row one at 240; the third would make 340, so it starts row two. Width
     * ends as max(240, 100) = 240, and height as the sum of both row heights.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器传过来的宽度和高度以及对应的测量模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 如果是warp_content情况下，记录宽和高
        int width = 0;
        int height = 0;

        /**
         * 记录每一行的宽度，width不断取最大宽度
         */
        int lineWidth = 0;
        /**
         * 每一行的高度，累加至height
         */
        int lineHeight = 0;

        int cCount = getChildCount();

        // 遍历每个子元素
        for (int i = 0; i < cCount; i++) {
            // GONE children are skipped for wrapping here as well, which matches the wrapping in
            // onLayout.
            View child = getChildAt(i);
            // A GONE last child must still close the open row, because continue skips the
            // final-row code at the bottom of the loop.
            if (child.getVisibility() == View.GONE) {
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到child的lp
            MarginLayoutParams clp = (MarginLayoutParams) child.getLayoutParams();
            // 当前子空间实际占据的宽度
            int childWidth = child.getMeasuredWidth() + clp.leftMargin + clp.rightMargin;
            // 当前子空间实际占据的高度
            int childHeight = child.getMeasuredHeight() + clp.topMargin + clp.bottomMargin;

            /**
             * 如果加入当前child，则超出最大宽度，则的到目前最大宽度给width，累加height 然后开启新行
             */
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                //记录width
                width = Math.max(width, lineWidth);
                // 记录行宽
                lineWidth = childWidth;
                //叠加行高
                height += lineHeight;
                //开启记录下一行
                lineHeight = childHeight;
            } else { // 否则累加值lineWidth,lineHeight取最大高度
                // The child fits, so the row widens and its height becomes the tallest child so
                // far.
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 当前是最后一个
            if (i == cCount - 1) {
                // The last row is never closed by a wrap, so it is added here. If the very first
                // child already overflows, the wrap branch adds an empty row of height 0 before
                // it.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
        // 最后获取一次这个viewGroup的宽高
        width = modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                : width + getPaddingLeft() + getPaddingRight();
        // Under non-EXACTLY modes the summed height plus padding is reported as is, even if it
        // exceeds sizeHeight.
        height =  modeHeight == MeasureSpec.EXACTLY ? sizeHeight
                : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }
/*
* 先根据子View的测量宽度和margin值,
* 再通过父View的width确定行数,
* 然后逐行摆放子View
*/
    @Override
    protected void onLayout(boolean changedm, int l, int t, int r, int b) {
        //每次重新布局的时候,都需要初始化
        mAllViews.clear();
        // Clearing first stops rows from an earlier layout pass from being placed again.
        mLineHeight.clear();

        // Wraps against the final width, so rows fit inside the padding whether the width was
        // EXACTLY or computed by onMeasure.
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        //临时存放每一行View的集合,放满之后就添加到总mAllViews集合
        List<View> lineViews = new ArrayList<>();

        int cCount = getChildCount();
        //遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //测量出 lp 中定义的宽高之后的大小
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //如果需要换行
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                //记录这一行所有的view以及最大高度
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                //记录对应的行宽
                lineWidth = 0;
                //重置行高
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //重置view的集合
                lineViews = new ArrayList<>();
            }
            // Runs in both cases; after a wrap lineWidth is back to 0, so the new row starts with
            // this child's full width.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        //处理最后一行的数据
        mLineHeight.add(lineHeight);
        // The last row is added unconditionally, so with no visible children mAllViews holds one
        // empty row.
        mAllViews.add(lineViews);

        //        遍历每一行的View
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        int lineNum = mAllViews.size();
        // Rows stack downward from the top padding; each row is as tall as its tallest child plus
        // margins.
        for (int i = 0; i < lineNum; i++) {

            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            //遍历这一行的所有View
            int cnum = lineViews.size();
            for (int j = 0; j < cnum; j++) {
                View child = lineViews.get(j);
                // GONE children are left out of the row grouping, are not positioned, and
                // they do not advance curL.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Margins offset the child inside its slot, and the measured size sets its bounds.
                // For example, curL 10, leftMargin 4 and width 50 place the child at 14..64 and
                // move curL to 64 plus rightMargin.
                int lc = curL + lp.leftMargin;
                int tc = curT + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                curL += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
             //走完换行复原
            curL = getPaddingLeft();
            //走完累加下一行高度
            curT += lineHeight;
        }
    }
}
