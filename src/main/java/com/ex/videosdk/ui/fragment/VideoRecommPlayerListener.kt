/*
 * Reacts to player events for one recommended video. It hides the cover once the player is
 * prepared, resumes only when the fragment is visible and the Recommend tab is current, shows a
 * one-time toast near the end and posts a play-end event through EventHub.
 */
package com.ex.videosdk.ui.fragment

import app.context.EventHub
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ui.HomeTab
import ui.player.PlayerEventListener
import com.ex.videosdk.util.ToastUtil

class VideoRecommPlayerListener(
    private val fragment: VideoRecommFragment,
) : PlayerEventListener {

    override fun onPlayPrepare() {
        fragment.viewBinding.ivCover.gone()
        if (fragment.isVisibles && EventHub.appState().homeCurrentFragment == HomeTab.Recommend) {
            fragment.resumeVideo()
        }
    }

    override fun onPlayInit() {}

    override fun onPlayPause() {}

    override fun onPlayBegin(url: String?) {}

    override fun onPlayLoading() {}

    override fun onPlayProgress(position: Long, duration: Long, buffer: Long) {
        val remainTimeInSecond = duration - position
        // Fires only when exactly 2 units remain, for example duration 30 and position 28;
        // isShowToast keeps the toast to one showing.
        if (remainTimeInSecond == 2L && !fragment.isShowToast) {
            ToastUtil.show("即将为您自动播放下一集")
            fragment.isShowToast = true
        }
    }

    override fun onPlayEvtEnd() {
        EventHub.appEvents().recommendVideoIsPlayEnd.value = true
    }

}
