/*
 * Holds pay_state, goods_type and episode numbers; the list may be null but defaults to empty.
 */
package com.ex.videosdk.bean.order

data class CheckBean(
    val pay_state: Int = 0,
    val goods_type: Int = 0,
    val episode_no_list: MutableList<Int>? = mutableListOf()
)
