package com.ex.videosdk

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity

/**
 * Entry of the video SDK: the host's identity for the SDK login, the jumps into the episode and
 * drama-list screens, and the payment hand-over to the host (paymentListener) and back
 * (paymentCallback).
 */
class BCVideoSDK private constructor() {

    val TAG = "BCVideoSDK"

    /** 1 treats every episode as purchasable/unlockable for testing. */
    var mDebug = 0

    var appId = ""
    var packageName = ""
    var sign = ""
    var userId = ""

    /** Seconds since the epoch, sent with the login. */
    val timesTamp: String
        get() = (System.currentTimeMillis() / 1000).toString()

    private var mApplicationListener: ApplicationListener? = null

    val applicationListener: ApplicationListener?
        get() = mApplicationListener

    /** Set by the host: receives the order to pay. */
    var paymentListener: PaymentListener? = null

    /** Set by the unlock screen: told when the host's payment ends. */
    var paymentCallback: PaymentCallback? = null

    fun setApplicationListener(listener: ApplicationListener?) {
        mApplicationListener = listener
    }

    fun getApplication(): Application = BCApplication.instance as Application

    /** Opens the episode pager of the drama in videoDetailJson ({"video_id": ..}). */
    fun jumpVideoDetailList(context: Context, videoDetailJson: String, isFromRecommend: Boolean = false) {
        val intent = Intent(context, VideoDetailListNewActivity::class.java)
            .putExtra("VideoId", videoDetailJson)
            .putExtra("isFromRecommend", isFromRecommend)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun jumpVideoDetailList(fragment: Fragment, videoDetailJson: String, isFromRecommend: Boolean = false) {
        jumpVideoDetailList(fragment.requireContext(), videoDetailJson, isFromRecommend)
    }

    /** Opens the dramas of one drama list. */
    fun jumpTvDetailList(fragment: Fragment, menuId: Int) {
        fragment.startActivity(
            Intent(fragment.requireContext(), TvDetailListActivity::class.java).putExtra("menuId", menuId)
        )
    }

    /** The host's pay screen was closed without paying. */
    fun paymentCancel() {
        paymentCallback?.doCancelPayment()
    }

    /** The host reports a payment: the SDK checks the order with its server. */
    fun paymentSuccessVerify(orderSn: String) {
        paymentCallback?.doPaymentSuccess(orderSn)
    }

    interface ApplicationListener {
        val appViewModelProvider: ViewModelProvider?
    }

    interface PaymentListener {
        fun doPayment(orderSn: String, goodsInfo: PaymentGoodsBean, context: Context)
    }

    interface PaymentCallback {
        fun doCancelPayment()
        fun doPaymentSuccess(orderSn: String)
    }

    companion object {
        @JvmField
        val instance = BCVideoSDK()

        @JvmStatic
        fun getInstance() = instance
    }
}
