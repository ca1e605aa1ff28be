/*
 * A list of video summaries, with the paging counts inherited from BaseListBean.
 */
package com.ex.videosdk.bean

data class ChasingListBean(val list: List<BaseListBean.BaseVideoBean> = mutableListOf()) : BaseListBean()
