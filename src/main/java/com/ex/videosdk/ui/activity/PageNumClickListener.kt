/*
 * Handles a tap on a page-range tab. It marks the tab through selectPageNumRec, then scrolls the
 * episode grid to the first episode whose type matches the tab.
 */
package com.ex.videosdk.ui.activity

import android.view.View

import com.ex.videosdk.base.adapter.BaseQuickAdapter
import listener.ItemClickListener

class PageNumClickListener(private val activity: VideoDetailListNewActivity) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {
            selectPageNumRec(position)
            // Scrolls once and mPosition ends on the first
            // episode whose type equals the tapped page tab.
            adapterEpisodeNo.items.forEachIndexed { index, item ->
                if (item.type == adapterEpisodePageNum.items[position].type) {
                    // If no episode has that type, mPosition keeps its old value and no scroll
                    // happens.
                    mPosition = index
                    smoothMoveToPosition(
                        adapterEpisodeNo.recyclerView,
                        mPosition
                    )
                    return
                }
            }
        }
    }
}
