/*
 * Receives playback events for a native express video ad. On init, start, pause and complete it
 * looks up the ad's bound video player through the owning AdvFragment and builds a description of
 * it with the fragment's getVideoInfo. The loading, error, ready, page open/close and cached
 * callbacks have empty bodies. All state comes from the fragment, so the fragment's
 * nativeExpressADView must be set before the ad SDK delivers these events.
 */
package com.ex.videosdk.ui.fragment

import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.pi.AdData
import com.qq.e.comm.util.AdError

internal class AdvVideoMediaListener(val fragment: AdvFragment) : NativeExpressMediaListener {
    override fun onVideoInit(view: NativeExpressADView?) {
        // Reads the player from the fragment's stored ad view, not from the view argument. The !!
        // throws a NullPointerException if the fragment has no ad view when the callback arrives.
        val videoPlayer = fragment.nativeExpressADView!!.boundData.getProperty(AdData.VideoPlayer::class.java)
        val videoInfo = fragment.getVideoInfo(videoPlayer)
        "onVideoInit: $videoInfo"

    }

    override fun onVideoLoading(view: NativeExpressADView?) {

    }

    override fun onVideoError(view: NativeExpressADView?, error: AdError?) {

    }

    override fun onVideoPause(view: NativeExpressADView?) {
        val videoPlayer = fragment.nativeExpressADView!!.boundData.getProperty(AdData.VideoPlayer::class.java)
        val videoInfo = fragment.getVideoInfo(videoPlayer)
        "onVideoPause: $videoInfo"

    }

    override fun onVideoComplete(view: NativeExpressADView?) {
        val videoPlayer = fragment.nativeExpressADView!!.boundData.getProperty(AdData.VideoPlayer::class.java)
        val videoInfo = fragment.getVideoInfo(videoPlayer)
        "onVideoComplete: $videoInfo"

    }

    override fun onVideoReady(view: NativeExpressADView?, duration: Long) {

    }

    override fun onVideoStart(view: NativeExpressADView?) {
        // This uses the same lookup as onVideoInit and fails the same way when the fragment's ad
        // view is null.
        val videoPlayer = fragment.nativeExpressADView!!.boundData.getProperty(AdData.VideoPlayer::class.java)
        val videoInfo = fragment.getVideoInfo(videoPlayer)
        "onVideoStart: $videoInfo"

    }

    override fun onVideoPageOpen(view: NativeExpressADView?) {
    }

    override fun onVideoPageClose(view: NativeExpressADView?) {

    }

    override fun onVideoCached(view: NativeExpressADView?) {
    }
}
