/*
 * Applies the outcomes of the ad mask to one VideoDetailFragment and its VideoDetailBean. Each
 * callback posts its UI work to the activity's UI thread. unlockVideo and saveUnlockedDetail first
 * set is_lock to 0 and clear advMastIsShow on the calling thread. The companion helpers write the
 * bean as JSON into the fragment's arguments under "videoDetail", hide the lock info, restore the
 * player widgets, and remove advMaskFragment with a child transaction.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson

class AdvUnlockCallback(
    val detailFragment: VideoDetailFragment,
    private val videoDetail: VideoDetailBean
) : AdvMaskCallback {

    override fun restorePlayerUi() {
        // requireActivity throws if the fragment is no longer attached when the callback arrives.
        detailFragment.requireActivity().runOnUiThread {
            restorePlayer(detailFragment)
        }
    }

    /**
     * Unlike saveUnlockedDetail, this also removes the mask and resumes the player.
     */
    override fun unlockVideo() {
        // The bean is changed before the UI post, so the JSON written later already has is_lock 0.
        videoDetail.is_lock = 0
        detailFragment.advMastIsShow = false
        detailFragment.requireActivity().runOnUiThread {
            unlockAndRemoveMask(detailFragment, videoDetail)
        }
    }

    override fun saveUnlockedDetail() {
        videoDetail.is_lock = 0
        detailFragment.advMastIsShow = false
        detailFragment.requireActivity().runOnUiThread {
            saveDetailAndHideLock(detailFragment, videoDetail)
        }
    }

    private companion object {
        private fun saveDetailAndHideLock(fragment: VideoDetailFragment, videoDetail: VideoDetailBean) {
            // If the fragment has no arguments bundle, nothing is stored.
            fragment.arguments?.putString("videoDetail", videoDetail.toJson())
            fragment.viewBinding.playerDetail.hideLockInfo()
        }

        private fun restorePlayer(fragment: VideoDetailFragment) {
            // The player is restored in this order: back control, resume, auto-dismiss, then all
            // widgets shown.
            fragment.viewBinding.playerDetail.showBack()
            fragment.viewBinding.playerDetail.resume()
            fragment.viewBinding.playerDetail.setAutoDismissAllWidget(true)
            fragment.viewBinding.playerDetail.showAllWidget()
            if (fragment.isVisibles) {
                fragment.childFragmentManager.beginTransaction().remove(fragment.advMaskFragment).commit()
            } else {
                // Removed later, once the fragment becomes visible again
                fragment.isNeedRemoveAdvMask = true
            }
        }

        private fun unlockAndRemoveMask(fragment: VideoDetailFragment, videoDetail: VideoDetailBean) {
            fragment.arguments?.putString("videoDetail", videoDetail.toJson())
            fragment.viewBinding.playerDetail.hideLockInfo()
            // Here the mask is removed without the isVisibles check that restorePlayer makes.
            fragment.childFragmentManager.beginTransaction().remove(fragment.advMaskFragment).commit()
            fragment.viewBinding.playerDetail.showBack()
            fragment.viewBinding.playerDetail.resume()
            fragment.viewBinding.playerDetail.setAutoDismissAllWidget(true)
            fragment.viewBinding.playerDetail.showAllWidget()
        }
    }
}
