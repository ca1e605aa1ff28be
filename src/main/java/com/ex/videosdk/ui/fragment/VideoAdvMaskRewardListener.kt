/*
 * Handles callbacks from a rewarded video ad shown over a locked episode. setOperationVerified
 * sets a bit in fragment.mOperationState. onRewardApproved clears the visiting flag and moves to
 * the UI thread. There, handleRewardResult either shows the failure tip (bit unset) or asks the
 * server through motivationCheckTask; on success that call writes the unlocked episode into the
 * view model. Shared state is the companion rewardVideoStatus bit set and the fragment's
 * mOperationState, so setOperationVerified must arrive before onRewardApproved for verification to
 * run.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.util.ToastUtil
import com.qq.e.comm.util.AdError
import common.Logger

class VideoAdvMaskRewardListener(private val fragment: VideoAdvMaskFragment) : RewardVideoListener {

    override fun setOperationVerified(map: Map<*, *>) {
        // OPERATION_STATE_INCENTIVE_VIDEO_SEED marks the operation as verified, and handleRewardResult reads
        // it.
        fragment.mOperationState = fragment.mOperationState or VideoAdvMaskFragment.OPERATION_STATE_INCENTIVE_VIDEO_SEED
    }

    override fun onRewardApproved(ecpm: Int) {
        // rewardVideoStatus lives in the companion object, so clearing the visiting flag affects every
        // VideoAdvMaskFragment.
        VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and VideoAdvMaskFragment.REWARD_STATE_VISITING_ADV.inv()
        // runOnUiThread moves handleRewardResult onto the main thread, because it changes views
        // and the loading dialog.
        fragment.requireActivity().runOnUiThread {
            handleRewardResult(fragment, ecpm)
        }
    }

    override fun onRewardError(error: AdError?) {
        // The error path clears only the visiting flag. The load flags stay as they were, unlike in
        // handleRewardResult.
        VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and VideoAdvMaskFragment.REWARD_STATE_VISITING_ADV.inv()
        ToastUtil.show(error?.errorMsg)
        fragment.loadingDialog.dismiss()
    }

    override fun updateMotivationEcpm2(ecpm: Int) {
        // Reports the ecpm for mTaskId with the constant 5; success is ignored and failure is only
        // logged.
        fragment.mViewModel.updateMotivationEcpm(fragment.mTaskId, ecpm, 5, {}, {
            Logger.error("VideoAdvMaskFragment onReward updateMotivationEcpm fail")
        })
    }

    companion object {
        private fun handleRewardResult(fragment: VideoAdvMaskFragment, ecpm: Int) {
            fragment.loadingDialog.dismiss()
            if ((fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_INCENTIVE_VIDEO_SEED) != VideoAdvMaskFragment.OPERATION_STATE_INCENTIVE_VIDEO_SEED) {
                fragment.viewBinding.layoutVideoAdvOutFailTip.visible()
            } else {
                ToastUtil.show("验证中...")
                // If the request fails, nothing is unlocked; the user gets a toast and a log line
                // is written.
                fragment.mViewModel.motivationCheckTask(
                    fragment.mTaskId,
                    ecpm,
                    10,
                    { onVerifySuccess(fragment, it) },
                    {
                        ToastUtil.show("验证失败，网络异常")
                        Logger.error("VideoAdvMaskFragment onReward motivationCheckTask request fail error")
                    }
                )
            }
            fragment.viewBinding.layoutVideoAdvTip.invisible()
            // Both load flags are cleared whatever the outcome.
            VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and
                (VideoAdvMaskFragment.REWARD_VIDEO_STATUS_ADV_LOADED + VideoAdvMaskFragment.REWARD_VIDEO_STATUS_ADV_LOAD_FAIL).inv()
        }

        private fun onVerifySuccess(fragment: VideoAdvMaskFragment, checkBean: CheckTaskBean) {
            // Only state 1 unlocks. The mask hides, the listener saves the unlocked detail and
            // restores the player UI, and the current episode_no is set to 1 in unlockedVideoMap;
            // the per-video map is created on the first unlock. Any other state only shows a
            // toast.
            if (checkBean.state == 1) {
                fragment.hide()
                fragment.mListener?.saveUnlockedDetail()
                fragment.mListener?.restorePlayerUi()
                val videoDetail = fragment.mVideoDetail
                videoDetail?.let { bean ->
                    val homeVideoVM = fragment.mViewModel
                    // unLockNum drops by one for each approved ad, matching the per-episode
                    // decrement in UnlockStateAction.
                    homeVideoVM.unLockNum--
                    val episodeUnlockMap = if (homeVideoVM.unlockedVideoMap.containsKey(bean.video_id)) {
                        homeVideoVM.unlockedVideoMap[bean.video_id]!!
                    } else {
                        val emptyMap = mutableMapOf<String, Int>()
                        homeVideoVM.unlockedVideoMap[bean.video_id] = emptyMap
                        emptyMap
                    }
                    episodeUnlockMap[bean.episode_no] = 1
                    homeVideoVM.changeVideoStatus()
                }
                ToastUtil.show("解锁成功")
            } else {
                ToastUtil.show("验证失败")
            }
        }
    }

}
