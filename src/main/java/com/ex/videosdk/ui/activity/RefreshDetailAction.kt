/*
 * Action that reloads the TV detail list data as a refresh.
 */
package com.ex.videosdk.ui.activity

class RefreshDetailAction(private val activity: TvDetailListActivity) : () -> Unit {
	override fun invoke() {
		activity.initData(true)
	}
}
