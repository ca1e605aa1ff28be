/*
 * Builds the hour-by-hour recording list for one day. It sends a getDayTimeBlocks2 request for the
 * calendar's date and parses file_list into PlaybackFile entries. Only entries with file_type 0 go
 * into fragment.playbacks, but every parsed entry is sorted into 24 hour cells. The cells, with
 * the index of the first non-empty one, go to updateVideoHistoryList on the main dispatcher. Any
 * exception is logged and only closes the wait dialog.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.util.Log
import com.alibaba.fastjson.JSON
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.net.data.MonitorVideoHistoryData
import com.mitano.m2m.net.data.PlaybackFile
import com.kongzue.dialogx.dialogs.WaitDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置视频列表
 */
fun CoroutineScope.setVideoHistory(calendar: Calendar, fragment: LocalStorageFragment) {
    try {
        val date = Date(calendar.timeInMillis)
        val dayTimeBlocks2 = Command.getDayTimeBlocks2(0, date)
        val reply = fragment.sendCmd(fragment.id, dayTimeBlocks2)
        val jsonObject = JSON.parseObject(reply)
        val dataArrayStr = jsonObject.get("file_list").toString()
        val result = JSON.parseArray(dataArrayStr, PlaybackFile::class.java)
        fragment.playbacks.clear()
        result?.forEach { file ->
            if (file.file_type == 0) {
                fragment.playbacks.add(file)
            }
        }
        // 构造小时列表
        val instance = Calendar.getInstance()
        instance.timeInMillis = calendar.timeInMillis
        val timeCells = ArrayList<MonitorVideoHistoryData>()
        var position = -1
        // Walks backward from the calendar's hour, for example 23:59:59: cell 0 is hour 23 and
        // cell 23 is hour 0. A file starting at 08:15 lands in cell 15. Only the hour of day is
        // compared, not the date. position ends up as the first cell with files, which is the
        // latest hour with recordings.
        for (i in 0 until 24) {
            val playbacks = ArrayList<PlaybackFile>()
            val instanceTemp = Calendar.getInstance()
            for (file in result!!) {
                instanceTemp.timeInMillis = file.start_time * 1000L
                if (instance[Calendar.HOUR_OF_DAY] == instanceTemp[Calendar.HOUR_OF_DAY]) {
                    playbacks.add(file)
                }
            }
            if (playbacks.isNotEmpty() && position == -1) {
                position = i
            }
            val historyData = MonitorVideoHistoryData(playbacks, instance.timeInMillis / 1000)
            timeCells.add(historyData)
            // Each step moves back one hour and sets the clock to :59:59, so every cell's
            // timestamp is the last second of its hour.
            instance[Calendar.HOUR_OF_DAY] = instance[Calendar.HOUR_OF_DAY] - 1 // 每次循环回退一小时
            instance[Calendar.MINUTE] = 59
            instance[Calendar.SECOND] = 59
        }
        launch(Dispatchers.Main) {
            fragment.updateVideoHistoryList(timeCells, position)
        }
        WaitDialog.dismiss()
    } catch (e: Exception) {
        Log.e(fragment.TAG, "setVideoHistory: $e", e)
        WaitDialog.dismiss()
    }
}
