/*
 * Handles the results of a native express ad load for an AdvFragment. On load it keeps one
 * randomly chosen ad view, destroys the old view and the unchosen ones, renders the kept view into
 * the fragment's layoutAdv, and gives video ads a media listener. On exposure it reports the
 * impression through the fragment's view model. The fragment's nativeExpressADView field is shared
 * state that this listener reads and replaces, and each load swaps it for the new pick.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.ui.SdkConfigAccess
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import app.context.EventHub
import kotlin.random.Random

class AdvNativeAdListener(
    private val advFragment: AdvFragment
) : NativeExpressAD.NativeExpressADListener {

    override fun onNoAD(error: AdError) {
        String.format("onADError---->error code: %d, error msg: %s", error.errorCode, error.errorMsg)
    }

    override fun onADLoaded(adList: MutableList<NativeExpressADView>) {
        // The pick is uniform over the list: with three views it is 0, 1 or 2. An empty list makes
        // nextInt throw, because its bound must be positive.
        val pickedIndex = Random.nextInt(adList.size)
        // The previous view is destroyed before the field is overwritten, because after that step
        // no reference to it remains here.
        if (advFragment.nativeExpressADView != null) {
            advFragment.nativeExpressADView?.destroy()
        }
        advFragment.nativeExpressADView = adList[pickedIndex]
        // Every other loaded view is destroyed, so only the picked one stays alive.
        adList.forEachIndexed { index, view -> if (index != pickedIndex) view.destroy() }
        if (advFragment.viewBinding.layoutAdv.childCount > 0 && advFragment.nativeExpressADView != null) {
            advFragment.viewBinding.layoutAdv.removeAllViews()
        }

        // The layout is cleared first, so after this add it holds only the new view.
        advFragment.nativeExpressADView?.render()
        advFragment.viewBinding.layoutAdv.addView(advFragment.nativeExpressADView)

        // Pattern type 2 is a video ad, which gets a media listener
        if (advFragment.nativeExpressADView?.boundData?.adPatternType == 2) {
            advFragment.nativeExpressADView?.setMediaListener(AdvVideoMediaListener(advFragment))
        }
    }

    override fun onRenderFail(view: NativeExpressADView?) {

    }

    override fun onRenderSuccess(view: NativeExpressADView?) {

    }

    /**
     * Placement id and the fifth argument follow isRecommend: recommend gives
     * recommend_placement_id and "1", otherwise play_placement_id and "2". A missing config gives
     * empty ids.
     */
    override fun onADExposure(view: NativeExpressADView?) {
        // 此回调中开发者可以获取到广告素材曝光的事件
        advFragment.mViewModel.postAdExposure(
            (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.medium_id ?: "",
            if (advFragment.videoDetail?.isRecommend == true) {
                (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.recommend_placement_id ?: ""
            } else {
                (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.play_placement_id ?: ""
            },
            if (EventHub.appViewModel().selectRecommendVideoDetail.value?.isAdv == true) {
                ""
            } else {
                // The video id is blank when the selected item is an ad. If no item is selected,
                // the null chain becomes the text "null" through toString.
                EventHub.appViewModel().selectRecommendVideoDetail.value?.video_id.toString()
            },
            advFragment.nativeExpressADView?.boundData?.ecpm.toString(),
            if (advFragment.videoDetail?.isRecommend == true) {
                "1"
            } else {
                "2"
            },
            "1"
        )
    }

    override fun onADClicked(view: NativeExpressADView?) {

    }

    override fun onADClosed(view: NativeExpressADView?) {

    }

    override fun onADLeftApplication(view: NativeExpressADView?) {

    }
}
