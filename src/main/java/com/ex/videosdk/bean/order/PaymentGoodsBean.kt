/*
 * Camel-case goods record whose goodsType defaults to 1, unlike GoodsListBean's goods_type default
 * of 0.
 */
package com.ex.videosdk.bean.order

data class PaymentGoodsBean(
    val goodsId: Int = 0,
    val goodsTitle: String = "",
    val goodsType: Int = 1,
    val goodsPrice: Int = 0,
    val vipValidDays: Int = 0,
    val unlockEpisodeNum: Int = 0,
)
