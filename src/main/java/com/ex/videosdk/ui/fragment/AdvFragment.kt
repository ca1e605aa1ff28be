/*
 * Shows a native express ad for one video, with the video details passed in as a JSON argument.
 * initView parses the details, picks the recommend or play placement id from the SDK config, sets
 * video options and requests ads through a listener given this fragment. nativeExpressADView is
 * shown inside layoutAdv only between onResume and onPause/onStop, and is destroyed with the view.
 * isVisibles mirrors that resumed state.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import callback.SmartFragmentCallback
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentAdvBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.ui.SdkConfigAccess
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.pi.AdData

class AdvFragment : BaseFragment<FragmentAdvBinding, HomeVideoViewModel>(),
    SmartFragmentCallback {
    var videoDetail: VideoDetailBean? = null

    var nativeExpressAD: NativeExpressAD? = null
    var nativeExpressADView: NativeExpressADView? = null
    var isVisibles: Boolean = false


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing argument becomes an empty string before parsing, and videoDetail stays
        // nullable. A null videoDetail counts as not recommended, so the play placement is used.
        val extra = arguments?.getString("videoDetail") ?: ""
        videoDetail = extra.jsonToBean(VideoDetailBean::class.java)
        // Recommended videos use their own ad placement
        nativeExpressAD = NativeExpressAD(
            requireContext(),
            ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            when (videoDetail?.isRecommend == true) {
                // If getSdkConfig returns null, the safe call passes a null placement id to the ad
                // constructor.
                true -> (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.recommend_placement_id
                else -> (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.play_placement_id
            },
            AdvNativeAdListener(this@AdvFragment))

        nativeExpressAD?.setVideoOption(
            VideoOption.Builder().setAutoPlayPolicy(1)
                .setAutoPlayMuted(false).build()
        )
        // The !! cannot fail here, because nativeExpressAD was assigned just above.
        nativeExpressAD!!.loadAD(5)
    }

    companion object {
        const val TAG = "AdvFragment"
    }

    /**
     * Builds a brace-delimited summary with unquoted keys; for example, state 1, duration 30000
     * and position 500 give "{state:1,duration:30000,position:500}". A null player returns null.
     */
    fun getVideoInfo(videoPlayer: AdData.VideoPlayer?): String? {
        if (videoPlayer != null) {
            return "{" +
                    "state:" + videoPlayer.videoState +
                    ",duration:" + videoPlayer.duration +
                    ",position:" + videoPlayer.currentPosition +
                    "}"
        }
        return null
    }


    override fun createObserver() {
    }

    override fun isNavigation(): Boolean = false

    override fun lazyLoadData() {
        // The ad tip is visible only when the video is flagged as recommended.
        viewBinding.tvAdvTip.visibleOrGone(videoDetail?.isRecommend == true)
    }

    override fun initSmartFragmentData(bean: VideoDetailBean) {

    }

    override fun onPause() {
        super.onPause()
        // Detaches the ad from the container while paused, so it is shown only while the fragment
        // is resumed.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps the ad view from already having this parent, because Android's
        // addView throws if the child has a parent.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        nativeExpressADView?.let { viewBinding.layoutAdv.addView(it) }
        isVisibles = true
    }


    override fun onStop() {
        // Detaching happens before super.onStop, matching the order used in onDestroyView.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
        super.onStop()
    }

    override fun onDestroyView() {
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        // The ad view is removed from the layout before destroy releases it.
        nativeExpressADView?.destroy();
        super.onDestroyView()
    }
}
