/*
 * Success handler that stores the received VideoDetailBean as the value of liveDataVideoDetail.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.VideoDetailBean

class VideoDetailSetter(private val model: HomeVideoViewModel) : (VideoDetailBean) -> Unit {
    override operator fun invoke(it: VideoDetailBean) {
        model.liveDataVideoDetail.value = it
    }
}
