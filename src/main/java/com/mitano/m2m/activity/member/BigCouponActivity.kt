/*
 * Displays the member equity passed to startAction. Members get the button into the main screen;
 * others get a yearly membership purchase. onCreate runs ARouter injection so the @Autowired
 * fields take the launch values. PayHelper's broadcast is set up with PayType.Member in initViews
 * and torn down in onDestroy. Both pay choices go through PayVM with the logged-in user's id.
 */
package com.mitano.m2m.activity.member

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivityBigCouponBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.MemberEquityData
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global
import app.glide.GlideHelper

/**
 * The large-coupon privilege: shows the member equity it was opened with; members go to the gold mall to use it,
 * others can open membership.
 */
@Route(path = "/app/BigCoupon")
class BigCouponActivity : BaseActivityKt() {
    companion object {
        /**
         * memberEquityData travels as an object serialised by ARouter's SerializationService, and
         * the injector parses it back with the same service.
         */
        fun startAction(mCConfiguration: MCConfiguration, isMember: Boolean, memberEquityData: MemberEquityData) {
            ARouter.getInstance().build("/app/BigCoupon")
                .withParcelable("mCConfiguration", mCConfiguration)
                .withBoolean("isMember", isMember)
                .withObject("memberEquityData", memberEquityData)
                .navigation()
        }
    }

    @Autowired(name = "mCConfiguration")
    @JvmField
    var mcConfiguration: MCConfiguration = MCConfiguration()

    @Autowired(name = "isMember")
    @JvmField
    var isMember: Boolean = false

    @Autowired(name = "memberEquityData")
    @JvmField
    var memberEquityData: MemberEquityData = MemberEquityData()

    private val binding by lazy { ActivityBigCouponBinding.inflate(layoutInflater) }

    lateinit var payVM: PayVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun initViews() {
        // Must be set before the open button can be tapped; the pay lambdas read payVM only at tap
        // time.
        payVM = ViewModelProvider(this)[PayVM::class.java]
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tvTitle.text = memberEquityData.title
        binding.tvText.text = memberEquityData.text
        // The image is loaded only when a URL is present; otherwise ivImg keeps what the layout
        // gives it.
        if (!memberEquityData.img.isNullOrEmpty()) {
            GlideHelper.with(this).load(memberEquityData.img).into(binding.ivImg)
        }
        binding.btnGo.setOnClickListener { MainActivity.startAction(1) }
        binding.btnOpenMc.setOnClickListener {
            // Each pay choice does nothing when no user is logged in; if getBottomPay returns
            // null, no sheet is shown.
            PayHelper.getBottomPay(
                { Global.userdata?.id?.let { payVM.wxMemberPay(it) } },
                { Global.userdata?.id?.let { payVM.zfbMemberPay(it) } }
            )?.show()
        }
        // The price comes from getMemberPrice2: a value of 98 reads 立即开通￥98/年.
        binding.btnOpenMc.text = "立即开通￥${mcConfiguration.getMemberPrice2()}/年"
        // Exactly one of the two buttons is visible, chosen by isMember.
        binding.btnGo.visibility = if (isMember) View.VISIBLE else View.GONE
        binding.btnOpenMc.visibility = if (isMember) View.GONE else View.VISIBLE
    }

    override fun addObserver() {
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what PayHelper.sendBroadcast set up in initViews.
        PayHelper.destroyBroadcast()
    }
}
