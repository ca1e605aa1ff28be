/*
 * Fills a device-type row from a list supplied at construction. It loads img into iv_pic without
 * cropping, sets the name into tv_msg and registers ll_item for the adapter's child-click
 * listener.
 */
package com.mitano.m2m.adapter

import app.glide.GlideHelper
import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.HomeDeviceTypeData

class HomeDeviceTypeAdapter(context: Context,list: MutableList<HomeDeviceTypeData>) :
    BaseQuickAdapter<HomeDeviceTypeData, BaseViewHolder>(R.layout.item_index_device_type,list)
{
    var context: Context
    init {
        this.context = context
    }
    override fun convert(helper: BaseViewHolder?, item: HomeDeviceTypeData?) {
        // The image request runs only when a holder provides the view.
        var iv:ImageView? = helper?.getView(R.id.iv_pic)
        if (iv != null)
            GlideHelper.with(context)
                .load(item?.img)
                .into(iv!!)
        helper?.setText(R.id.tv_msg,item?.name)
        helper?.addOnClickListener(R.id.ll_item)
    }
}
