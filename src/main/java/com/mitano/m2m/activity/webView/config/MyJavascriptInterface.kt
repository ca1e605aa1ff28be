/*
 * Exposes Android actions to JavaScript running in a WebView: reading the saved token, sending the
 * user to login, Alipay and WeChat payment, opening a WeChat mini program, routing by URI, and
 * WeChat sharing. Methods annotated with @JavascriptInterface are called by the page on a WebView
 * background thread, not the UI thread. Both payment methods follow the same sequence. If the
 * foreground activity is an X5WebViewActivity, it is first told to broadcast and to store the
 * success URL. The JSON is then parsed into a payment model and handed to PayHelper.
 */
package com.mitano.m2m.activity.webView.config

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.AuthTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity
import com.mitano.m2m.net.data.WxPayData2
import com.mitano.m2m.net.data.ZhifubaoPay
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.RouterUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.WeChatUtils
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.kongzue.dialogx.util.TextInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.utils.UMUtils

import java.io.File

/**
 * 为 JavaScript 提供 Android 方法
 */
class MyJavascriptInterface(private val activity: Activity) {

    @JavascriptInterface
    fun startFunction() {
    }

    @JavascriptInterface
    fun startFunction(data: String) {
        StringBuilder().append("----有参方法: ").append(data)
    }

    @JavascriptInterface
    fun GetToken(): String? {
        // Returns the token kept in SPUtils, using an empty string as the default when none is
        // saved.
        return SPUtils.getString("token", "")
    }

    @JavascriptInterface
    fun showSource(html: String) {
    }

    @JavascriptInterface
    fun gotoTaoBao(shoppingID:String?) {
        //检查是否安装淘宝app
        var isInstalled:Boolean = UMUtils.isAppInstalled(activity, "com.taobao.taobao")
        // A download prompt is shown only when the Taobao package is not installed.
        if (!isInstalled) {
            MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("请下载淘宝APP！")
                .setOkTextInfo(
                    TextInfo()
                        .setFontColor(Color.parseColor("#FF9E31"))
                )
                .setOkButton(
                    "确定",
                    object : OnDialogButtonClickListener<MessageDialog> {
                        override fun onClick(
                            baseDialog: MessageDialog,
                            v: View
                        ): Boolean {
                            // Returning false from a DialogX button listener does not block the
                            // default dismissal, so the dialog closes on OK.
                            return false
                        }
                    })
                .show()
        }
    }

    @JavascriptInterface
    fun imageClick(src: String) {
    }

    @JavascriptInterface
    fun textClick(type: String?, item_pk: String?) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(item_pk)) {
            type!!
            item_pk!!
        }
    }

    @JavascriptInterface
    fun tokenTnvalid() {
        // The global token is cleared before routing to the login page.
        Global.token = ""
        RouterUtils.navigateToUri(activity, "/app/login")
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    fun payAlipay(json:String,url:String) {
        StringBuilder().append("payAlipay: ").append(json)
        // The cast is safe, so when the foreground activity is not an X5WebViewActivity, the
        // broadcast and success URL are skipped but payment still goes ahead.
        val webLoginSuccess = GlobalApplication.getInstance().currentActivity as? X5WebViewActivity
        webLoginSuccess?.sendBroadcast(webLoginSuccess)
        webLoginSuccess?.setSuccessUrl(url)
        // Malformed JSON makes Gson throw here, before any payment call is made.
        var order = Gson().fromJson(
            json,
            ZhifubaoPay::class.java
        ) as ZhifubaoPay
        // AuthTask is bound to this activity, and only the order's sdk field reaches PayHelper.
        PayHelper.payAlipay(AuthTask(activity),order.sdk)
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    fun payWeiXin(json:String,url:String) {
        StringBuilder().append("payWeiXin: ").append(json)
        val webLoginSuccess = GlobalApplication.getInstance().currentActivity as? X5WebViewActivity
        webLoginSuccess?.sendBroadcast(webLoginSuccess)
        webLoginSuccess?.setSuccessUrl(url)
        var weixinPay = Gson().fromJson(
            json,
            WxPayData2::class.java
        ) as WxPayData2
        // A fresh PayReq is handed to PayHelper together with the parsed WeChat order data.
        PayHelper.payWeiXin(PayReq(), weixinPay)
    }

    @JavascriptInterface
    fun gotoUnicom(iccid: String?, userName: String?, path: String?) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始 id
        req.path = path
        // In the WeChat SDK, type 0 means the released version of the mini program.
        req.miniprogramType = 0
        api.sendReq(req)
    }

    @JavascriptInterface
    fun gotoUrl(url: String?) {
        val uri = Uri.parse(url)
        // The request code 10011 lets the calling activity recognise the result of this
        // navigation.
        ARouter.getInstance()
            .build(uri)
            .navigation(activity,10011)
    }

    /**
     * 分享朋友圈
     */
    @JavascriptInterface
    fun shareFriendImage(webpageUrl:String? = "", title:String? = "", description:String? = "", imgUrl:String? = null) {
        // With an image URL, sharing waits for the download; without one, it shares immediately
        // with no bitmap.
        if (imgUrl != null){
            // Glide downloads the image to a file using the application context, and submit()
            // starts the load without a view target.
            Glide.with(GlobalApplication.getInstance()).asFile().load(imgUrl).listener(object :
                RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<File>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure, nothing is shared; returning false leaves Glide's normal failure
                    // handling in place.
                    return false;
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // BitmapFactory returns null if the file cannot be decoded, in which case the
                    // share goes out without a bitmap.
                    val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                    WeChatUtils.shareFriend(webpageUrl,title,description,bitmap)

                    return false;
                }
            }).submit()
        }else{
            WeChatUtils.shareFriend(webpageUrl,title,description,null)
        }

    }

    /**
     * 分享朋友
     */
    @JavascriptInterface
    fun shareFriendString(text: String) {
        WeChatUtils.shareFriendString(text)
    }
}
