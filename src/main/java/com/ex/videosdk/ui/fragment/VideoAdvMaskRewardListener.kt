package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.motivation.CheckTaskBean
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.qq.e.comm.util.AdError
import common.Logger

class VideoAdvMaskRewardListener(private val fragment: VideoAdvMaskFragment) : RewardVideoListener {

    override fun setOperationVerified(map: Map<*, *>) {
        // Bit 1 of mOperationState marks the operation as verified, and handleRewardResult reads
        // it.
        fragment.mOperationState = fragment.mOperationState or 1
    }

    override fun onRewardApproved(rewardType: Int) {
        // rewardVideoStatus lives in the companion object, so clearing bit 4 affects every
        // VideoAdvMaskFragment.
        VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and 4.inv()
        // handleRewardResult changes views, so it runs on the UI thread.
        fragment.requireActivity().runOnUiThread {
            handleRewardResult(fragment, rewardType)
        }
    }

    override fun onRewardError(error: AdError?) {
        // The error path clears only bit 4. Bits 1 and 2 stay as they were, unlike in
        // handleRewardResult.
        VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and 4.inv()
        ToastUtil.show(error?.errorMsg)
        fragment.loadingDialog.dismiss()
    }

    override fun updateMotivationEcpm2(rewardType: Int) {
        fragment.mViewModel.updateMotivationEcpm(fragment.mTaskId, rewardType, 5, {}, {
            Logger.error("VideoAdvMaskFragment onReward updateMotivationEcpm fail")
        })
    }

    companion object {
        private fun handleRewardResult(fragment: VideoAdvMaskFragment, rewardType: Int) {
            fragment.loadingDialog.dismiss()
            // If the verified bit is not set, the fail tip is shown and the server check is
            // skipped.
            if ((fragment.mOperationState and 1) != 1) {
                fragment.viewBinding.layoutVideoAdvOutFailTip.visible()
            } else {
                ToastUtil.show("验证中...")
                fragment.mViewModel.motivationCheckTask(
                    fragment.mTaskId,
                    rewardType,
                    10,
                    { onVerifySuccess(fragment, it) },
                    {
                        ToastUtil.show("验证失败，网络异常")
                        Logger.error("VideoAdvMaskFragment onReward motivationCheckTask request fail error")
                    }
                )
            }
            fragment.viewBinding.layoutVideoAdvTip.invisible()
            // Bits 1 and 2 (mask 3) are cleared whatever the outcome.
            VideoAdvMaskFragment.rewardVideoStatus = VideoAdvMaskFragment.rewardVideoStatus and 3.inv()
        }

        private fun onVerifySuccess(fragment: VideoAdvMaskFragment, checkBean: CheckTaskBean) {
            // Only state 1 counts as a successful unlock.
            if (checkBean.state == 1) {
                fragment.hide()
                (fragment.mListener as AdvUnlockCallback?)?.saveUnlockedDetail()
                (fragment.mListener as AdvUnlockCallback?)?.restorePlayerUi()
                val videoDetail = fragment.mVideoDetail
                videoDetail?.let { bean ->
                    val homeVideoVM = fragment.mViewModel as HomeVideoViewModel
                    // Each successful check uses up one unlock.
                    homeVideoVM.unLockNum--
                    val episodeUnlockMap = if (homeVideoVM.unlockedVideoMap.containsKey(bean.video_id)) {
                        homeVideoVM.unlockedVideoMap[bean.video_id]!!
                    } else {
                        val emptyMap = mutableMapOf<String, Int>()
                        homeVideoVM.unlockedVideoMap[bean.video_id] = emptyMap
                        emptyMap
                    }
                    // The value 1 marks this episode as unlocked.
                    episodeUnlockMap[bean.episode_no] = 1
                    // Runs after the map update, so the new unlocked state is visible.
                    homeVideoVM.changeVideoStatus()
                }
                ToastUtil.show("解锁成功")
            } else {
                ToastUtil.show("验证失败")
            }
        }
    }

}
