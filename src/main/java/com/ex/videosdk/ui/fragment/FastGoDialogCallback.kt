/*
 * Sends pay taps to RecommendHelper, and builds and shows the playback-speed bottom sheet for the
 * detail fragment. Each speed tap inflates a new binding and adapter over the fragment's shared
 * fastGoList and lays them out as a five-column grid. It stores the new popup in the fragment's
 * dialogFastFo, which the close icon and FastGoItemClickListener use to dismiss it. Item taps pass
 * through a 500 ms throttle before they reach the item listener.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import ui.click.ClickThrottleListener
import com.ex.videosdk.databinding.DialogFastGoBinding
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterDialogFastGo
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import common.RecommendHelper
import video.adapters.GridSpacingDecoration
import ui.player.ClickCallBack
import androidx.recyclerview.widget.GridLayoutManager

/**
 * VideoDetailListFragment 的播放回调。
 */
internal class FastGoDialogCallback(
    private val videoDetailFragment: VideoDetailListFragment,
) : ClickCallBack {
    /**
     * Only the pay and speed-dialog taps do anything here.
     */
    override fun onPaymentClick() {
        RecommendHelper.requestPay(videoDetailFragment)
    }

    override fun onFastGoClick() {
        // The 15 dp gap is converted to pixels before the decoration gets it. The 5 passed to the
        // decoration matches the grid's span count below.
        var spacing = getDp2px(15)
        var decoration = GridSpacingDecoration(5, spacing)
        var binding = DialogFastGoBinding.inflate(videoDetailFragment.layoutInflater)
        val adapter = AdapterDialogFastGo(videoDetailFragment.fastGoList)
        // dialogFastFo is read at click time, so this dismisses whichever popup the fragment holds
        // at that moment.
        binding.ivClose.clickNoRepeat { v: View ->
            videoDetailFragment.dialogFastFo?.dismiss()
        }
        binding.recDialogFastGo.init(
            GridLayoutManager(
                videoDetailFragment.requireContext(),
                5
            ), adapter
        )
        binding.recDialogFastGo.addItemDecoration(decoration)
        // item 点击间隔 500ms 防重复
        adapter.setOnItemClickListener(ClickThrottleListener(500L, FastGoItemClickListener(videoDetailFragment)))
        // The popup is assigned before show(), so the close icon and item listener find it when
        // they read dialogFastFo.
        videoDetailFragment.dialogFastFo = BottomPopupViewEx(videoDetailFragment.requireContext(), binding.root)
        // Outside taps close the sheet, and no shadow is drawn behind it.
        XPopup.Builder(videoDetailFragment.requireContext())
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false) //是否显示阴影背景
            .asCustom(
                videoDetailFragment.dialogFastFo
            )
            .show()
    }
}
