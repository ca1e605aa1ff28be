/*
 * Relays reward-video ad events into VideoAdvMaskFragment's shared static state. rewardVideoStatus
 * is changed only with "or" to add bits and "and" with inv() to clear bits, so every other flag is
 * kept. Loading and failure add flags, while a pending play request and the show event clear them.
 * Every event is logged. Exposure, close, reward and error events reach videoRewardVideoListener
 * only when one is registered, and are otherwise dropped.
 */
package com.ex.videosdk.ui.fragment

import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import common.Logger

/**
 * VideoAdvMaskFragment 的激励视频广告回调监听。
 */
internal class VideoAdvRewardAdListener : RewardVideoADListener {
    /**
     * rewardVideoStatus is a bit set. Load sets ADV_LOADED and error sets ADV_LOAD_FAIL. If INIT_PLAY_ADV is already set
     * when loading finishes, the ad is shown immediately.
     */
    override fun onADLoad() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADLoad")
        // Setting ADV_LOADED here leaves any bits that are already set in place.
        VideoAdvMaskFragment.rewardVideoStatus=VideoAdvMaskFragment.rewardVideoStatus or VideoAdvMaskFragment.REWARD_VIDEO_STATUS_ADV_LOADED
        if ((VideoAdvMaskFragment.rewardVideoStatus and VideoAdvMaskFragment.REWARD_STATE_INIT_PLAY_ADV)==VideoAdvMaskFragment.REWARD_STATE_INIT_PLAY_ADV) {
            VideoAdvMaskFragment.rewardVideoAD?.showAD()
            // Only INIT_PLAY_ADV is cleared, so ADV_LOADED stays set and the pending play request
            // fires once. For example, status ADV_LOADED|INIT_PLAY_ADV becomes ADV_LOADED.
            VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and VideoAdvMaskFragment.REWARD_STATE_INIT_PLAY_ADV.inv()
        }
    }

    override fun onVideoCached() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onVideoCached")
    }

    override fun onADShow() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADShow")
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            // The visiting flag is cleared only while a reward listener is registered.
            VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and VideoAdvMaskFragment.REWARD_STATE_VISITING_ADV.inv()
        }
    }

    override fun onADExpose() {
        // The logged ecpm reads as null when no ad object exists.
        Logger.log("VideoAdvMaskFragment onADExpose, ecpm: ${VideoAdvMaskFragment.rewardVideoAD?.ecpm}")
        // Nothing is forwarded when rewardVideoAD is null. The ecpm is read once and passed to the
        // listener.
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

    override fun onADClose() {
        Logger.logTagged("VideoSDK","VideoAdvMaskFragment onADClose")
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            // When the ad or its ecpm is null, the listener receives 0.
            VideoAdvMaskFragment.videoRewardVideoListener?.onRewardApproved(VideoAdvMaskFragment.rewardVideoAD?.ecpm?:0)
        }
    }

    override fun onReward(map: Map<String?, Any?>) {
        // 奖励发放成功
        Logger.log("VideoAdvMaskFragment onReward ${map["transId"]}")
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            // The reward map, including transId, is passed on as given.
            VideoAdvMaskFragment.videoRewardVideoListener?.setOperationVerified(map)
        }
    }

    /**
     * The flag is set before the listener is called, so it reflects the failure even if the
     * listener throws.
     */
    override fun onError(adError: AdError?) {
        // 激励视频广告加载失败
        Logger.log("VideoAdvMaskFragment onError${adError?.errorMsg}${adError?.errorCode}")
        // The failure flag is set even when no listener is registered.
        VideoAdvMaskFragment.rewardVideoStatus=VideoAdvMaskFragment.rewardVideoStatus or VideoAdvMaskFragment.REWARD_VIDEO_STATUS_ADV_LOAD_FAIL
        if (VideoAdvMaskFragment.videoRewardVideoListener !=null){
            // The listener receives adError as given, which may be null.
            VideoAdvMaskFragment.videoRewardVideoListener?.onRewardError(adError)
        }
    }
}
