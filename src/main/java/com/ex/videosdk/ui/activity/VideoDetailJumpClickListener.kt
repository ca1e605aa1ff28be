/*
 * Handles a tap on the detail list. It stores the position, then asks the SDK singleton to open
 * the video detail list, passing a JSON VideoDetailBean that carries only the tapped item's video
 * id.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import listener.ItemClickListener

internal class VideoDetailJumpClickListener(
    private val activity: TvDetailListActivity,
    private val jumpActivity: TvDetailListActivity
) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.adapterTvDetail.selectPosition = position
        BCVideoSDK.getInstance().jumpVideoDetailList(
            jumpActivity,
            toJson(
                VideoDetailBean(
                    video_id = activity.adapterTvDetail.getItem(position)?.video_id
                        ?: 0
                )
            )
        )
    }
}
