/*
 * Builds the centered confirmation popup for removing a video from favorites, and does it each
 * time this no-argument factory is invoked. Each call inflates a fresh binding, wires its two
 * buttons to the popup it creates, and wraps that popup with XPopup options. Confirming calls
 * setVideoSetFavorites with an empty episode and type "2", then dismisses the popup.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

class FollowCancelPopupFactory(private val fragment: VideoRecommFragment) : () -> BasePopupView {

    override fun invoke(): BasePopupView {

        val dialogViewBinding = DialogFollowCancelBinding.inflate(fragment.layoutInflater)
        val followCancelPopupViewEx = CenterPopupViewEx(fragment.requireContext(), dialogViewBinding.root)

        dialogViewBinding.btnCancel.clickNoRepeat {
            followCancelPopupViewEx.dismiss()
        }

        dialogViewBinding.btnConfirm.clickNoRepeat {
            fragment.mViewModel.setVideoSetFavorites(
                fragment.videoDetail?.video_id.toString(), "", "2")
            followCancelPopupViewEx.dismiss()
        }

        return XPopup.Builder(fragment.requireContext()).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false).hasShadowBg(true).asCustom(followCancelPopupViewEx)
    }

}
