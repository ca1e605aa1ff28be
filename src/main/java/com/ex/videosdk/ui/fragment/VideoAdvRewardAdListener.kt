package com.ex.videosdk.ui.fragment

import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import common.Logger

/**
 * VideoAdvMaskFragment 的激励视频广告回调监听。
 */
internal class VideoAdvRewardAdListener : RewardVideoADListener {
    /**
     * rewardVideoStatus is a bit set. Load sets 0x01 and error sets 2. If bit 8 is already set
     * when loading finishes, the ad is shown immediately.
     */
    override fun onADLoad() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADLoad")
        VideoAdvMaskFragment.rewardVideoStatus=VideoAdvMaskFragment.rewardVideoStatus or 0x01
        if ((VideoAdvMaskFragment.rewardVideoStatus and 8)==8) {
            VideoAdvMaskFragment.rewardVideoAD?.showAD()
            VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and 8.inv()
        }
    }

    override fun onVideoCached() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onVideoCached")
    }

    override fun onADShow() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADShow")
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            // Bit 4 is cleared only while a reward listener is registered.
            VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and 4.inv()
        }
    }

    override fun onADExpose() {
        Logger.log("VideoAdvMaskFragment onADExpose, ecpm: ${VideoAdvMaskFragment.rewardVideoAD?.ecpm}")
        VideoAdvMaskFragment.rewardVideoAD?.let {
            val ecpm=it.ecpm
            if( VideoAdvMaskFragment.videoRewardVideoListener!=null){
                VideoAdvMaskFragment.videoRewardVideoListener?.updateMotivationEcpm2(ecpm)
            }
        }
    }

    override fun onADClick() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADClick")
    }

    override fun onVideoComplete() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onVideoComplete")
    }

    /**
     * On close, reports the ad's ecpm, or 0 if the ad object is null.
     */
    override fun onADClose() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADClose")
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            VideoAdvMaskFragment.videoRewardVideoListener?.onRewardApproved(VideoAdvMaskFragment.rewardVideoAD?.ecpm?:0)
        }
    }

    /**
     * The map is passed on unchanged. transId is only logged.
     */
    override fun onReward(map: Map<String?, Any?>) {
        // 奖励发放成功
        Logger.log("VideoAdvMaskFragment onReward ${map["transId"]}")
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            VideoAdvMaskFragment.videoRewardVideoListener?.setOperationVerified(map)
        }
    }

    override fun onError(adError: AdError?) {
        // 激励视频广告加载失败
        Logger.log("VideoAdvMaskFragment onError${adError?.errorMsg}${adError?.errorCode}")
        // Bit 2 records the failure even when no listener is registered.
        VideoAdvMaskFragment.rewardVideoStatus=VideoAdvMaskFragment.rewardVideoStatus or 2
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            VideoAdvMaskFragment.videoRewardVideoListener?.onRewardError(adError)
        }
    }
}
