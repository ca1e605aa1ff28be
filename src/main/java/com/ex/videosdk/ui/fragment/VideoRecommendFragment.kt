/*
 * BaseFragment that plays a single recommended video whose data arrives through
 * initSmartFragmentData. initView starts playback with auto play on and the video's file id
 * parameters. onPause pauses the player, while onResume only calls super. The remaining overrides
 * have empty bodies, and isNavigation returns false.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentVideoRecomBinding
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.tencent.rtmp.TXPlayInfoParams
import callback.SmartFragmentCallback

class VideoRecommendFragment : BaseFragment<FragmentVideoRecomBinding, HomeVideoViewModel>() , SmartFragmentCallback {
    /**
     * Because this is lateinit, initSmartFragmentData must run before initView. Otherwise reading
     * recommendData throws UninitializedPropertyAccessException.
     */
    lateinit var recommendData: VideoDetailBean
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        recommendData = bean
    }

    override fun lazyLoadData() {

    }

    override fun isNavigation(): Boolean = false

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun onPause() {
        super.onPause()
        viewBinding.playRecommend.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A null video_app_id is passed as -1.
        viewBinding.playRecommend.initVideoInform(recommendData). setAutoPlayer(true).playWithFileId(
            TXPlayInfoParams(
                recommendData.video_app_id?:-1, recommendData.tcplayer_file_id, recommendData.tcplayer_sign
            )
        )
    }
}
