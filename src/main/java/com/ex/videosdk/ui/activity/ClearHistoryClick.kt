/*
 * Click handler for the search screen's clear-history control: it deletes the stored search
 * history, then empties the history list on screen.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

class ClearHistoryClick(
	private val activity: VideoSearchActivity
) : (View) -> Unit {
	/**
	 * Operation to delete all records
	 */
	override fun invoke(view: View) {
		VideoSdkDataBase.instance.videoSearchHistoryDao.deleteAll(VideoSearchHistoryDaoEntity::class.java.simpleName)
		// Submitting an empty list clears the visible rows without reading the database again.
		activity.mAdapterHistoryList.submitList(mutableListOf())
	}
}
