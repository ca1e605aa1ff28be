package com.ex.videosdk.ui.fragment

import com.qq.e.comm.util.AdError

/** What the reward ad reports to the unlock mask showing it (VideoAdvMaskFragment.videoRewardVideoListener). */
interface RewardVideoListener {
    /** The ad granted its reward (server-side verification data). */
    fun setOperationVerified(map: Map<*, *>)

    /** The ad was closed, with its ecpm. */
    fun onRewardApproved(ecpm: Int)

    fun onRewardError(error: AdError?)

    fun updateMotivationEcpm2(ecpm: Int)
}
