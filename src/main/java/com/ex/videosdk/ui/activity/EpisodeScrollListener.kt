/*
 * Runs on every scroll event and links the episode grid's adapter with the page-number adapter
 * through their shared type values. It reads both adapters from the activity and changes the
 * selection only through selectPageNumRec.
 */
package com.ex.videosdk.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolling the episode grid selects the page tab (1-30, 31-60 ...) of the first episode shown. */
class EpisodeScrollListener(private val activity: VideoDetailListNewActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        // Guards NO_POSITION (-1), which is returned while the grid shows no item.
        if (first < 0 || first >= activity.adapterEpisodeNo.items.size) return
        val type = activity.adapterEpisodeNo.items[first].type
        val page = activity.adapterEpisodePageNum.items.indexOfFirst { it.type == type }
        if (page >= 0 && !activity.adapterEpisodePageNum.items[page].isSelect) {
            activity.selectPageNumRec(page)
        }
    }
}
