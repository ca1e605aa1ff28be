/*
 * Hosts the video SDK's home fragment and links the SDK to the app's payment screen. initView
 * injects the route extras and shows BCHomeFragment in flFrame. When a video_id was passed, it
 * schedules a jump to the detail list after two seconds. It also installs a payment listener that
 * opens BCVideoPayActivity.
 */
package com.mitano.m2m.activity.bcVideo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ActivityMainVideoBinding
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.bean.order.PaymentGoodsBean
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.viewmodel.MainViewModel
import kotlin.jvm.JvmField

/**
 * Describe : BC视频
 */
@Route(path = "/app/BCVideo")
class BCVideoActivity : BaseActivity<ActivityMainVideoBinding, MainViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before the delayed block reads video_id; otherwise that block sees only the
        // default -1.
        ARouter.getInstance().inject(this)
        val homeFragment = BCHomeFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.flFrame,
                homeFragment
            )
            .commit()
        // Posted to a main-looper handler so that onDestroy can drop it; with video_id 42 the SDK
        // receives the string {"video_id": 42}.
        handler.postDelayed({
            if (video_id != -1) {
                BCVideoSDK.getInstance().jumpVideoDetailList(this, "{\"video_id\": $video_id}")
            }
        }, 2000)
        // Set on the SDK singleton each time this screen runs initView, so SDK payment requests
        // are routed to BCVideoPayActivity.
        BCVideoSDK.getInstance().paymentListener = object : BCVideoSDK.PaymentListener {
            override fun doPayment(
                orderSn: String,
                goodsInfo: PaymentGoodsBean,
                context: Context
            ) {
                // 调用pay
                BCVideoPayActivity.startAction(goodsInfo.goodsPrice / 100.0, orderSn, goodsInfo)
            }
        }
    }

    override fun createObserver() {
    }

    override fun initClick() {
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        // Clears the pending detail jump so it cannot fire against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @JvmField
    @Autowired
    var video_id: Int = -1

    companion object {
        /**
         * The default -1 means no detail jump is scheduled after launch.
         */
        fun startAction(video_id: Int = -1) {
            ARouter.getInstance().build("/app/BCVideo")
                .withInt("video_id", video_id)
                .navigation()
        }
    }

}
