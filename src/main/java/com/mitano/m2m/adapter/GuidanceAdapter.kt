/*
 * Fills a guidance row: it loads the item's icon into iv_pic, center-cropped, and puts the title
 * into tv_msg. It also registers ll_item so that taps reach the adapter's child-click listener.
 */
package com.mitano.m2m.adapter

import app.glide.GlideHelper
import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mitano.m2m.R
import com.mitano.m2m.net.data.GuidanceData

class GuidanceAdapter(context: Context) :
    BaseQuickAdapter<GuidanceData.RowsBean,BaseViewHolder>(R.layout.item_guidance_show)
{
    var context: Context

    init {
        this.context = context
    }
    override fun convert(helper: BaseViewHolder?, item: GuidanceData.RowsBean?) {
        // A null holder gives a null view, and image loading is skipped.
        val iv:ImageView? = helper?.getView(R.id.iv_pic)
        if (iv != null)
            GlideHelper.with(context)
                .load(item?.icon)
                .centerCrop()
                .into(iv)
        helper?.setText(R.id.tv_msg,item?.title)
        helper?.addOnClickListener(R.id.ll_item)
    }
}
