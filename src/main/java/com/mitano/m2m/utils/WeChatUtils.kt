/*
 * Wraps the WeChat open SDK. A single IWXAPI, created with appId on first access to WeChatUtils,
 * is shared by every method. Each method builds a request object and passes it to sendReq.
 * openMiniProgram launches a mini program by original id and path, while the share methods send a
 * webpage, an image or plain text.
 */
package com.mitano.m2m.utils

import android.graphics.Bitmap

import com.mitano.m2m.GlobalApplication
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @description 微信相关方法
 */
object WeChatUtils {
    /**
     * Built once, on first use of this object, so GlobalApplication.getInstance() must already be usable by
     * then.
     */
    val api: IWXAPI = WXAPIFactory.createWXAPI(GlobalApplication.getInstance(), appId)

    /**
     * A const val is inlined at compile time, so api can use it even though it is declared above.
     */
    const val appId = "YOUR_WECHAT_APP_ID"

    /**
     * Checks run in order: WeChat installed, then a non-empty miniAppId, then a non-empty jumpUrl.
     * The first failure shows a toast and returns without sending.
     */
    fun openMiniProgram(miniAppId: String?, jumpUrl: String?) {
        val api = WeChatUtils.api
        if (!api.isWXAppInstalled) {
            ToastUtils.showLongToast("您还未安装微信客户端！")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        if (!BaseUtils.notEmpty(miniAppId)) {
            ToastUtils.showLongToast("缺少小程序原始ID")
            return
        }
        if (!BaseUtils.notEmpty(jumpUrl)) {
            ToastUtils.showLongToast("缺少小程序路径")
            return
        }
        req.userName = miniAppId
        req.path = jumpUrl
        //正式版:0，测试版:1，体验版:2
        req.miniprogramType = 0
        api.sendReq(req)
    }

    /**
     * Only an exactly empty webpageUrl leaves webpage.webpageUrl unset; null is not equal to ""
     * and is assigned. Every call uses the fixed transaction "webpage".
     */
    fun shareFriend(webpageUrl: String? = "", title: String? = "", description: String? = "", bitmap: Bitmap? = null) {
        val api = WeChatUtils.api
        if (!api.isWXAppInstalled) {
            ToastUtils.showLongToast("您还未安装微信客户端！")
            return
        }
        val webpage = WXWebpageObject()
        if (webpageUrl != "") {
            webpage.webpageUrl = webpageUrl
        }
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession //分享到好友会话
        api.sendReq(req)
    }

    /**
     * Unlike the other senders, this skips the isWXAppInstalled check and sets no scene. The
     * transaction is the current time in milliseconds.
     */
    fun shareFriendBitmap(bitmap: Bitmap) {
        val msg = SendMessageToWX.Req()
        msg.transaction = System.currentTimeMillis().toString() //transaction字段用于唯一标识一个请求
        msg.message = WXMediaMessage()

        msg.message.mediaObject = WXImageObject(bitmap)
        msg.message.description = "扫描二维码"
        api.sendReq(msg)
    }

    /**
     * The text serves both as the text object's content and as the message description, and no
     * transaction is set.
     */
    fun shareFriendString(text: String) {
        val api = WeChatUtils.api
        if (!api.isWXAppInstalled) {
            ToastUtils.showLongToast("您还未安装微信客户端！")
            return
        }
        val textObj = WXTextObject()
        textObj.text = text
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = text
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession //分享到好友会话
        api.sendReq(req)
    }

}
