/*
 * Supplies a new, empty search-result video list adapter.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList

object VideoListAdapterFactory : () -> AdapterVideoList {
	override fun invoke(): AdapterVideoList {
		return AdapterVideoList(mutableListOf())
	}
}
