/*
 * Handles the search button. It reads the input, ignores empty text, and records a new term in
 * both stored history and the visible history list. It then switches the screen from history to
 * results and starts a refreshed search. The first search attaches the load-state layout around
 * the results view and sets a flag bit, so later searches only clear the old results.
 */
package com.ex.videosdk.ui.activity

import android.text.TextUtils
import android.view.View
import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.visible
import common.HistoryRepository
import common.Logger
import unnamed.LoadStateHelper

class SearchClick(
	private val activity: VideoSearchActivity
) : (View) -> Unit {

	override fun invoke(view: View) {
		activity.mSearchInputContent = activity.viewBinding.etSearchInput.text.toString()
		// Only zero-length input is ignored; a string of spaces still gets saved and searched.
		if (TextUtils.isEmpty(activity.mSearchInputContent)) {
			return
		}
		val find = HistoryRepository.find(activity.mSearchInputContent)
		// A term is saved only if it is not already found, so repeating a search adds no duplicate
		// row.
		if (find == null) {
			try {
				HistoryRepository.insert(VideoSearchHistoryDaoEntity(activity.mSearchInputContent))
				activity.mAdapterHistoryList.add(VideoHistoryBean(activity.mSearchInputContent))
			} catch (e: UnsupportedOperationException) {
				val message: String = "mAdapterHistoryList add UnsupportedOperationException, message: ${e.message}"
				Logger.log(String.format(message))
				e.printStackTrace()
			}
		}
		// Set the title of the list
		activity.mAdapterVideoList.setSearchTitle(activity.mSearchInputContent)
		// The flag bit is tested with a mask, so the load service is attached once and reused
		// afterwards.
		if (activity.operatorFlags and activity.OPERATOR_FLAGS_SEARCH_INIT != activity.OPERATOR_FLAGS_SEARCH_INIT) {
			activity.operatorFlags = activity.operatorFlags or activity.OPERATOR_FLAGS_SEARCH_INIT
			activity.loadsir = LoadStateHelper.attachLoadService(
				500L,
				RefreshSearchAction(activity),
				activity.viewBinding.refreshBase,
			)
		} else {
			activity.mAdapterVideoList.submitList(mutableListOf())
		}
		activity.viewBinding.refreshBase.visible()
		activity.viewBinding.clHistoryBox.gone()
		activity.loadsir.loadLayout.visible()
		activity.initData(true)
	}
}
