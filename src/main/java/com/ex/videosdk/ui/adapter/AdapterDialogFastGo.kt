/*
 * Binds the playback-speed option rows of a selection list. Each row shows its rate with an X
 * suffix and gets a selected or unselected style from its isSelect flag.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.databinding.LayoutItemFastGoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.setTextEx
import viewholder.ViewBindingHolder2

class AdapterDialogFastGo(data: MutableList<SelectFastGoBean>) :
    BaseBindingAdapter<LayoutItemFastGoBinding, SelectFastGoBean>(data) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder2, position: Int, item: SelectFastGoBean?
    ) {
        val viewbinding = holder.binding as LayoutItemFastGoBinding
        // A rate of 1.5 shows as 1.5X. A null item yields nullX, because toString on null gives
        // the text null.
        viewbinding.tvFastGo.setTextEx("${item?.rate.toString()}X")
        // Only an explicit true counts as selected; false, null or a null item all fall to the
        // else branch. Both branches set colour and background, so a recycled row is always
        // restyled.
        if (item?.isSelect==true){
            viewbinding.tvFastGo.setTextColor(getResourcesColor(ResourceIds.color.white))
            viewbinding.tvFastGo.background=getResourcesDra(ResourceIds.drawable.bg_change_color_10dp)
        }else{
            viewbinding.tvFastGo.setTextColor(getResourcesColor(ResourceIds.color.black))
            viewbinding.tvFastGo.background=getResourcesDra(ResourceIds.drawable.bg_corners_10dp_textgary)
        }
    }


}
