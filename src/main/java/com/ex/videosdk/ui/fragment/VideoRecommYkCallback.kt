/*
 * On the view-all click, pauses the fragment's player if there is one. It then opens the detail
 * list with the fragment's own videoDetail, not the clicked videoInfo.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import ui.player.ClickCallBack

class VideoRecommYkCallback(val fragment: VideoRecommYkFragment) : ClickCallBack {
    override fun onViewAllClick(videoInfo: VideoDetailBean) {
        fragment.videoPlayer?.pause()
        BCVideoSDK.instance.jumpVideoDetailList(fragment, fragment.videoDetail.toJson())
    }
}
