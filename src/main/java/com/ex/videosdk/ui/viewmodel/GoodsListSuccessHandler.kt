/*
 * Forwards a fetched goods list unchanged to the success lambda supplied at construction.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.order.GoodsListBean

internal class GoodsListSuccessHandler(private val success: (List<GoodsListBean>) -> Unit) : Function1<List<GoodsListBean>, Unit> {
    override fun invoke(result: List<GoodsListBean>) {
        success(result)
    }
}
