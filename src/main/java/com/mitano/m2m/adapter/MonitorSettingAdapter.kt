/*
 * Lists monitor setting entries as text rows with an optional icon. Each row shows the entry name.
 * The icon is loaded through Glide only when BaseUtils.notEmpty accepts the icon value; otherwise
 * the image view is removed from the layout.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.glide.GlideHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorSettingBinding
import com.mitano.m2m.net.data.MonitorSettingData
import com.mitano.m2m.utils.BaseUtils

class MonitorSettingAdapter : BaseQuickAdapter<MonitorSettingData, DataBindingHolder<ItemMonitorSettingBinding>>() {
  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: DataBindingHolder<ItemMonitorSettingBinding>, position: Int, item: MonitorSettingData?) {
    // A null item leaves the recycled views untouched, so they keep whatever the holder showed
    // last.
    item?.run {
      holder.binding.tvText.setText(item.name)
      // Visibility is set in both branches because holders are reused. Without this, a row with no
      // icon could keep an earlier row's visible icon.
      when {
        BaseUtils.notEmpty(item.icon) -> {
          context.let { GlideHelper.with(it).load(item.icon).into(holder.binding.ivIcon) }
          holder.binding.ivIcon.visibility = View.VISIBLE
        }else ->{
          holder.binding.ivIcon.visibility = View.GONE
        }
      }
    }
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorSettingBinding> {
    return DataBindingHolder(R.layout.item_monitor_setting, parent)
  }

}
