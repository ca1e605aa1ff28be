/*
 * Opens the video detail list for a clicked video by sending a VideoDetailBean built from just its
 * video_id as JSON. The position argument is unused.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson

class TvVideoClickAction(val fragment: TvListFragment) :
    Function2<BaseListBean.BaseVideoBean, Int, Unit> {
    override fun invoke(videoBean: BaseListBean.BaseVideoBean, position: Int) {
        BCVideoSDK.instance.jumpVideoDetailList(
            fragment,
            VideoDetailBean(video_id = videoBean.video_id).toJson()
        )
    }
}
