/*
 * Retry action for search results that reloads search data with isRefresh set.
 */
package com.ex.videosdk.ui.activity

class RefreshSearchAction(private val activity: VideoSearchActivity) : () -> Unit {
	override fun invoke() {
		activity.initData(isRefresh = true)
	}
}
