/*
 * Reacts to a tap on the detail list. It stores the tapped position, then either shows the cancel
 * dialog for a favorited item or sends the favorites request at once.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import listener.ItemClickListener

internal class FavoriteItemClickListener(
    private val activity: TvDetailListActivity
) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.adapterTvDetail.selectPosition = position
        val selectedItem = activity.adapterTvDetail.getItem(position)
        // A null item falls through to the else branch, which sends video id 0.
        if (selectedItem?.is_favorites == 1) {
            activity.dialogFollowCancel.show()
        } else {
            val item = activity.adapterTvDetail.getItem(position)
            activity.mViewModel.setVideoSetFavorites(
                (item?.video_id ?: 0).toString(),
                "",
                "2"
            )
        }
    }
}
