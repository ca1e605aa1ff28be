package com.ex.videosdk.ui.fragment

import com.ex.videosdk.util.ToastUtil

class PayGoodsLoadFailAction(val fragment: VideoAdvMaskFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissLoading()
        ToastUtil.show("商品信息加载失败")
        // Clears both the loaded and the loading flag; the success path clears only loading.
        fragment.mOperationState = fragment.mOperationState and
            (VideoAdvMaskFragment.OPERATION_STATE_GOODS_LOADED + VideoAdvMaskFragment.OPERATION_STATE_GOODS_LOADING).inv()
    }
}
