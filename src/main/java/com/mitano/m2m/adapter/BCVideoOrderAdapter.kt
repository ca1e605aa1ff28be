/*
 * Lists video order records, filling each row through data binding, so the layout's expressions
 * decide which fields show and how.
 */
package com.mitano.m2m.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ItemBcVideoOrderBinding
import com.mitano.m2m.net.data.BCVideoOrderData

class BCVideoOrderAdapter : BaseQuickAdapter<BCVideoOrderData, DataBindingHolder<ItemBcVideoOrderBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ItemBcVideoOrderBinding>, position: Int, item: BCVideoOrderData?) {
        // Assigning the item drives all of the row's content, and a null item is passed to the
        // binding unchanged.
        holder.binding.item = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemBcVideoOrderBinding> {
        return DataBindingHolder(R.layout.item_bc_video_order, parent)
    }
}
