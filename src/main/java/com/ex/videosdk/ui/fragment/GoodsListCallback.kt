/*
 * Marks the goods the user cannot take as disabled. Then, on the UI thread, it hides loading,
 * submits the list to the pay-goods adapter and opens the payment dialog.
 */
package com.ex.videosdk.ui.fragment

import com.ex.videosdk.bean.order.GoodsListBean

class GoodsListCallback(val fragment: VideoAdvMaskFragment) :
    Function1<List<GoodsListBean>, Unit> {
    override fun invoke(goodsList: List<GoodsListBean>) {
        goodsList.forEach {
            // If userType is 1 or unLockNum is 0 or less, every item is disabled. Otherwise only
            // type-2 goods needing more episodes than unLockNum are disabled, for example 5 needed
            // against 3 left. Other items keep their existing disabled value.
            if (fragment.mViewModel.userType == 1 || fragment.mViewModel.unLockNum <= 0) {
                it.disabled = 1
            } else if (it.goods_type == 2
                && it.unlock_episode_num > fragment.mViewModel.unLockNum
            ) {
                it.disabled = 1
            }
        }
        fragment.requireActivity().runOnUiThread {
            fragment.dismissLoading()
            fragment.adapterPayGoods.submitList(goodsList)
            // Clears the loading flag, and opens the dialog only if it is not already showing.
            fragment.mOperationState =
                fragment.mOperationState and VideoAdvMaskFragment.OPERATION_STATE_GOODS_LOADING.inv()
            if (!fragment.dialogPayment.isShow) {
                fragment.showPayment()
            }
        }
    }

}
