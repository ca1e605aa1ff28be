package com.ex.videosdk.ui.fragment

import com.qq.e.comm.util.AdError

/** What the reward ad reports to the unlock mask showing it (VideoAdvMaskFragment.videoRewardVideoListener). */
interface RewardVideoListener {
    /** The ad granted its reward (server-side verification data). */
    fun setOperationVerified(map: Map<*, *>)

    /** The ad was closed; rewardType is its ecpm. */
    fun onRewardApproved(rewardType: Int)

    fun onRewardError(error: AdError?)

    fun updateMotivationEcpm2(rewardType: Int)
}
