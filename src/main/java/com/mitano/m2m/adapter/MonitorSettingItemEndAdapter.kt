/*
 * Shows a fixed list of strings given at construction. Each string is handed to the
 * item_monitor_setting_item_end layout through its data-binding item variable, and the adapter
 * adds no per-row logic of its own.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorSettingItemEndBinding

class MonitorSettingItemEndAdapter(list: List<String>) : BaseQuickAdapter<String, DataBindingHolder<ItemMonitorSettingItemEndBinding>>(list) {
  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: DataBindingHolder<ItemMonitorSettingItemEndBinding>, position: Int, item: String?) {
    // The layout's bindings alone decide how the string, or a null entry, is displayed.
    holder.binding.item=item
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorSettingItemEndBinding> {
    return DataBindingHolder(R.layout.item_monitor_setting_item_end, parent)
  }

}
