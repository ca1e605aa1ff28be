/*
 * Supplies a new episode-number adapter that starts with an empty list and keeps a reference to
 * the activity.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodeNo

class EpisodeAdapterFactory(
	private val activity: VideoDetailListNewActivity
) : () -> AdapterEpisodeNo {
	override fun invoke(): AdapterEpisodeNo {
		return AdapterEpisodeNo(
			mutableListOf(),
			activity
		)
	}
}
