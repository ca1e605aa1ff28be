/*
 * Shows the no-storage panel when the reply is missing or reports a total of "0"; otherwise hides
 * it and loads video history for the selected date.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.view.View
import com.mitano.m2m.net.data.MonitorSdCardData
import com.kongzue.dialogx.dialogs.WaitDialog
import java.util.Calendar

internal suspend fun LocalStorageFragment.showSdCardResult(data: MonitorSdCardData?) {
    if (data == null || data.total == "0") {
        // 无存储卡
        binding.llNotStorage.visibility = View.VISIBLE
        WaitDialog.dismiss()
    } else {
        binding.llNotStorage.visibility = View.GONE
        // The selected day is moved to 23:59:59, its last second; the !! throws if viewModel.date
        // has no value.
        setVideoHistory(parseDateFormat(viewModel.date.value!!).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        })
    }
}
