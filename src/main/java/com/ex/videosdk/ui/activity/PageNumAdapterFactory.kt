/*
 * Supplies a new episode page-number adapter that starts with an empty list.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum

object PageNumAdapterFactory : () -> AdapterEpisodePageNum {
	override fun invoke(): AdapterEpisodePageNum {
		return AdapterEpisodePageNum(
			mutableListOf()
		)
	}
}
