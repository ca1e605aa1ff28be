/*
 * Handles a tap on a goods item in the pay mask. A chain of guards shows a toast and returns
 * before any state changes. It then sets the payment bit in the fragment's mOperationState, makes
 * the tapped item the only default, and asks the view model to create an order.
 * PaymentCreatedAction receives the created order. CreateOrderFailedAction clears the bit on
 * failure.
 */
package com.ex.videosdk.ui.fragment

import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.adapter.BaseQuickAdapter
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.util.ToastUtil
import listener.OnItemClickListener2

class PayGoodsItemClickListener(
    private val fragment: VideoAdvMaskFragment
) : OnItemClickListener2 {

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast does not check type arguments at runtime. A wrong element type fails later,
        // when an item is read.
        @Suppress("UNCHECKED_CAST")
        val adapter = baseAdapter as BaseQuickAdapter<GoodsListBean, *>
        // Guard order: nothing left to unlock, userType 1, disabled item, no paymentListener,
        // payment already running. The first match wins.
        if (fragment.mViewModel.unLockNum <= 0) {
            ToastUtil.show("当前剧已经全部解锁无需付费！")
            return
        }
        if (fragment.mViewModel.userType == 1) {
            ToastUtil.show("您已经是会员，无需付费！")
            return
        }
        if (adapter.items[position].disabled == 1) {
            ToastUtil.show("该商品暂不支持购买！")
            return
        }
        if (BCVideoSDK.getInstance().paymentListener == null) {
            ToastUtil.show("客户端未实现付款api！")
            return
        }

        // The and keeps only the flag's bits, so other state bits don't affect this check.
        if ((fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT) == VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT) {
            ToastUtil.show("正在付款中！")
            return
        }

        // The bit is set before the asynchronous request, so a second tap during order creation is
        // stopped by the check above.
        fragment.mOperationState = fragment.mOperationState or VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT

        // This acts like a radio group: only the tapped item gets default 1 and all others get 0.
        // Only items whose value changes are written back to the adapter.
        fragment.adapterPayGoods.items.forEachIndexed { index, goodsListBean ->
            if (index == position) {
                if (goodsListBean.default == 0) {
                    goodsListBean.default = 1
                    fragment.adapterPayGoods[index] = goodsListBean
                }
            } else {
                if (goodsListBean.default == 1) {
                    goodsListBean.default = 0
                    fragment.adapterPayGoods[index] = goodsListBean
                }
            }
        }

        // Without a detail or an episode number no order is created, and the payment flag is cleared.
        var orderRequested = false
        fragment.mVideoDetail?.let { videoDetail ->
            fragment.mVideoDetail?.episode_no?.let { episodeNo ->
                orderRequested = true
                // The same adapter and position go to PaymentCreatedAction, which reads the item
                // again when the order arrives.
                fragment.mViewModel.payOrderCreate(
                    videoDetail.video_id,
                    adapter.items[position].goods_id,
                    episodeNo,
                    adapter.items[position].pay_strategy_id,
                    PaymentCreatedAction(adapter, position, fragment),
                    CreateOrderFailedAction(fragment)
                )
            }
        }
        if (!orderRequested) {
            fragment.mOperationState = fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT.inv()
        }
    }
}
