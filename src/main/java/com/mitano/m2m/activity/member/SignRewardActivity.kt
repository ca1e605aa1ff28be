/*
 * Shows the sign-in reward privilege page, launched through its route with a configuration and a
 * membership flag that onCreate injects. initViews sets fixed rule text, prices the open button
 * from mcConfiguration, and shows only one of two buttons depending on isMember. The open button
 * offers two member payment calls through payVM for the signed-in user's id.
 * PayHelper.sendBroadcast in initViews is paired with PayHelper.destroyBroadcast in onDestroy.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivitySignRewardBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global

/**
 * The sign-in reward privilege: members go back to the member center to sign in, others can open membership.
 */
@Route(path = "/app/SignReward")
class SignRewardActivity : BaseActivityKt() {
    companion object {
        fun startAction(mCConfiguration: MCConfiguration, isMember: Boolean) {
            ARouter.getInstance().build("/app/SignReward")
                .withParcelable("mCConfiguration", mCConfiguration)
                .withBoolean("isMember", isMember)
                .navigation()
        }
    }

    @Autowired(name = "mCConfiguration")
    @JvmField
    var mcConfiguration: MCConfiguration = MCConfiguration()

    @Autowired(name = "isMember")
    @JvmField
    var isMember: Boolean = false

    private val binding by lazy { ActivitySignRewardBinding.inflate(layoutInflater) }

    lateinit var payVM: PayVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills mcConfiguration and isMember from the extras; without an extra each field keeps
        // its declared default, for example isMember false.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        payVM = ViewModelProvider(this)[PayVM::class.java]
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tvText.text = "1、会员每日在会员中心签到，可领取签到金币奖励。\n2、连续签到天数越多，奖励越多。"
        // Only closes this page, which leaves the user on whichever screen started it.
        binding.btnGo.setOnClickListener { finish() }
        binding.btnOpenMc.setOnClickListener {
            // No sheet appears when getBottomPay returns null, and neither option acts while
            // Global.userdata or its id is null.
            PayHelper.getBottomPay(
                { Global.userdata?.id?.let { payVM.wxMemberPay(it) } },
                { Global.userdata?.id?.let { payVM.zfbMemberPay(it) } }
            )?.show()
        }
        binding.btnOpenMc.text = "立即开通￥${mcConfiguration.getMemberPrice2()}/年"
        // With isMember true only btnGo shows; with false only the price button shows.
        binding.btnGo.visibility = if (isMember) View.VISIBLE else View.GONE
        binding.btnOpenMc.visibility = if (isMember) View.GONE else View.VISIBLE
    }

    override fun addObserver() {
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }
}
