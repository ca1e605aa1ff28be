/*
 * Handles payment results for VideoAdvMaskFragment. A cancel clears the order-payment flag and
 * shows a cancel toast. A success asks the view model to verify the order. On the UI thread it
 * then either reports an unpaid order or, when pay_state is 1, shows success and runs
 * UnlockStateAction through loadingDelay with 1000.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.util.ToastUtil

class PaymentCallbackImpl(val fragment: VideoAdvMaskFragment) : BCVideoSDK.PaymentCallback {
    override fun doCancelPayment() {
        // The payment flag is cleared on cancel and also on success.
        fragment.mOperationState =
            fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT.inv()
        fragment.requireActivity().runOnUiThread {
            ToastUtil.show("订单已取消")
        }
    }

    override fun doPaymentSuccess(orderSn: String) {
        ToastUtil.show("付款验证中...")
        fragment.mViewModel.payOrderCheck(
            orderSn,
            success = {
                fragment.requireActivity().runOnUiThread {
                    // Any pay_state other than 1 gets the same unpaid message as the error
                    // callback.
                    if (it.pay_state != 1) {
                        ToastUtil.show("订单未支付")
                        return@runOnUiThread
                    }
                    ToastUtil.show("支付成功")
                    loadingDelay(
                        1000, UnlockStateAction(
                            fragment, it
                        )
                    )
                }
            },
            error = {
                fragment.requireActivity().runOnUiThread {
                    ToastUtil.show("订单未支付")
                }
            }
        )
        // The flag is cleared as soon as payOrderCheck returns, whether or not its callbacks have
        // run yet.
        fragment.mOperationState =
            fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_ORDER_PAYMENT.inv()
    }

}
