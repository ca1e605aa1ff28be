package com.ex.videosdk.base.adapter.viewpage2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import callback.SmartFragmentCallback
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.toJson
import pager.OnLoadMoreListener
import pager.VideoDetailItem

/** Paging settings of a [SmartAdapter]. */
class SmartInfo {
    /** Items of a full page; a shorter page is the last one. */
    var pageSize = 15

    /** Number of the first page. */
    var startPage = 0
}

/**
 * Fragment pager of [VideoDetailItem]s: each item gets a page of the fragment class registered
 * for its getFragmentType(), handed its item (SmartFragmentCallback and the "videoDetail"
 * argument). Selecting one of the last two pages asks [loadMoreListener] for the next page once,
 * until [finishLoad]; [canLoadMore] false ends paging.
 */
class SmartAdapter internal constructor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentTypes: Map<Int, Class<out Fragment>>,
    val smartInfo: SmartInfo,
    val mViewPager2: ViewPager2,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val items: MutableList<Any?> = mutableListOf()

    var loadMoreListener: OnLoadMoreListener? = null

    var canLoadMore = true

    private var isLoading = false

    /** The items the pages show now; [items] changed in place is shown on the next idle scroll state. */
    private var shownItems: List<Any?> = emptyList()

    /** Bumped when the items are replaced, so every page is built again. */
    private var generation = 0L

    init {
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = this@SmartAdapter.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = onScrollStateChanged(state)
        })
    }

    /** Appends a page of items; a page shorter than pageSize ends paging. */
    fun setData(list: List<Any?>): SmartAdapter {
        val start = items.size
        items.addAll(list)
        shownItems = items.toList()
        if (list.size < smartInfo.pageSize) canLoadMore = false
        notifyItemRangeInserted(start, list.size)
        return this
    }

    fun finishLoad() {
        isLoading = false
    }

    fun onPageSelected(position: Int) {
        val listener = loadMoreListener ?: return
        if (canLoadMore && !isLoading && items.isNotEmpty() && position >= items.size - 2) {
            isLoading = true
            listener.onLoadMore(this)
        }
    }

    fun onScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE && shownItems != items) {
            shownItems = items.toList()
            generation++
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = (generation shl 32) or position.toLong()

    override fun containsItem(itemId: Long) =
        itemId ushr 32 == generation && (itemId and 0xffffffffL) < items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position] as VideoDetailItem
        val fragment = fragmentTypes.getValue(item.getFragmentType()).getDeclaredConstructor().newInstance()
        if (item is VideoDetailBean) {
            item.viewPagerPosition = position
            fragment.arguments = Bundle().apply { putString("videoDetail", item.toJson()) }
            if (fragment is SmartFragmentCallback) fragment.initSmartFragmentData(item)
        }
        return fragment
    }
}
