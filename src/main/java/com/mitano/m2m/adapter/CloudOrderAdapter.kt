/*
 * Lists cloud order records, with each row's content set entirely by data binding from the item.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemCloudOrderBinding
import com.mitano.m2m.net.data.CloudOrderData

class CloudOrderAdapter : BaseQuickAdapter<CloudOrderData, DataBindingHolder<ItemCloudOrderBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ItemCloudOrderBinding>, position: Int, item: CloudOrderData?) {
        // The layout's binding expressions read this item, and a null item is passed through
        // unchanged.
        holder.binding.item = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemCloudOrderBinding> {
        return DataBindingHolder(R.layout.item_cloud_order, parent)
    }


}
