/*
 * Player listener for VideoRecommFragment that acts on only three events. Prepare hides the cover
 * and resumes playback when the fragment is visible on the Recommend tab. Progress shows a
 * one-time next-episode toast. End sets recommendVideoIsPlayEnd.
 */
package com.ex.videosdk.ui.fragment

import app.context.EventHub
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ui.HomeTab
import ui.player.PlayerEventListener
import com.ex.videosdk.util.ToastUtil

class RecommPlayCallback(val fragment: VideoRecommFragment) : PlayerEventListener {

    override fun onPlayInit() {
    }

    override fun onPlayPause() {
    }

    override fun onPlayBegin(path: String) {
    }

    override fun onPlayLoading() {
    }

    override fun onPlayPrepare() {
        //播放准备完成
        with(fragment.viewBinding) {
            ivCover.gone()
            if (fragment.isVisibles && EventHub.appViewModel().homeCurrentFragment == HomeTab.Recommend) {
                fragment.resumeVideo()
            }
        }
    }

    override fun onPlayProgress(currentPosition: Long, totalDuration: Long, buffPositionMs: Long) {
        // This fires only when exactly 2 remains, for example 58 of 60. A progress report that
        // skips that value shows nothing, and isShowToast blocks repeats.
        if ((totalDuration - currentPosition == 2L) && !fragment.isShowToast) {
            ToastUtil.show("即将为您自动播放下一集")
            fragment.isShowToast = true
        }

    }

    override fun onPlayEvtEnd() {
        //播放完成
        EventHub.eventViewModel().recommendVideoIsPlayEnd.value = true
    }
}
