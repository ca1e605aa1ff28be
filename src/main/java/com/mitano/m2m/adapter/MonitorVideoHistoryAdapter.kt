/*
 * Binds each MonitorVideoHistoryData row to an hour slot derived from its endTime. The row gets a
 * start-hour label, an "HH:00 - HH:00" range to the next hour, and the video list and end time
 * passed to the videoHis view. A segment count is shown only when the list is non-empty.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorVideoHistoryBinding
import com.mitano.m2m.net.data.MonitorVideoHistoryData
import java.util.Calendar

class MonitorVideoHistoryAdapter :
    BaseQuickAdapter<MonitorVideoHistoryData, DataBindingHolder<ItemMonitorVideoHistoryBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorVideoHistoryBinding>,
        position: Int,
        item: MonitorVideoHistoryData?
    ) {
        item?.run {
            val calendar = Calendar.getInstance()
            // endTime is in seconds and is scaled to milliseconds, and the hour is read in the
            // device's default time zone.
            calendar.timeInMillis = endTime!!.times(1000L)
            val index = calendar.get(Calendar.HOUR_OF_DAY)
            // Hours 0 to 9 get a leading zero, so hour 7 gives "07" and hour 9 gives "09", while
            // 10 and above are used as is.
            val startHour = if (calendar.get(Calendar.HOUR_OF_DAY) > 9) {
                calendar.get(Calendar.HOUR_OF_DAY)
            } else {
                "0" + calendar.get(Calendar.HOUR_OF_DAY)
            }
            holder.binding.textView89.text = "${startHour}:00"
            holder.binding.videoHis.setListData(videoList)
            holder.binding.videoHis.setEndTime(endTime)
            // The range ends at the next hour, padded the same way, so hour 9 gives "09:00 -
            // 10:00".
            val endHour =
                if (calendar.get(Calendar.HOUR_OF_DAY) + 1 > 9) {
                    calendar.get(Calendar.HOUR_OF_DAY) + 1
                } else {
                    "0" + (calendar.get(Calendar.HOUR_OF_DAY) + 1)
                }
            holder.binding.tv1.text = "${startHour}:00 - ${endHour}:00"
            videoList?.let {
                val size = it.size
                holder.binding.tv2.text = "${it.size}个片段"
                // llTv is hidden for an empty list, so a count of zero segments is never shown.
                holder.binding.llTv.visibility = if (size > 0) View.VISIBLE else View.GONE

            }

        }


    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorVideoHistoryBinding> {
        return DataBindingHolder(R.layout.item_monitor_video_history, parent)
    }
}
