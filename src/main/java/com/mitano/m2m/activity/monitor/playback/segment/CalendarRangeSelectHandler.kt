/*
 * Reacts to a day picked in the bottom dialog's calendar by writing it as text into the fragment's
 * view model and closing the dialog.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.BottomDialog

class CalendarRangeSelectHandler(
    private val fragment: CloudStorageFragment,
    private val dialog: BottomDialog,
) : CalendarView.OnCalendarRangeSelectListener {
    /**
     * Picks outside the allowed range are ignored.
     */
    override fun onCalendarSelectOutOfRange(calendar: Calendar?) = Unit

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) = Unit

    /**
     * isEnd is never read, so the dialog closes after the first pick; month 7 pads to 07 while 11
     * stays as is.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        calendar?.let {
            val year = calendar.year
            val month = calendar.month
            val day = calendar.day
            // Formats the selected date as yyyy-MM-dd.
            fragment.viewModel.tvCloudCalendar.value =
                "$year-${
                    if (month > 9) month else "0$month"
                }-${
                    if (day > 9) day else "0$day"
                }"
            dialog.dismiss()
        }
    }
}
