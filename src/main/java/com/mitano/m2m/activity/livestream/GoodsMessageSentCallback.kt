/*
 * Handles the result of sending a goods message over ZIM. On success it confirms, closes the
 * activity's shopping-cart dialog and shows the goods in pair.second as recommended. On failure it
 * reports the error code and message.
 */
package com.mitano.m2m.activity.livestream

import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.utils.ext.showFailure
import com.mitano.m2m.utils.ext.showSuccess
import com.kongzue.dialogx.dialogs.BottomDialog

import im.zego.zim.callback.ZIMMessageSentCallback
import im.zego.zim.entity.ZIMError
import im.zego.zim.entity.ZIMMessage
import im.zego.zim.enums.ZIMErrorCode

class GoodsMessageSentCallback(
    private val activity: LivestreamRoomActivity,
    private val pair: Pair<Boolean, LVGoods>
) : ZIMMessageSentCallback {
    override fun onMessageAttached(message: ZIMMessage?) {
    }

    override fun onMessageSent(message: ZIMMessage?, errorInfo: ZIMError?) {
        // A null errorInfo counts as a failure, and the failure toast then shows null for both the
        // code and the message.
        if (errorInfo?.code == ZIMErrorCode.SUCCESS) {
            showSuccess("操作成功")
            activity.shoppingCartDialog?.dismiss()
            activity.showRecommendGoods(pair.second)
        } else {
            showFailure("操作失败${errorInfo?.code}-->${errorInfo?.message}")
        }
    }
}
