/*
 * Supplies a VideoRecommPagerAdapter bound to the fragment's mActivity; each invocation creates a
 * new adapter with its own empty list.
 */
package com.ex.videosdk.ui.fragment

import video.adapters.VideoRecommPagerAdapter

class RecommendAdapterFactory2(private val fragment: RecommendNewFragment) :
    () -> VideoRecommPagerAdapter {

    override fun invoke(): VideoRecommPagerAdapter {

        return VideoRecommPagerAdapter(
            fragment.mActivity, ArrayList()
        )
    }

}
