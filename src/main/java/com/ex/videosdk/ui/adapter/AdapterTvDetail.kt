/*
 * Binds the rows of a detail list of shows: image, title, episode total, tags and introduction.
 * Each row also has a watch button and a follow button whose text, icon and colour depend on
 * is_favorites.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.bean.TvDetaiListlBean
import com.ex.videosdk.databinding.LayoutItemTvDetailBinding
import com.ex.videosdk.ext.setDrawable
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx
import viewholder.ViewBindingHolder2

class AdapterTvDetail(data: MutableList<TvDetaiListlBean.DetailList>) :
    BaseBindingAdapter<LayoutItemTvDetailBinding, TvDetaiListlBean.DetailList>(data) {

    /** The row whose watch or follow button was tapped last. */
    var selectPosition = -1

    override fun onBindViewHolder(
        holder: ViewBindingHolder2, position: Int, item: TvDetaiListlBean.DetailList?
    ) {
        val viewbinding = holder.binding as LayoutItemTvDetailBinding
        viewbinding.apply {
            ivItemTvDetailImg.load(item?.logo_img)
            tvItemTvDetailTitle.text = item?.video_title
            tvItemTvDetailNum.text = "全" + item?.video_total + "集"
            // joinToString uses its default comma-and-space separator, and each comma is then
            // swapped for a space. Tags [A, B] become A, B and then A  B with two spaces. Commas
            // inside a tag are replaced too.
            tvItemTvDetailTag.text =
                item?.tag_list?.joinToString { it }?.replace(",", " ")
            tvItemTvDetailIntroduce.text = item?.introduce
            tvItemTvDetailWatched.setTextEx("立即观看").setDrawable(
                leftId = ResourceIds.mipmap.icon_play_black, leftSize = 15, rightSize = 15, totalSize = 0
            )
            // Only is_favorites equal to 0 shows the unfollowed state, with the add icon, sizes of
            // 20 and black text. Any other value, including null from a null item, shows the
            // followed text with no left icon, sizes of 0 and main_header_login_color.
            tvItemTvDetailChasing.setTextEx(if (item?.is_favorites == 0) "追" else "已追")
                .setDrawable(
                    leftId = if (item?.is_favorites == 0) ResourceIds.mipmap.icon_add_list else 0,
                    leftSize = if (item?.is_favorites == 0) 20 else 0,
                    rightSize = if (item?.is_favorites == 0) 20 else 0,
                    totalSize = 0
                ).setTextColor(
                    if (item?.is_favorites == 0) getResourcesColor(ResourceIds.color.black)
                    else getResourcesColor(ResourceIds.color.main_header_login_color)
                )
        }
    }


}
