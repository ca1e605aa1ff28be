/*
 * Builds the episode-picker bottom popup. It shows the video title over a horizontal strip of
 * page-range tabs and a six-column episode grid, both backed by adapters owned by the activity.
 * Because those adapters are shared, selection changes made elsewhere in the activity appear here.
 * The popup stays alive after dismissal and closes on an outside tap or the close icon.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import video.adapters.GridSpacingDecoration
import com.ex.videosdk.databinding.DialogSelectEpisodeBinding
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView

class SelectEpisodeDialogFactory(
    private val activity: VideoDetailListNewActivity,
) : () -> BasePopupView {
    override fun invoke(): BasePopupView {
        val dialogSelectEpisodeBinding =
            DialogSelectEpisodeBinding.inflate(activity.layoutInflater)
        // The popup is created before the close handler, so the lambda can capture it directly
        // without a shared reference.
        val dialog = BottomPopupViewEx(activity, dialogSelectEpisodeBinding.root)
        dialogSelectEpisodeBinding.ivClose.clickNoRepeat {
            dialog.dismiss()
        }

        dialogSelectEpisodeBinding.tvTitle.setTextEx(activity.videoDetailBean.video_title)

        val lmLeft = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        dialogSelectEpisodeBinding.recDialogSelectPageNum.init(
            lmLeft, activity.adapterEpisodePageNum
        )
        // Six columns with 15 dp spacing, the same column count as the grid manager below.
        val spacingDecoration = GridSpacingDecoration(6, getDp2px(15))

        dialogSelectEpisodeBinding.recDialogSelectEpisode.init(
            GridLayoutManager(activity, 6), activity.adapterEpisodeNo
        )
        // This runs after the grid init above, and the listener goes to whichever RecyclerView
        // adapterEpisodeNo reports at this point.
        activity.adapterEpisodeNo.recyclerView.addOnScrollListener(
            EpisodeScrollListener(activity)
        )
        dialogSelectEpisodeBinding.recDialogSelectEpisode.addItemDecoration(spacingDecoration)

        return XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .asCustom(dialog)
    }

}
