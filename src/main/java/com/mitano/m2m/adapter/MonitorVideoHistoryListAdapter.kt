/*
 * Lists PlaybackFile segments as "HH:mm - HH:mm" rows and highlights the row at currentPosition
 * with the ivWave icon and a different background. The layout receives the click handler, the item
 * and its position, so its click bindings can pass the row's position. setCurPosition moves the
 * highlight and rebinds every row, which clears the old highlight.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment
import com.mitano.m2m.databinding.ItemMonitorVideoHistoryListBinding
import com.mitano.m2m.net.data.PlaybackFile
import java.util.Calendar

class MonitorVideoHistoryListAdapter(
    list: List<PlaybackFile>,
    val click: LocalStorageFragment.OnClickVideoHistoryList,
    var currentPosition: Int = -1
) :
    BaseQuickAdapter<PlaybackFile, DataBindingHolder<ItemMonitorVideoHistoryListBinding>>(list) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorVideoHistoryListBinding>,
        position: Int,
        item: PlaybackFile?
    ) {

        holder.binding.click = click
        holder.binding.item = item
        holder.binding.position = position
        item?.run {
            // start_time and end_time are in seconds, and getCalendar turns them into
            // default-time-zone calendars.
            val calendarStart = getCalendar(start_time)
            val calendarEnd = getCalendar(end_time)

            // Each hour and minute under 10 is zero-padded, so a start of 8:05 and an end of 8:35
            // give "08:05 - 08:35".
            val calendarStartHour = if (calendarStart.get(Calendar.HOUR_OF_DAY) > 9) {
                calendarStart.get(Calendar.HOUR_OF_DAY).toString()
            } else {
                "0" + calendarStart.get(Calendar.HOUR_OF_DAY)
            }
            val calendarStartMinute = if (calendarStart.get(Calendar.MINUTE) > 9) {
                calendarStart.get(Calendar.MINUTE).toString()
            } else {
                "0" + calendarStart.get(Calendar.MINUTE)
            }


            val calendarEndHour = if (calendarEnd.get(Calendar.HOUR_OF_DAY) > 9) {
                calendarEnd.get(Calendar.HOUR_OF_DAY).toString()
            } else {
                "0" + calendarEnd.get(Calendar.HOUR_OF_DAY)
            }
            val calendarEndMinute = if (calendarEnd.get(Calendar.MINUTE) > 9) {
                calendarEnd.get(Calendar.MINUTE).toString()
            } else {
                "0" + calendarEnd.get(Calendar.MINUTE)
            }


            holder.binding.tvText.text =
                "$calendarStartHour:$calendarStartMinute - $calendarEndHour:${calendarEndMinute}"
            // The play icon is loaded on every bind, including rows where ivWave is then hidden
            // below.
            Glide.with(GlobalApplication.getContext()).load(R.drawable.video_play_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.ivWave)

        }



        holder.binding.run {

            // Both branches set visibility and background, because a recycled holder keeps the
            // previous row's state.
            if (currentPosition == position) {
                ivWave.visibility = View.VISIBLE
                llBg.setBackgroundResource(R.drawable.item_bg_33_bg)
            } else {
                ivWave.visibility = View.GONE
                llBg.setBackgroundResource(R.drawable.item_bg_22_bg)

            }
        }

    }

    fun setCurPosition(position: Int) {
        currentPosition = position
        // The previous position is overwritten above, so the full refresh is what rebinds the
        // formerly highlighted row and clears it.
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorVideoHistoryListBinding> {
        return DataBindingHolder(R.layout.item_monitor_video_history_list, parent)
    }

    private fun getCalendar(time: Long): Calendar {

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time.times(1000L)
        return calendar
    }
}
