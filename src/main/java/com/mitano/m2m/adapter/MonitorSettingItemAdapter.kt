/*
 * Renders a settings page that mixes two row kinds: switch rows for setType 1 and choice rows with
 * a nested attribute list for any other setType. Both kinds report a user change through
 * onClickSettingItem.btn, passing the item and the new value. They also pass a callback that
 * receives a value string and restores the shown state from it, so the caller can confirm or undo
 * the change. Each time a choice row binds, the shared monitorSettingItemAttrAdapter field is
 * replaced.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.setting.MonitorSettingItemActivity
import com.mitano.m2m.databinding.ItemMonitorSettingItem2Binding
import com.mitano.m2m.databinding.ItemMonitorSettingItemBinding
import com.mitano.m2m.net.data.ItemSetAttributes
import com.mitano.m2m.net.data.MonitorSettingItemData
import com.mitano.m2m.utils.BaseUtils
import com.suke.widget.SwitchButton

class MonitorSettingItemAdapter(
  val onClickSettingItem: MonitorSettingItemActivity.OnClickSettingItem
) : BaseMultiItemAdapter<MonitorSettingItemData>() {
  /**
   * This field is overwritten on every bind of a type-2 row and becomes null when that row has no
   * setAttributes. With several choice rows, only the most recently bound nested adapter is kept
   * here.
   */
  var monitorSettingItemAttrAdapter: MonitorSettingItemAttrAdapter? = null

  init {
    // type 1: on/off switch
    addItemType(1,object : OnMultiItemAdapterListener<MonitorSettingItemData, DataBindingHolder<ItemMonitorSettingItemBinding>> {
      override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorSettingItemBinding> {
        return DataBindingHolder(R.layout.item_monitor_setting_item, parent)
      }
      override fun onBind(holder: DataBindingHolder<ItemMonitorSettingItemBinding>, position: Int, item: MonitorSettingItemData?) {
        item?.run {
          holder.binding.tvText.setText(item.name)
          // Only the string "0" means off; any other value, including null, turns the switch on.
          if (item.value == "0") {
            holder.binding.switchButton.isChecked = false
          } else {
            holder.binding.switchButton.isChecked = true
          }
          holder.binding.tvSubTitle.setText(item.subTitle)
          holder.binding.tvSubTitle.isVisible = BaseUtils.notEmpty(item.subTitle)
        }
        // The listener is replaced on every bind, so it reports changes for the item this holder
        // currently shows.
        holder.binding.switchButton.setOnCheckedChangeListener(SwitchButton.OnCheckedChangeListener { buttonView, isChecked ->
          item?.run { onClickSettingItem.btn(item, if (isChecked) 1 else 0) {
            // The callback string sets the final switch state by the same rule as binding: "0" is
            // off and anything else is on. This lets a rejected change be reverted.
            if (it == "0") {
              holder.binding.switchButton.isChecked = false
            } else {
              holder.binding.switchButton.isChecked = true
            }
          } }
        })
      }
    // type 2: choice from a list of attributes
    }).addItemType(2,object : OnMultiItemAdapterListener<MonitorSettingItemData, DataBindingHolder<ItemMonitorSettingItem2Binding>> {
      override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMonitorSettingItem2Binding> {
        return DataBindingHolder(R.layout.item_monitor_setting_item2, parent)
      }

      @SuppressLint("NotifyDataSetChanged")
      override fun onBind(holder: DataBindingHolder<ItemMonitorSettingItem2Binding>, position: Int, item: MonitorSettingItemData?) {
        item?.run {
          holder.binding.tvText.setText(item.name)
          // A new layout manager and nested adapter are created on every bind, so the attribute
          // list is rebuilt each time the row is shown.
          val layoutManager = LinearLayoutManager(context)
          layoutManager.orientation = LinearLayoutManager.VERTICAL
          holder.binding.recyclerView.layoutManager = layoutManager
          // A null value starts the selection at 0. For example, value "2" ticks the attribute
          // whose value string is "2".
          monitorSettingItemAttrAdapter = item.setAttributes?.let { MonitorSettingItemAttrAdapter(it, item.value?.toInt() ?: 0) }
          holder.binding.recyclerView.adapter = monitorSettingItemAttrAdapter
          monitorSettingItemAttrAdapter?.setOnItemClickListener { adapter, view, position ->
            val attrAdapter = adapter as MonitorSettingItemAttrAdapter
            // An attribute whose value is null is ignored, because the safe-call chain skips the
            // let block.
            val itemSetAttributes=adapter.getItem(position) as ItemSetAttributes?
            itemSetAttributes?.value?.toInt()?.let {
              // The tick moves at once, before btn reports the change. The callback then applies
              // the value it receives, so "3" becomes 3 and the caller can confirm or roll back
              // the choice.
              attrAdapter.value=it
              attrAdapter.notifyDataSetChanged()
              onClickSettingItem.btn(item, it){
                attrAdapter.value=it.toInt()
                attrAdapter.notifyDataSetChanged()
              }
            }
          }

        }
      }
    }).onItemViewType { position, list ->
      val setType=list[position].setType
      // Only setType 1 gets the switch layout; every other setType falls to the choice layout.
      if (setType==1){
        return@onItemViewType 1
      }else{
        return@onItemViewType 2
      }
    }
  }
}
