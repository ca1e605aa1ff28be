/*
 * Draws header rows for the monitor event list. Each MonitorCloudEventHeadData is passed to the
 * item_monitor_event_head layout through its data-binding item variable, so the adapter itself
 * only inflates that layout and assigns the item.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorEventHeadBinding
import com.mitano.m2m.net.data.MonitorCloudEventHeadData

class MonitorEventHeadAdapter : BaseQuickAdapter<MonitorCloudEventHeadData, DataBindingHolder<ItemMonitorEventHeadBinding>>() {

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: DataBindingHolder<ItemMonitorEventHeadBinding>, position: Int, item: MonitorCloudEventHeadData?) {
    // Everything shown in the row comes from the layout's own bindings on this variable; nothing
    // else is set per position.
    holder.binding.item=item
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorEventHeadBinding> {
    return DataBindingHolder(R.layout.item_monitor_event_head, parent)
  }

}
