/*
 * Opens the TV detail list for the clicked item's menu_id, read from adapterFragment's adapterTv.
 * It uses 0 when the lookup yields null and hands listFragment to jumpTvDetailList.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import listener.ItemClickListener

class TvListItemClickListener(val listFragment: TvListFragment, val adapterFragment: TvListFragment) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        BCVideoSDK.instance.jumpTvDetailList(
            listFragment,
            adapterFragment.adapterTv.getItem(position)?.menu_id ?: 0)
    }
}
