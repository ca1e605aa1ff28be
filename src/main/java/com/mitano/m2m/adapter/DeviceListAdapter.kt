/*
 * Binds HomeDeviceData2 records to rows inflated from item_device_notification, passing each
 * record straight to the layout's item variable so the layout's binding expressions render it. The
 * adapter is also a coroutine scope delegated to MainScope, so coroutines launched on it run on
 * the main dispatcher until the scope is cancelled.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemDeviceNotificationBinding
import com.mitano.m2m.net.data.HomeDeviceData2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class DeviceListAdapter(list: MutableList<HomeDeviceData2>) :
    BaseQuickAdapter<HomeDeviceData2, DataBindingHolder<ItemDeviceNotificationBinding>>(list),
    CoroutineScope by MainScope() {


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemDeviceNotificationBinding>,
        position: Int,
        item: HomeDeviceData2?
    ) {
        // A null item is passed through unchanged, leaving the layout expressions to deal with it.
        holder.binding.item = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemDeviceNotificationBinding> {
        return DataBindingHolder(R.layout.item_device_notification, parent)
    }
}
