/*
 * Lists cloud-stored video segments, showing each one's span as "HH:mm - HH:mm" and highlighting
 * the segment currently playing. Each row binds the click handler, item and position into the
 * layout, so a tap can report which segment was chosen. setCurPosition moves the highlight and
 * redraws the list. The selected row shows the wave image and a different background.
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
import com.mitano.m2m.activity.monitor.playback.segment.CloudStorageFragment
import com.mitano.m2m.databinding.ItemMonitorCloudVideoHistoryListBinding
import com.mitano.m2m.net.data.MonitorVideoListData
import java.util.Calendar

/**
 * The default of -1 leaves every row unhighlighted.
 */
class MonitorCloudVideoHistoryListAdapter(
    var currentPosition: Int = -1,//当前视频位置
    val click: CloudStorageFragment.OnClickVideoHistoryList
    ) : BaseQuickAdapter<MonitorVideoListData.MonitorVideoData, DataBindingHolder<ItemMonitorCloudVideoHistoryListBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemMonitorCloudVideoHistoryListBinding>,
        position: Int,
        item: MonitorVideoListData.MonitorVideoData?
    ) {
        holder.binding.click = click
        holder.binding.item = item
        holder.binding.position = position
        item?.apply {
            // start_time and end_time are taken as seconds and converted in the device's default
            // time zone.
            val cStart = getCalendar(start_time.toLong())
            val cEnd = getCalendar(end_time.toLong())
            // Single-digit values get a leading zero: hour 7 becomes "07", while 12 stays "12".
            val startHour: String =
                if (cStart[Calendar.HOUR_OF_DAY] > 9) cStart[Calendar.HOUR_OF_DAY].toString() else "0" + cStart[Calendar.HOUR_OF_DAY]
            val startMinute: String =
                if (cStart[Calendar.MINUTE] > 9) cStart[Calendar.MINUTE].toString() else "0" + cStart[Calendar.MINUTE]
            val startSecond: String =
                if (cStart[Calendar.SECOND] > 9) cStart[Calendar.SECOND].toString() else cStart[Calendar.SECOND].toString()
            val endHour: String =
                if (cEnd[Calendar.HOUR_OF_DAY] > 9) cEnd[Calendar.HOUR_OF_DAY].toString() else "0" + cEnd[Calendar.HOUR_OF_DAY]
            val endMinute: String =
                if (cEnd[Calendar.MINUTE] > 9) cEnd[Calendar.MINUTE].toString() else "0" + cEnd[Calendar.MINUTE]
            val endSecond: String =
                if (cEnd[Calendar.SECOND] > 9) cEnd[Calendar.SECOND].toString() else cEnd[Calendar.SECOND].toString()
            // Only hours and minutes appear, e.g. 08:05:30 to 08:10:02 shows "08:05 - 08:10".
            holder.binding.tvText.text = "$startHour:$startMinute - $endHour:$endMinute"
            // The image is loaded for every non-null row; the visibility set below decides whether
            // it shows.
            Glide.with(GlobalApplication.getAppContext()).load(
                R.drawable.bluetooth_connected
            ).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.ivWave)
        }
        // This runs even for a null item, so a recycled row always gets its highlight reset.
        if (currentPosition == position){
            holder.binding.ivWave.visibility = View.VISIBLE
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_base)
        }else{
            holder.binding.ivWave.visibility = View.GONE
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_video_not_selected)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMonitorCloudVideoHistoryListBinding> {
        return DataBindingHolder(R.layout.item_monitor_cloud_video_history_list, parent)
    }

    private fun getCalendar(time: Long): Calendar {
        val mCalendar = Calendar.getInstance()
        // Converts seconds to milliseconds, e.g. 90 becomes 90000; the Long multiplication keeps
        // large values from overflowing.
        val timestamp = time * 1000
        mCalendar.timeInMillis = timestamp
        return mCalendar
    }

    fun setCurPosition(position: Int){
        this.currentPosition = position
        // A full refresh is needed since the previously highlighted row also changes and its
        // position is already overwritten.
        notifyDataSetChanged()
    }
}
