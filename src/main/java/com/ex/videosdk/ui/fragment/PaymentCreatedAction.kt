/*
 * Gets the created order and passes its order_no, a PaymentGoodsBean built from the tapped goods
 * item, and the fragment's context to the SDK's paymentListener.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.PaymentGoodsBean

class PaymentCreatedAction(
    private val adapter: BaseQuickAdapter<GoodsListBean, *>,
    private val position: Int,
    private val fragment: VideoAdvMaskFragment
) : (CreateBean) -> Unit {

    override fun invoke(it: CreateBean) {
        // The item is read at call time, not when the action was built. With no listener, the
        // arguments, including requireContext, are never evaluated and nothing happens.
        BCVideoSDK.getInstance().paymentListener?.doPayment(
            it.order_no,
            PaymentGoodsBean(
                adapter.items[position].goods_id,
                adapter.items[position].goods_title,
                adapter.items[position].goods_type,
                adapter.items[position].goods_price,
                adapter.items[position].vip_valid_days,
                adapter.items[position].unlock_episode_num
            ),
            fragment.requireContext()
        )
    }
}
