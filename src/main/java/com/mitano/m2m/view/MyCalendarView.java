/*
 * A CalendarView whose onInterceptTouchEvent always returns true, so it takes every touch event
 * for itself and none reaches its child views.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;

public class MyCalendarView extends CalendarView {

    public MyCalendarView(@NonNull Context context) {
        super(context);
    }

    public MyCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
