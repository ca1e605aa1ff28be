/*
 * Binds cloud monitor event rows. Each row gets its data-binding item, a fixed type icon, the
 * event id as its label and a rounded thumbnail. The single index currentPosition decides which
 * row's play button shows the playing image. setCurPosition changes that index and refreshes the
 * whole list, so only one row is highlighted at a time, and -1 highlights none.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.glide.GlideHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorEventBinding
import com.mitano.m2m.net.data.MonitorCloudEventListData

class MonitorEventAdapter (
    var currentPosition: Int = -1
) : BaseQuickAdapter<MonitorCloudEventListData, DataBindingHolder<ItemMonitorEventBinding>>() {

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: DataBindingHolder<ItemMonitorEventBinding>, position: Int, item: MonitorCloudEventListData?) {
    holder.binding.item=item
    holder.binding.ivIcon.setBackgroundResource(R.mipmap.monitor_event_type_icon);
    item?.run {
      holder.binding.tvType.setText(item.eventId)
      context.let { GlideHelper.with(it).load(item.thumbnailUrl).roundCorners(10).into(holder.binding.ivThumbnail) }
      // The play button is hidden only when the URL is exactly the empty string; a null URL still
      // leaves it visible, because null != "" is true.
      holder.binding.ivPlay.isVisible = item.thumbnailUrl != ""
    }
    // the selected row shows the "playing" icon
    if (currentPosition == position) {
      context.let { GlideHelper.with(it).load(R.mipmap.icon_music_circular_play).into(holder.binding.ivPlay) }
    } else {
      context.let { GlideHelper.with(it).load(R.mipmap.icon_music_circular).into(holder.binding.ivPlay) }
    }
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorEventBinding> {
    return DataBindingHolder(R.layout.item_monitor_event, parent)
  }


  /**
   * Any index outside the list, such as -1, leaves every row unhighlighted. The full refresh is
   * used because both the previously selected row and the new one must rebind.
   */
  fun setCurPosition(position: Int) {
    currentPosition = position
    notifyDataSetChanged()
  }


}
