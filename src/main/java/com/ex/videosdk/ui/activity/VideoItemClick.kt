/*
 * Item click on a search result: opens the video detail list through the SDK, passing it a detail
 * bean that holds only the clicked item's video_id, as JSON.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.bean.video.VideoListBean
import com.ex.videosdk.ext.util.toJson
import listener.OnItemClickListener2

class VideoItemClick(
	val activity: VideoSearchActivity
) : OnItemClickListener2 {
	override fun onItemClick(
		adapter: BaseQuickAdapter<*, *>,
		view: View,
		position: Int
	) {
		// The clicked item must be a VideoListBean, or the cast throws.
		BCVideoSDK.getInstance().jumpVideoDetailList(
			activity,
			VideoDetailBean(video_id = (adapter.items[position] as VideoListBean).video_id).toJson()
		)
	}
}
