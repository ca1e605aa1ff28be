/*
 * Shows bottom sheets where the user picks WeChat or Alipay, starts the chosen payment, and turns
 * an Alipay result into a local broadcast that opens the result screen. The caller builds a sheet
 * with getBottomMonitorPay or getBottomPay, and the sheet's pay button calls the caller's lambdas,
 * which reach payWeiXin or payAlipay. Before paying, sendBroadcast stores payType and deviceName
 * and registers a receiver for "dialogPayAction" and "dialogPayActionFailed". payAlipay runs the
 * Alipay call on a worker thread and hands the result map to InternalHandler on the main looper,
 * which shows a tip and sends one of those two actions. All state lives in this singleton until
 * destroyBroadcast unregisters the receiver and clears it.
 */
package com.mitano.m2m.activity.pay

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alipay.sdk.app.AuthTask
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.databinding.DialogPayMonitorBinding
import com.mitano.m2m.net.data.AuthResult
import com.mitano.m2m.net.data.PayResult
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.net.data.WxPayData2
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The object keeps a dialog and a receiver in static fields, and destroyBroadcast is the only
 * place that clears them.
 */
@SuppressLint("StaticFieldLeak")
object PayHelper {
    /**
     * Set by sendBroadcast and read by MyPayBroadcastReceiver when a result arrives, so they
     * always reflect the most recent registration.
     */
    var payType: PayType? = null
    var deviceName: String = ""
    /**
     * Created once when the object is first used, with the application instance, and shared by
     * both branches of payWeiXin.
     */
    var api: IWXAPI = WXAPIFactory.createWXAPI(GlobalApplication.getInstance(), "YOUR_WX_APP_ID")
    /**
     * Holds only the most recently built sheet, so a success broadcast dismisses that sheet and no
     * earlier one.
     */
    private var bottomDialog: BottomDialog? = null
    /**
     * Set together with receiver in sendBroadcast, and unregistered and cleared together in
     * destroyBroadcast.
     */
    private var broadcastManager: LocalBroadcastManager? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * Builds the sheet but does not show it; the caller must show the returned dialog. The sheet
     * does not dismiss itself after a pay tap, so onDismiss fires only when the dialog is actually
     * closed.
     */
    fun getBottomMonitorPay(
        price: Double?,
        weiXinPay: () -> Unit,
        zhiFuBaoPay: () -> Unit,
        onDismiss: () -> Unit = {}
    ): BottomDialog? {
        bottomDialog = BottomDialog.build()
            .setStyle(MaterialStyle.style())
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog>() {
                override fun onDismiss(dialog: BottomDialog?) {
                    // The library's own dismiss handling runs first, then the caller's callback.
                    super.onDismiss(dialog)
                    onDismiss()
                }
            })
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_pay_monitor) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    // The binding is used only for the price; price.toString() prints "null" when
                    // no price is passed.
                    val binding = DialogPayMonitorBinding.bind(v)
                    val wxLayout: LinearLayout = v.findViewById<LinearLayout>(R.id.wxLayout)
                    val wxIcon: ImageView = v.findViewById<ImageView>(R.id.wxIcon)
                    val zhifubaoLayout: LinearLayout =
                        v.findViewById<LinearLayout>(R.id.zhifubaoLayout)
                    val zhifubaoIcon: ImageView = v.findViewById<ImageView>(R.id.zhifubaoIcon)
                    val payButton: MaterialButton = v.findViewById<MaterialButton>(R.id.btnMonitorPay)
                    binding.tvPrice.setText(price.toString())
                    // 0 means WeChat and 1 means Alipay. A method is hidden only when its flag is
                    // exactly 0; null or any other value shows it. For example, is_weixin = 0 and
                    // is_zhifubao = 1 give typePay 1, with the WeChat row gone and Alipay
                    // preselected.
                    var typePay: Int? = 0
                    val is_weixin = Global.weiXinAndZhiFu.`is_weixin`
                    if (is_weixin == null || is_weixin != 0) {
                        wxLayout.setVisibility(View.VISIBLE)
                    } else {
                        typePay = 1
                        wxLayout.setVisibility(View.GONE)
                    }
                    val is_zhifubao = Global.weiXinAndZhiFu.`is_zhifubao`
                    if (is_zhifubao == null || is_zhifubao != 0) {
                        zhifubaoLayout.setVisibility(View.VISIBLE)
                    } else {
                        typePay = 0
                        zhifubaoLayout.setVisibility(View.GONE)
                    }

                    // Syncs the radio icons with the starting choice, since the clicks below only
                    // change icons when the choice flips.
                    if (typePay == 0) {
                        wxIcon.setBackgroundResource(R.drawable.ic_selected)
                        zhifubaoIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                    } else {
                        wxIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                        zhifubaoIcon.setBackgroundResource(R.drawable.ic_selected)
                    }

                    // Tapping the row that is already selected does nothing; only a switch from
                    // the other method changes typePay and the icons.
                    wxLayout.setOnClickListener {
                        if (typePay == 1) {
                            typePay = 0
                            wxIcon.setBackgroundResource(R.drawable.ic_selected)
                            zhifubaoIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                        }
                    }
                    zhifubaoLayout.setOnClickListener {
                        if (typePay == 0) {
                            typePay = 1
                            wxIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                            zhifubaoIcon.setBackgroundResource(R.drawable.ic_selected)
                        }
                    }
                    // The chosen lambda runs only when Global.userdata is set; otherwise the tap
                    // does nothing and shows no message.
                    payButton.setOnClickListener {
                        if (typePay == 0) {
                            if (Global.userdata != null) {
                                // 微信对接
                                weiXinPay()
                            }
                        } else if (typePay == 1) {
                            if (Global.userdata != null) {
                                //支付宝对接
                                zhiFuBaoPay()
                            }
                        }
                    }
                }
            })
        return bottomDialog
    }
    /**
     * Works the same way as getBottomMonitorPay, but adds an agreement checkbox that must be
     * ticked, shows no price, and has no dismiss callback.
     */
    fun getBottomPay(
        weiXinPay: () -> Unit,
        zhiFuBaoPay: () -> Unit
    ): BottomDialog? {
        bottomDialog = BottomDialog.build()
            .setStyle(MaterialStyle.style())
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_pay) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val wxLayout: LinearLayout = v.findViewById(R.id.wxLayout)
                    val wxIcon: ImageView = v.findViewById(R.id.wxIcon)
                    val zhifubaoLayout: LinearLayout = v.findViewById(R.id.zhifubaoLayout)
                    val zhifubaoIcon: ImageView = v.findViewById(R.id.zhifubaoIcon)
                    val agreeLayout: LinearLayout = v.findViewById(R.id.agreeLayout)
                    val agreeIcon: ImageView = v.findViewById(R.id.agreeIcon)
                    val payButton: MaterialButton = v.findViewById(R.id.btnPay)
                    val agreementText: TextView = v.findViewById(R.id.agreementText)

                    var typePay: Int? = 0
                    // Resets to false on every bind, so the agreement must be ticked again each
                    // time the sheet's view is created.
                    var isAgree = false

                    val is_weixin = Global.weiXinAndZhiFu.`is_weixin`
                    if (is_weixin == null || is_weixin != 0) {
                        wxLayout.setVisibility(View.VISIBLE)
                    } else {
                        typePay = 1
                        wxLayout.setVisibility(View.GONE)
                    }
                    val is_zhifubao = Global.weiXinAndZhiFu.`is_zhifubao`
                    if (is_zhifubao == null || is_zhifubao != 0) {
                        zhifubaoLayout.setVisibility(View.VISIBLE)
                    } else {
                        typePay = 0
                        zhifubaoLayout.setVisibility(View.GONE)
                    }

                    if (typePay == 0) {
                        wxIcon.setBackgroundResource(R.drawable.ic_selected)
                        zhifubaoIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                    } else {
                        wxIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                        zhifubaoIcon.setBackgroundResource(R.drawable.ic_selected)
                    }

                    // Opens the service agreement page with a fixed title.
                    agreementText.setOnClickListener {
                        WebActivity.start(WebActivity.memberServerPolicyUrl, "示例会员服务协议")
                    }
                    wxLayout.setOnClickListener {
                        if (typePay == 1) {
                            typePay = 0
                            wxIcon.setBackgroundResource(R.drawable.ic_selected)
                            zhifubaoIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                        }
                    }

                    zhifubaoLayout.setOnClickListener {
                        if (typePay == 0) {
                            typePay = 1
                            wxIcon.setBackgroundResource(R.drawable.ic_radio_normal)
                            zhifubaoIcon.setBackgroundResource(R.drawable.ic_selected)
                        }
                    }
                    // Flips the agreement state and its icon together, so the icon always shows
                    // the flag that payButton checks.
                    agreeLayout.setOnClickListener {
                        isAgree = !isAgree
                        agreeIcon.setBackgroundResource(if (isAgree) R.drawable.ic_selected else R.drawable.ic_radio_normal)
                    }
                    // The agreement check comes first, so without it only the toast appears,
                    // whatever method is chosen and whether or not a user is logged in.
                    payButton.setOnClickListener {
                        if (isAgree) {
                            if (typePay == 0) {
                                if (Global.userdata != null) {
                                    // 微信对接
                                    weiXinPay()
                                }
                            } else if (typePay == 1) {
                                if (Global.userdata != null) {
                                    //支付宝对接
                                    zhiFuBaoPay()
                                }
                            }
                        } else {
                            ToastUtils.showLongToast("请先同意《示例会员服务协议》")
                        }
                    }
                }
            })
        return bottomDialog
    }

    /**
     * Unregisters only when both a manager and a receiver exist, then nulls all three fields
     * anyway. A second call only repeats the nulling.
     */
    fun destroyBroadcast() {
        if (broadcastManager != null && receiver != null) {
            broadcastManager?.unregisterReceiver(receiver!!)
        }
        broadcastManager = null
        receiver = null
        bottomDialog = null
    }

    /**
     * authV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map is
     * posted with what = 1, which InternalHandler handles as a payment result. A new handler on
     * the main looper is built per result, so handleMessage runs on the main thread.
     */
    fun payAlipay(authTask: AuthTask, sdk: String) {
        val payRunnable = Runnable {
            val result = authTask.authV2(sdk, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            InternalHandler().sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    /**
     * Picks one of two routes from is_wx_yinlin. When it is 1, a mini program is launched and req
     * is ignored. For any other value, the caller's PayReq is filled from data and sent; with a
     * null req, the field assignments are skipped.
     */
    fun payWeiXin(req: PayReq?, data: WxPayData2){
        if (data.is_wx_yinlin == 1) {
            val req = WXLaunchMiniProgram.Req()
            // Uses xcx_id when BaseUtils.notEmpty accepts it, and otherwise the fixed id.
            req.userName = if (BaseUtils.notEmpty(data.xcx_id)) data.xcx_id else "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
            // The values are joined as they are, with no encoding. For example, payment_order A1,
            // amount 10 and an empty prepay_id give "pages/pay/index?payment_order=A1&amount=10".
            // A prepay_id of p9 adds "&prepay_id=p9".
            val s =
                "pages/pay/index?payment_order=" + data.payment_order + "&amount=" + data.amount + if (BaseUtils.notEmpty(
                        data.prepay_id
                    )
                ) "&prepay_id=" + data.prepay_id else ""
            req.path = s
            // Always opens the release build, whatever the trailing note lists.
            req.miniprogramType =
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版 0-正式；1-开发；2-体验
            api.sendReq(req)
        } else {
            req?.appId = data.appid
            req?.partnerId = data.partnerid
            req?.prepayId = data.prepayid
            req?.nonceStr = data.noncestr
            // The timestamp is turned into a string, and packageValue is always the fixed
            // "Sign=WXPay".
            req?.timeStamp = data.timestamp.toString()
            req?.packageValue = "Sign=WXPay"
            req?.sign = data.sign
            api.sendReq(req)
        }
    }

    /**
     * Registers a receiver rather than sending anything. It stores payType and deviceName for the
     * receiver and listens for both result actions, using MyPayBroadcastReceiver when no receiver
     * is passed. Calling it again before destroyBroadcast replaces the stored reference, so
     * destroyBroadcast can then unregister only the newest receiver.
     */
    fun sendBroadcast(context: Context, payType: PayType, deviceName: String = "", mReceiver: BroadcastReceiver? = null) {
        PayHelper.payType = payType
        PayHelper.deviceName = deviceName
        receiver = mReceiver ?: MyPayBroadcastReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(context)
        val intentFilter = IntentFilter()
        intentFilter.addAction("dialogPayAction")
        intentFilter.addAction("dialogPayActionFailed")
        broadcastManager?.registerReceiver(receiver!!, intentFilter)
    }

    /**
     * Reads payType and deviceName from the singleton when the broadcast arrives, not when the
     * receiver was made.
     */
    class MyPayBroadcastReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "dialogPayAction") {
                // On success the result screen opens and the stored sheet is dismissed. On failure
                // only the result screen opens, and the sheet stays open.
                PayResultActivity.startAction(true, payType, deviceName)
                bottomDialog?.dismiss()
            } else if (intent.action == "dialogPayActionFailed") {
                PayResultActivity.startAction(false, payType, deviceName)
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class InternalHandler() : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // msg.obj must be the Map<String, String> that authV2 returned; anything else
                    // fails this unchecked cast.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    payResult.result
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        TipDialog.show("支付成功！", WaitDialog.TYPE.SUCCESS, 2000)
                        postDelayed({
                            val intent = Intent()
                            intent.action = "dialogPayAction"
                            LocalBroadcastManager.getInstance(GlobalApplication.getInstance()).sendBroadcast(intent)
                        }, 200)
                    } else {
                        TipDialog.show("支付失败！", WaitDialog.TYPE.ERROR, 2000)
                        postDelayed({
                            val intent = Intent()
                            intent.action = "dialogPayActionFailed"
                            LocalBroadcastManager.getInstance(GlobalApplication.getInstance())
                                .sendBroadcast(intent)
                        }, 2000)
                    }
                }

                2 -> {
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {
                        authResult.toString()
                    } else {
                        // 其他状态值则为授权失败
                        authResult.toString()
                    }
                }
            }
        }
    }
}
