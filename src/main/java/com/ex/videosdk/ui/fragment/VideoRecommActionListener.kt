/*
 * Maps the player's like, collect and view-all clicks on a recommended video to view-model calls.
 * Likes and new collects go straight to setVideoSetFavorites. Collecting an already favorited
 * video opens the fragment's dialogFollowCancel confirmation instead.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import ui.player.ClickCallBack

class VideoRecommActionListener(private val fragment: VideoRecommFragment) :
    ClickCallBack {

    override fun onLikeClick(videoInfo: VideoDetailBean) {
        var collectType = "1"
        var episodeNo = videoInfo.episode_no
        // A positive recommend_material_id switches to collect type "4" and sends the material id
        // in place of the episode; for example, id 12 sends "12".
        if (videoInfo.recommend_material_id != null && videoInfo.recommend_material_id!! > 0) {
            collectType = "4"
            episodeNo = videoInfo.recommend_material_id.toString()
        }
        fragment.mViewModel.setVideoSetFavorites(
            videoInfo.video_id.toString(), episodeNo, collectType
        )
    }

    override fun onCollectClick(videoInfo: VideoDetailBean) {
        // This check reads the fragment's videoDetail, not the clicked videoInfo.
        if (fragment.videoDetail?.is_favorites == 1) {
            fragment.dialogFollowCancel.show()
        } else {
            fragment.mViewModel.setVideoSetFavorites(
                videoInfo.video_id.toString(), "", "2")
        }
    }

    override fun onViewAllClick(videoInfo: VideoDetailBean) {
        val materialId = videoInfo.recommend_material_id
        if (materialId!! > 0) {
            fragment.mViewModel.setMaterialClick(materialId,fragment.viewBinding.playerRecommend.currentTime.toInt())
        }
        fragment.viewBinding.playerRecommend.pause()
        BCVideoSDK.getInstance()
            .jumpVideoDetailList(fragment, fragment.videoDetail.toJson(), true)
    }

}
