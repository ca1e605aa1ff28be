package com.mitano.m2m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitano.m2m.net.data.PlaybackFile;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

public class MonitorVideoHistoryView extends View {
    Paint barPaint;
    Paint linePaint;
    Paint videoPaint;
    Long endTime = 0L;
    List<PlaybackFile> listData;

    public MonitorVideoHistoryView(Context context) {
        super(context);
        init(context);
    }

    public MonitorVideoHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonitorVideoHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MonitorVideoHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        barPaint = new Paint();
        // Light grey fills the bar background, the 1dp grey paint draws the bottom rule, and
        // orange fills the file segments.
        barPaint.setColor(Color.parseColor("#DFDFDF"));
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(BaseUtils.INSTANCE.dip2px(1, context));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        videoPaint = new Paint();
        videoPaint.setColor(Color.parseColor("#FBA44A"));
        videoPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(width - BaseUtils.INSTANCE.dp2px(8), 0, width, height, barPaint);
        // Until listData has been set no files are drawn.
        if (listData != null)
        for (PlaybackFile item : listData) {
            // With endTime still at 0, onDraw ends here, before any segment and before the bottom
            // line is drawn.
            if (endTime == 0) {
                return;
            }
            // A file that ends before it starts also ends the whole draw, which skips the rest of
            // the list and the bottom line.
            if (item.getEnd_time() < item.getStart_time()) {
                return;
            }
            // The view spans 3600 time units up to endTime, with later times higher. With height
            // 600, a start 1800 before endTime gives topY 300.
            long topY = (endTime - item.getStart_time()) * height / 3600;

            // Here end_time is at or after start_time, so bottomY is never larger than topY.
            long bottomY = (endTime - item.getEnd_time()) * height / 3600;
            canvas.drawRect(width - BaseUtils.INSTANCE.dp2px(8), topY, width, bottomY, videoPaint);
        }

        canvas.drawLine(0, height - BaseUtils.INSTANCE.dp2px(7), width, height - BaseUtils.INSTANCE.dp2px(7), linePaint);
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setListData(List<PlaybackFile> listData) {
        this.listData = listData;
    }

}
