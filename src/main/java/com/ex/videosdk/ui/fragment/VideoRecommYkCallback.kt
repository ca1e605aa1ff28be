package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import ui.player.ClickCallBack
import recommend.RecommendHelper

class VideoRecommYkCallback(val fragment: VideoRecommYkFragment) : ClickCallBack {
    override fun onDetailDismiss() {

    }

    override fun onRetryLoad() {
    }

    override fun onVideoInfoChecked(videoInfo: VideoDetailBean) {

    }

    override fun onVideoInfoReceived(videoInfo: VideoDetailBean) {

    }

    override fun onVideoSelected(videoInfo: VideoDetailBean) {
        // Pauses first so the player does not keep playing behind the detail list. The jump sends
        // fragment.videoDetail.
        fragment.videoPlayer?.pause()
        BCVideoSDK.instance.jumpVideoDetailList(fragment, fragment.videoDetail.toJson())
    }


    override fun onCloseDetail() {
    }

    /**
     * The refresh is handed to RecommendHelper with this fragment.
     */
    override fun onRefreshRecommend() {
        RecommendHelper.refreshRecommend(fragment)
    }

}
