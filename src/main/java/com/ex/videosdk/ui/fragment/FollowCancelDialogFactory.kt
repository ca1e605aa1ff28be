/*
 * Builds the popup that confirms removing a favorite. It inflates DialogFollowCancelBinding into a
 * CenterPopupViewEx and wires cancel to dismiss and confirm to send the favorites request. It then
 * wraps the view in an XPopup with a shadow background.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

class FollowCancelDialogFactory(
    private val fragment: VideoDetailFragment
) : () -> BasePopupView {

    override fun invoke(): BasePopupView {
        val binding = DialogFollowCancelBinding.inflate(fragment.layoutInflater)
        val popupView = CenterPopupViewEx(fragment.requireContext(), binding.root)

        binding.btnCancel.clickNoRepeat {
            popupView.dismiss()
        }
        binding.btnConfirm.clickNoRepeat {
            // Confirm sends action "2", with an empty episode number if it is missing. This
            // handler then dismisses the popup.
            fragment.mViewModel.setVideoSetFavorites(fragment.videoDetail?.video_id.toString(), fragment.videoDetail?.episode_no?:"","2")
            popupView.dismiss()
        }

        // isDestroyOnDismiss(false) keeps the popup for reuse after it closes.
        // dismissOnTouchOutside(false) means only the two buttons close it.
        return XPopup.Builder(fragment.requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(popupView)
    }
}
