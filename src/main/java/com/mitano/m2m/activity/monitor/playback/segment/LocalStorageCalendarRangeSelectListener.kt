/*
 * Handles range-select callbacks from the calendar view. A picked day is written into the
 * fragment's tvCalendar as a zero-padded year-month-day string, and the bottom dialog is closed. A
 * null calendar leaves the dialog open, and the out-of-range callbacks do nothing.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * 显示日期选择器对话框的绑定回调
 */
class LocalStorageCalendarRangeSelectListener(private val fragment: LocalStorageFragment, private val dialog: BottomDialog) : CalendarView.OnCalendarRangeSelectListener {
    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {}

    override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {}

    override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
        if (calendar != null) {
            // 将年月日拼接为 xxxx-xx-xx 格式的日期字符串
            val year = calendar.year
            val month = calendar.month
            val day = calendar.day
            // Pads single digits only, so year 2024, month 3 and day 15 give "2024-03-15", while
            // 12 stays "12".
            val paddedMonth = if (month > 9) month else "0$month"
            val paddedDay = if (day > 9) day else "0$day"

            fragment.viewModel.tvCalendar.value = "${year}-${paddedMonth}-${paddedDay}"
            // 选完日期关闭窗口
            dialog.dismiss()
        }
    }
}
