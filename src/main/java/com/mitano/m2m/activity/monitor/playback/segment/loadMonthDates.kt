/*
 * Asks the device which days of a month have recordings and caches the raw reply in dateDataSet
 * under stringDate. It then marks those days on the dialog's calendar through convertDate. Both
 * return paths close the wait dialog.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.databinding.DialogMonitorCalendarBinding
import com.mitano.m2m.utils.BaseUtils
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 加载日历数据
 */
fun loadMonthDates(fragment: LocalStorageFragment, stringDate: String, binding: DialogMonitorCalendarBinding, year: Int, month: Int) {
    val monthDates = Command.getMonthDates(0, stringDate)
    val reply = fragment.sendCmd(fragment.id, monthDates)
    // An empty reply returns early and leaves the cache unchanged.
    if (!BaseUtils.notEmpty(reply)) {
        WaitDialog.dismiss()
        return
    }
    fragment.dateDataSet[stringDate] = reply
    // A reply that convertDate cannot read, or one without video_list, clears the marks with an
    // empty map.
    binding.calendar.setSchemeDate(fragment.convertDate(reply, year, month) ?: java.util.HashMap())
    WaitDialog.dismiss()
}
