/*
 * Supplier that builds a new pager adapter for the activity, starting from an empty list on every
 * call.
 */
package com.ex.videosdk.ui.activity

import video.adapters.VideoDetailPagerAdapter

class EpisodeAdapterFactory2(
    private val activity: VideoDetailListNewActivity
) : () -> VideoDetailPagerAdapter {

    override fun invoke(): VideoDetailPagerAdapter {
        return VideoDetailPagerAdapter(activity, ArrayList())
    }
}
