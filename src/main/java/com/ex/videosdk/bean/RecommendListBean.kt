/*
 * A list of VideoDetailBean entries, with the paging counts inherited from BaseListBean.
 */
package com.ex.videosdk.bean

data class RecommendListBean(val list : List<VideoDetailBean> = mutableListOf()) : BaseListBean()
