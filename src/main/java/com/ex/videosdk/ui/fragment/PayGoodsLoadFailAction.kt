package com.ex.videosdk.ui.fragment

import com.ex.videosdk.util.ToastUtil

class PayGoodsLoadFailAction(val fragment: VideoAdvMaskFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissLoading()
        ToastUtil.show("商品信息加载失败")
        // 0xc clears bits 4 and 8; the success path clears only 8.
        fragment.mOperationState = fragment.mOperationState and 0xc.inv()
    }
}
