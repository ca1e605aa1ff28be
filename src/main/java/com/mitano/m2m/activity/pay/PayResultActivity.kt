/*
 * Shows the outcome of a payment and decides where the user goes next, using extras that ARouter
 * injects from the "/app/payResult" route. The companion startAction overloads fill those extras,
 * onCreate injects them, and initViews shows the success or failure panel and may start loading
 * ads. loadData asks PayResultVM for ad data, and addObserver binds that data to a banner sized
 * from its measured width. The toolbar buttons and system back all go through backMethod, which
 * picks the next screen from payType, isPayResult and the cardAuth status.
 */
package com.mitano.m2m.activity.pay

import ad.AdLoader
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.CardDetailActivity
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.device.DeviceDetailActivity
import com.mitano.m2m.activity.meal.AllMealActivity
import com.mitano.m2m.activity.newDeviceFive.DeviceFiveMealActivity
import com.mitano.m2m.activity.newDeviceFive.DeviceHomeActivity
import com.mitano.m2m.activity.pay.viewModel.PayResultVM
import com.mitano.m2m.activity.redPacket.PlanRedPackActivity
import com.mitano.m2m.ad.AdManager
import com.mitano.m2m.adapter.ImageAdapter
import com.mitano.m2m.databinding.ActivityPayResultBinding
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global
import com.youth.banner.indicator.CircleIndicator
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

// -生成路由表-
@Route(path = "/app/payResult")
class PayResultActivity : BaseActivityKt(), View.OnClickListener {

    /**
     * Filled from the "cardAuth" parcelable extra, and null when the caller used an overload
     * without it; initViews swaps null for a fresh CardAuth with status 1, and backMethod relies
     * on that because it dereferences with !!.
     */
    @Autowired(name = "cardAuth")
    @JvmField
    var cardAuth: CardAuth? = null

    @Autowired(name = "payType")
    @JvmField
    var payType: PayType? = null

    @Autowired(name = "iccid")
    @JvmField
    var iccid: String? = null

    @Autowired(name = "imei")
    @JvmField
    var imei: String? = null

    // 黄金
    @JvmField
    @Autowired(name = "isGold")
    var isGold: Boolean = false

    @JvmField
    @Autowired(name = "isDeviceFive")
    var isDeviceFive: Boolean = false

    @JvmField
    @Autowired(name = "isXinXun")
    var isXinXun: Boolean = false

    @JvmField
    @Autowired(name = "isMember")
    var isMember: Boolean = false

    /**
     * Only the startAction overload taking deviceName puts this extra, so it stays empty for all
     * other callers.
     */
    @Autowired(name = "deviceName")
    @JvmField
    var deviceName = ""

    // 支付情况
    @JvmField
    @Autowired(name = "isPayResult")
    var isPayResult: Boolean = true

    private var bannerWidth: Int = 0
    private var bannerHeight: Int = 0
    /**
     * Width-to-height divisor for the banner: a 1080 px wide banner gets (1080 / 2.3493).toInt() =
     * 459 px of height.
     */
    private var bannerRatio: Float = 2.3493f

