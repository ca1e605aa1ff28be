/*
 * Turns a range-selection tap in the calendar view into a yyyy-MM-dd string in the activity view
 * model's tvCalendar value, then dismisses the bottom dialog holding the calendar.
 */
package com.mitano.m2m.activity.monitor

import android.annotation.SuppressLint
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.BottomDialog

class CalendarRangeSelectListener(
    private val activity: MonitorPreviewVideoActivity,
    private val dialog: BottomDialog,
): CalendarView.OnCalendarRangeSelectListener {
    @SuppressLint("SetTextI18n")
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        calendar?.let {
            val year = it.year
            val month = it.month
            // Values below 10 get a leading zero, so month 3 becomes 03 while month 11 stays 11;
            // day is padded the same way.
            val paddedMonth = if(month>9) month else "0${month}"
            val day = it.day
            val paddedDay = if(day > 9) day else "0${day}"
            activity.viewModel.tvCalendar.value = "${year}-${paddedMonth}-${paddedDay}"
            dialog.dismiss()
        }
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
    }

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
    }
}
