/*
 * Binds livestream rows: cover, room name, view count and subtitle. For a room with a start time
 * that has not started, it may show a start label and forces the view count to "0观看".
 * parseDateFormat turns the "yyyy-MM-dd HH:mm:ss" start string into a Calendar in the device's
 * default time zone. The label is shown only when that time is still in the future.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import com.mitano.m2m.databinding.ItemLiveStreamBinding
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.net.data.livestream.LivestreamDiff
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ViewBindingHolder
import app.glide.GlideHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class LivestreamAdapter : BaseListAdapter<Livestream, ItemLiveStreamBinding>(
    LivestreamDiff(),
    { inflater,parent ->
        ItemLiveStreamBinding.inflate(inflater , parent ,false)
    }
){

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemLiveStreamBinding>,
        item: Livestream?,
        position: Int
    ) {
        item ?: return
        with(holder.viewBinding){
            GlideHelper.with(ivCover.context).load(item.coverImage).defaultTransform().into(ivCover)
            tvRoomName.text = item.roomName
            tvHotDesc.text = "${item.views}观看"
            tvSubtitle.text = item.roomSubtitle

            //开播时间
            tvPublishTime.text = ""
            // The publish label is cleared first so a recycled row never shows an old start time.
            val startTime = item.startedAt
            //直播开始时间不为空 并且 没直播
            if (BaseUtils.notEmpty(startTime) && !(item.isStarted())){
                startTime?.let {
                   val calendar = parseDateFormat(it)
                    val nowCalendar = Calendar.getInstance()
                    // A start time already past leaves the label empty, though the view count is
                    // still zeroed below.
                    if (calendar.timeInMillis > nowCalendar.timeInMillis){
                        val mstr = "onBindViewHolder: 0" +(calendar.get(Calendar.MONTH)+1)
                        // Each field is zero-padded to two digits. Calendar months are zero-based,
                        // so MONTH 2 prints "03", and hour 9, minute 5 prints "09:05".
                        tvPublishTime.text = "${if (calendar.get(Calendar.MONTH)+1 > 9 ) (calendar.get(Calendar.MONTH) + 1) else "0${calendar.get(Calendar.MONTH)+1}"}月${if (calendar.get(Calendar.DATE) > 9 ) calendar.get(Calendar.DATE) else "0${calendar.get(Calendar.DATE)}"}日 ${if (calendar.get(Calendar.HOUR_OF_DAY) > 9 ) calendar.get(Calendar.HOUR_OF_DAY) else "0${calendar.get(Calendar.HOUR_OF_DAY)}"}:${if (calendar.get(Calendar.MINUTE) > 9 ) calendar.get(Calendar.MINUTE) else "0${calendar.get(Calendar.MINUTE)}"}开播"
                    }
                }
                tvHotDesc.text = "0观看"

            }
        }
    }

    // A new SimpleDateFormat is built per call. A string not matching the pattern makes parse
    // throw ParseException.
    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }
}
