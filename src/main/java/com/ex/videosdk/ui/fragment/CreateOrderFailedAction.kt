package com.ex.videosdk.ui.fragment

import common.Logger

class CreateOrderFailedAction(
    private val fragment: VideoAdvMaskFragment
) : () -> Unit {

    /**
     * Clearing OPERATION_STATE_ORDER_PAYMENT lets PayGoodsItemClickListener start a new payment.
     */
    override fun invoke() {
        // Clear the payment-in-progress flag
        fragment.mOperationState = fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT.inv()
        Logger.log("创建订单失败")
        fragment.loadingDialog.dismiss()
    }
}
