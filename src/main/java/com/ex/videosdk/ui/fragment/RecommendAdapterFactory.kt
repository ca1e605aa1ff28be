/*
 * Creates the adapter for vpRecommend. It maps the VIDEO and ADV ContentKind ordinals to their
 * page fragments, uses 15-item pages counted from page 0, and attaches to the pager with an empty
 * list.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.base.adapter.viewpage2.SmartAdapter
import com.ex.videosdk.base.adapter.viewpage2.SmartAdapterBuilder
import com.ex.videosdk.ui.ContentKind

/**
 * vpRecommend 适配器工厂。
 */
internal class RecommendAdapterFactory(
    private val recommendFragment: RecommendFragment,
) : () -> SmartAdapter {
    override fun invoke(): SmartAdapter {
        val builder = SmartAdapterBuilder(recommendFragment)
            .addFragment(ContentKind.VIDEO.ordinal, VideoRecommendFragment::class.java)
            .addFragment(ContentKind.ADV.ordinal, AdvFragment::class.java)

        builder.smartInfo.pageSize = 15
        builder.smartInfo.startPage = 0
        return builder.attachTo(recommendFragment.viewBinding.vpRecommend).setData(mutableListOf())
    }
}
