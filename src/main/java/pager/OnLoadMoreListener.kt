package pager

import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter

/** Asked by a [SmartAdapter] for the next page of items when the last pages are reached. */
interface OnLoadMoreListener {
    fun onLoadMore(adapter: SmartAdapter)
}
