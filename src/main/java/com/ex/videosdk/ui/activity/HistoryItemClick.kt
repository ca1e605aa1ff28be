/*
 * Item click on a search-history row: copies that entry's text into the activity's search state
 * and input field and puts the cursor at the end. It does not start a search.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.ext.view.setTextEx
import listener.OnItemClickListener2

class HistoryItemClick(
	private val activity: VideoSearchActivity
) : OnItemClickListener2 {
	override fun onItemClick(
		adapter: BaseQuickAdapter<*, *>,
		view: View,
		position: Int
	) {
		// The item at this position must be a VideoHistoryBean, or the cast throws.
		activity.mSearchInputContent = (adapter.items[position] as VideoHistoryBean).search_name
		activity.viewBinding.etSearchInput.setTextEx((adapter.items[position] as VideoHistoryBean).search_name)
		activity.viewBinding.etSearchInput.setSelection((adapter.items[position] as VideoHistoryBean).search_name.length)
	}
}