    lateinit var binding: ActivityPayResultBinding
    lateinit var viewModel: PayResultVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayResultBinding.inflate(LayoutInflater.from(this))
        viewModel = ViewModelProvider(this)[PayResultVM::class.java]
        setContentView(binding.root)
        // Must run before anything reads the @Autowired fields; until it does, they hold their
        // declared defaults.
        ARouter.getInstance().inject(this)
        // Replaces the default back behaviour, so system back follows the same routing as the
        // toolbar buttons instead of just closing this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backMethod()
            }
        })
    }

    /**
     * Status 3 is read in opposite ways by the two branches: a paid Device with status 3 opens
     * DeviceDetailActivity and any other status goes to "/app/main", while a paid Card with status
     * 3 goes to "/app/main" and any other status opens CardDetailActivity. A failed Device or Card
     * payment goes back to AllMealActivity.
     */
    private fun backMethod(){
        when (payType) {
            PayType.Device
            -> if (isPayResult)
                if (cardAuth!!.status == 3)
                    DeviceDetailActivity.startWithCardAuth(cardAuth)
                else
                    ARouter.getInstance().build("/app/main").navigation()
            else
                AllMealActivity.startAction(cardAuth, payType)

            // On success the device home opens with imei, which only the four-argument startAction
            // puts.
            PayType.NewDeviceFive
            -> if (isPayResult)
                DeviceHomeActivity.startAction(imei, cardAuth)
            else
                DeviceFiveMealActivity.startAction(cardAuth, imei)

            PayType.Gold -> finish()

            PayType.GoldRedPack ->
                PlanRedPackActivity.startAction()

            PayType.Card
            -> if (isPayResult)
                if (cardAuth!!.status == 3)
                    ARouter.getInstance().build("/app/main").navigation()
                else
                    CardDetailActivity.startAction(cardAuth)
            else
                AllMealActivity.startAction(cardAuth, payType)

            PayType.Cloud -> finish()
            // Pay types with no branch of their own, including null, fall to the final else and
            // just finish.
            PayType.Member -> if (isPayResult)
                MainActivity.startAction()
            else finish()
            else -> finish()
        }
    }

    private fun initAds() {
        // Gold payments check the "PAY_GOLD_ADS" switch and every other payment checks
        // "PAY_CARD_ADS"; AdLoader is only called when that switch is on.
        val isShowAds = if (isGold) AdManager.isShowAD("PAY_GOLD_ADS")
        else AdManager.isShowAD("PAY_CARD_ADS")
        if (isShowAds) {
            AdLoader.getInstance().load(this, AdLoadCallback())
        }
    }

    override fun addObserver() {
        viewModel.adsMsgData.observe(this) {
            // An empty list leaves the banner at whatever visibility the layout gives it.
            if (it.isNotEmpty()) {
                binding.banner.visibility = View.VISIBLE
                binding.banner.setAdapter(ImageAdapter(it, 0))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(CircleIndicator(this))
                    .setOnBannerListener { content, position ->
                        val data = content as AdsMsgData.Rows
                        Global.bannerUrlJump(data, this) {}
                    }
            }
        }
    }

    override fun initViews() {
        if (cardAuth == null) {
            cardAuth = CardAuth()
            cardAuth!!.status = 1
        }

        //界面布局
        binding.tbView.setItemOnClickCallBack {
            backMethod()
        }
        binding.tbView.setItemRightOnClickCallBack{
            backMethod()
        }

        binding.ivPayGold.setOnClickListener(this)
        binding.ivPayGoldChange.setOnClickListener(this)

        if (isPayResult) {
            binding.llSuccess.visibility = View.VISIBLE
            binding.llFailed.visibility = View.GONE
        } else {
            binding.llSuccess.visibility = View.GONE
            binding.llFailed.visibility = View.VISIBLE
        }

        //广告
        if (cardAuth!!.status == 1)
            initAds()

        // Size the banner height from its width once it has been laid out
        onLayoutChange(binding.banner) {
            bannerWidth = binding.banner.width
            bannerHeight = (bannerWidth.toFloat() / bannerRatio).toInt()
            binding.banner.layoutParams.height = bannerHeight
        }
    }

    /**
     * Runs action at most once. The check needs both the new and the previous right edge to be
     * non-zero, so it waits for a layout that follows one in which the view already had width; the
     * listener then removes itself.
     */
    private inline fun onLayoutChange(view: View, crossinline action: () -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                if (right!=0 && oldRight!=0){
                    action()
                    view.removeOnLayoutChangeListener(this)
                }
            }

        })
    }

    override fun loadData() {
        // The result arrives later through viewModel.adsMsgData, which addObserver binds to the
        // banner.
        viewModel.getAdsConf(1, "22")
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Nothing happens on this tap while Global.userGoldData is null; otherwise
            // MainActivity opens with extra "index" 2, while the change button below always opens
            // it with index 1.
            R.id.iv_pay_gold -> if (Global.userGoldData != null) {
                val goldIntent = Intent(this@PayResultActivity, MainActivity::class.java)
                goldIntent.putExtra("index", 2)
                startActivity(goldIntent)
            }

            R.id.iv_pay_gold_change -> {
                val mainIntent = Intent(this@PayResultActivity, MainActivity::class.java)
                mainIntent.putExtra("index", 1)
                startActivity(mainIntent)
            }
        }
    }


    companion object {
        /**
         * A call with just two arguments resolves to this overload instead of the one below, since
         * Kotlin prefers the candidate that needs no default values.
         */
        @JvmStatic
        fun startAction(isPayResult: Boolean, payType: PayType?) {
            ARouter.getInstance().build("/app/payResult")
                .withBoolean("isPayResult", isPayResult)
                .withSerializable("payType", payType)
                .navigation()
        }

        @JvmStatic
        fun startAction(isPayResult: Boolean, payType: PayType?, deviceName: String = "") {
            ARouter.getInstance().build("/app/payResult")
                .withBoolean("isPayResult", isPayResult)
                .withSerializable("payType", payType)
                .withString("deviceName", deviceName)
                .navigation()
        }

        /**
         * Carries cardAuth so backMethod can route on its status; without it, initViews falls back
         * to a CardAuth with status 1.
         */
        fun startAction(isPayResult: Boolean, cardAuth: CardAuth?, payType: PayType?) {
            ARouter.getInstance().build("/app/payResult")
                .withBoolean("isPayResult", isPayResult)
                .withParcelable("cardAuth", cardAuth)
                .withSerializable("payType", payType)
                .navigation()
        }

        @JvmStatic
        fun startAction(isPayResult: Boolean, cardAuth: CardAuth?, payType: PayType?, imei: String?) {
            ARouter.getInstance().build("/app/payResult")
                .withString("imei", imei)
                .withBoolean("isPayResult", isPayResult)
                .withParcelable("cardAuth", cardAuth)
                .withSerializable("payType", payType)
                .navigation()
        }
    }
}
