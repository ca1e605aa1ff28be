/*
 * Builds the playback-speed bottom popup. It inflates the layout, shows the activity's shared
 * speed adapter in a five-column grid and wires the close icon and item taps. A shared reference
 * lets handlers made before the popup exists dismiss it later. The builder keeps the view after
 * dismissal, so the popup can be shown again.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.GridLayoutManager

import video.adapters.GridSpacingDecoration
import ui.click.ClickThrottleListener
import com.ex.videosdk.databinding.DialogFastGoBinding
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

import kotlin.jvm.internal.Ref

class FastGoDialogFactory(
    private val activity: VideoDetailListNewActivity,
) : () -> BasePopupView {
    override fun invoke(): BasePopupView {
        // Filled once the popup view exists, so the click handlers can dismiss it
        val dialogRef = Ref.ObjectRef<BottomPopupViewEx>()
        // Five columns with 15 dp spacing, matching the grid manager below.
        val spacingDecoration = GridSpacingDecoration(5, getDp2px(15))
        val dialogFastGoBinding =
            DialogFastGoBinding.inflate(activity.layoutInflater)
        dialogFastGoBinding.ivClose.clickNoRepeat {
            dialogRef.element?.dismiss()
        }
        dialogFastGoBinding.recDialogFastGo.init(
            GridLayoutManager(activity, 5),
            activity.adapterFastGo,
        )
        // The decoration goes on the freshly inflated list, so it does not pile up across calls.
        dialogFastGoBinding.recDialogFastGo.addItemDecoration(spacingDecoration)
        // Item clicks are throttled to one per 500 ms
        activity.adapterFastGo.setOnItemClickListener(ClickThrottleListener(
            500L, FastGoItemClickListener(activity, dialogRef)
        ))
        // The item listener above holds the same dialogRef, so it can close the popup after
        // applying a speed.
        dialogRef.element = BottomPopupViewEx(activity, dialogFastGoBinding.root)
        // Touching outside closes the popup, and no shadow backdrop is drawn.
        return XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .asCustom(dialogRef.element)
    }
}
