/*
 * Shows the member-benefits screen, which is reached through ARouter at /app/ChangeNew and takes a
 * membership configuration and a member flag as extras. startAction packs these extras under the
 * same keys that the @Autowired fields read, and onCreate injects them into those fields. Members
 * see a customer-service button. Non-members see a purchase button that opens a bottom sheet,
 * which starts a wxMemberPay or zfbMemberPay call on PayVM. PayHelper.sendBroadcast is called with
 * PayType.Member in initViews, and PayHelper.destroyBroadcast is called in onDestroy.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivityChangeNewBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global

@Route(path = "/app/ChangeNew")
class ChangeNewActivity : BaseActivityKt() {

    private val binding by lazy { ActivityChangeNewBinding.inflate(layoutInflater) }

    lateinit var payVM: PayVM

    @JvmField
    @Autowired(name = "mCConfiguration")
    var mcConfiguration: MCConfiguration? = null

    /**
     * Defaults to false, so the screen shows the purchase button when the extra is absent.
     */
    @JvmField
    @Autowired(name = "isMember")
    var isMember: Boolean = false

    companion object {
        /**
         * @param isMember 是否会员
         */
        fun startAction(mCConfiguration: MCConfiguration, isMember: Boolean) {
            ARouter.getInstance().build("/app/ChangeNew")
                .withParcelable("mCConfiguration", mCConfiguration)
                .withBoolean("isMember", isMember)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this) //不加这行代码，获取不到数据
    }


    @SuppressLint("SetTextI18n")
    override fun initViews() {

        payVM = ViewModelProvider(this)[PayVM::class.java]
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack {
            finish()
        }

        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(
            """
                1、云帆会员用户在云帆大礼包兑换的随身WiFi设备可享一年换新五年保修。
                2、云帆会员用户可享专属客服通道，优先解答疑惑。
                3、特殊情况下，可能出现客服繁忙导致排队现象，敬请谅解。
                """.trimIndent()
        )

        binding.tvText.setText(spannableBuilder)

        binding.btnGo.setOnClickListener {
            WebActivity.start(WebActivity.customerServiceUrl, "专属客服")
        }

        binding.btnOpenMc.setOnClickListener {

            val bottomPay = PayHelper.getBottomPay(
                {
                    // When Global.userdata or its id is null, choosing this payment option does
                    // nothing.
                    Global.userdata?.id?.let { userId -> payVM.wxMemberPay(userId) }
                },
                {
                    Global.userdata?.id?.let { userId -> payVM.zfbMemberPay(userId) }
                }
            )
            // getBottomPay may return null, and in that case no sheet is shown.
            bottomPay?.show()
        }
        // The button label shows the yearly price from getMemberPrice2 on the injected
        // configuration.
        binding.btnOpenMc.setText("立即开通￥"+mcConfiguration?.getMemberPrice2()+"/年")

        // Exactly one of the two buttons is visible: true shows btnGo and false shows btnOpenMc.
        binding.btnGo.visibility = if (isMember) View.VISIBLE else View.GONE
        binding.btnOpenMc.visibility = if (isMember) View.GONE else View.VISIBLE
    }

    override fun loadData() {

    }

    override fun addObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }

}
