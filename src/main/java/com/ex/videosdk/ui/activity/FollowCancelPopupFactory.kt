/*
 * Builds the centered dialog that confirms removing a favorite. Cancel only closes it. Confirm
 * sends the favorites request for the row at the adapter's selectPosition, then closes it.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

internal class FollowCancelPopupFactory(
    private val activity: TvDetailListActivity
) : () -> BasePopupView {
    override fun invoke(): BasePopupView {
        val dialogBinding = DialogFollowCancelBinding.inflate(activity.layoutInflater)
        val popup = CenterPopupViewEx(activity, dialogBinding.root)

        dialogBinding.btnCancel.clickNoRepeat { popup.dismiss() }
        dialogBinding.btnConfirm.clickNoRepeat {
            // The position is read when the button is clicked, so selectPosition must be set
            // before the dialog is shown.
            val selectedItem = activity.adapterTvDetail.getItem(activity.adapterTvDetail.selectPosition)
            activity.mViewModel.setVideoSetFavorites(
                selectedItem?.video_id.toString(),
                "",
                "2"
            )
            popup.dismiss()
        }

        // Touching outside does not close the dialog; only the two buttons do.
        return XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .asCustom(popup)
    }
}
