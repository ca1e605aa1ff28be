/*
 * Applies a successful unlock purchase to the mask fragment's view model. It hides the mask, tells
 * the listener to unlock, then updates the remaining unlock count and the per-video map of
 * unlocked episodes according to goods_type. changeVideoStatus runs last, after every map update.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.order.CheckBean

class UnlockStateAction(
    private val fragment: VideoAdvMaskFragment,
    private val bean: CheckBean
) : () -> Unit {

    override fun invoke() {
        fragment.hide()
        fragment.mListener?.unlockVideo()
        // goods_type 1 sets userType to 1 and zeroes unLockNum without touching the episode map.
        if (bean.goods_type == 1) {
            fragment.mViewModel.userType = 1
            fragment.mViewModel.unLockNum = 0
        } else if (bean.goods_type == 2) {
            if (!bean.episode_no_list.isNullOrEmpty()) {
                // Each listed episode lowers unLockNum by one: with the list ["3","4"] and
                // unLockNum 5, it becomes 3 and keys "3" and "4" are set to 1.
                fragment.mViewModel.unLockNum -= bean.episode_no_list.size
                for (number in bean.episode_no_list) {
                    val episodeNo = number.toInt()
                    fragment.mVideoDetail?.let { videoDetailBean ->
                        // 存储视频已解锁状态
                        val videoId = videoDetailBean.video_id
                        val episodeMap = if (fragment.mViewModel.unlockedVideoMap.containsKey(videoId)) {
                            fragment.mViewModel.unlockedVideoMap[videoId]
                        } else {
                            val map = mutableMapOf<String, Int>()
                            fragment.mViewModel.unlockedVideoMap[videoId] = map
                            map
                        }
                        episodeMap!![episodeNo.toString()] = 1
                    }
                }
            }
        } else if (bean.goods_type == 3) {
            fragment.mViewModel.unLockNum = 0

            fragment.mVideoDetail?.let { videoDetailBean ->
                // 存储视频已解锁状态
                val videoId = videoDetailBean.video_id
                val episodeMap = mutableMapOf<String, Int>()
                // This replaces any earlier per-episode map for the video with a single "-1"
                // entry.
                episodeMap["-1"] = 1
                fragment.mViewModel.unlockedVideoMap[videoId] = episodeMap
            }
        }
        fragment.mViewModel.changeVideoStatus()
    }

}
