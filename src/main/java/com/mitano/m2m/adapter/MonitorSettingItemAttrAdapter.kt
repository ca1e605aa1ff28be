/*
 * Shows the choices of one setting as rows and ticks the row whose value string equals the
 * selected value. The selected value is a plain field, so setting it alone redraws nothing.
 * Callers change value and then refresh the adapter, as the setting item adapter does on a click.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemMonitorSettingItem2AttrBinding
import com.mitano.m2m.net.data.ItemSetAttributes

class MonitorSettingItemAttrAdapter(
  var list: List<ItemSetAttributes> = ArrayList(),
  var value:Int = 0
) : BaseQuickAdapter<ItemSetAttributes, DataBindingHolder<ItemMonitorSettingItem2AttrBinding>>(list) {
  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: DataBindingHolder<ItemMonitorSettingItem2AttrBinding>, position: Int, item: ItemSetAttributes?) {
    holder.binding.item=item
    // no divider after the last row
    holder.binding.view.isVisible=position!=list.size-1
    item?.run {
      // The values are compared as strings, so "1" matches value 1 but "01" does not.
      if (item.value==value.toString()){
        holder.binding.switchButton.visibility= View.VISIBLE
      }else{
        // INVISIBLE rather than GONE keeps the tick's space, so rows line up whether they are
        // selected or not.
        holder.binding.switchButton.visibility= View.INVISIBLE
      }
    }

  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorSettingItem2AttrBinding> {
    return DataBindingHolder(R.layout.item_monitor_setting_item2_attr, parent)
  }

}
