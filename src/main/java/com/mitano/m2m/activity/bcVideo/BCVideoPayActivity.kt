/*
 * Shows the bottom payment picker for a video-SDK order and reports the outcome back to the SDK.
 * The route extras carry the price, the order number and the goods JSON. A WeChat or Alipay choice
 * goes to BCVM together with the logged-in user id. A broadcast receiver records success, finishes
 * the screen and asks the SDK to verify the order. The picker's final callback cancels the SDK
 * payment unless success was recorded.
 */
package com.mitano.m2m.activity.bcVideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/app/BCVideoPay")
class BCVideoPayActivity : BaseActivityKt() {
    override fun initViews() {
        // MyPayBroadcastReceiver is handed to PayHelper here and released through
        // PayHelper.destroyBroadcast in onDestroy.
        PayHelper.sendBroadcast(this, PayType.Video, mReceiver = MyPayBroadcastReceiver())
        val bottomMonitorPay = PayHelper.getBottomMonitorPay(price,
            { // 微信
                // Without a logged-in user id the tap does nothing; viewModel is lateinit but is
                // read only when a button is pressed.
                Global.userdata?.id?.let { viewModel.wxBCVideoPay(it, orderSn, price, goodsInfo) }
            },
            { // 支付宝
                Global.userdata?.id?.let { viewModel.zfbBCVideoPay(it, orderSn, price, goodsInfo) }
            }
        ) {
            // payResult is true only after a dialogPayAction broadcast, so any other exit cancels
            // the SDK payment before the screen closes.
            if (!payResult) {
                BCVideoSDK.getInstance().paymentCancel()
            }
            finish()
        }
        bottomMonitorPay?.show()
    }

    override fun loadData() {
    }

    private lateinit var viewModel: BCVM
    override fun addObserver() {

    }

    private var payResult: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills price, orderSn and goodsInfo from the route extras.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        viewModel = ViewModelProvider(this).get(BCVM::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }

    @JvmField
    @Autowired
    var price: Double = 0.0

    @JvmField
    @Autowired
    var orderSn: String = ""

    @JvmField
    @Autowired
    var goodsInfo: String = ""

    companion object {
        /**
         * goodsInfo is serialized to a JSON string with fastjson because the route carries it as a
         * string extra.
         */
        fun startAction(price: Double, orderSn: String, goodsInfo: PaymentGoodsBean) {
            val jsonString = JSON.toJSONString(goodsInfo)
            ARouter.getInstance().build("/app/BCVideoPay")
                .withDouble("price", price)
                .withString("orderSn", orderSn)
                .withString("goodsInfo", JSON.toJSONString(goodsInfo))
                .navigation()
        }
    }

    inner class MyPayBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are ignored.
            when (intent.action) {
                "dialogPayAction" -> {
                    // Set here so that the picker's closing callback, if it runs afterwards, skips
                    // paymentCancel.
                    payResult = true
                    finish()
                    BCVideoSDK.getInstance().paymentSuccessVerify(orderSn)
                }

                "dialogPayActionFailed" -> {
                    // Only clears the flag; this branch does not finish the screen.
                    payResult = false
                }
            }
        }
    }

}
