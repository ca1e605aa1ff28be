/*
 * Shows a membership screen reached through the /app/GoldToCash route. The caller passes a
 * membership flag and an MCConfiguration as router extras, and ARouter injection copies them into
 * the fields. initViews then shows btnGo for members or btnOpenMc for non-members, with the
 * btnOpenMc label carrying the configured price. btnOpenMc opens a bottom pay sheet whose two
 * callbacks call payVM.wxMemberPay or payVM.zfbMemberPay with the current user id. PayHelper sends
 * a broadcast for PayType.Member during view setup and destroys it in onDestroy.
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
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.databinding.ActivityGoldToCashBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@Route(path = "/app/GoldToCash")
class GoldToCashActivity : BaseActivityKt() {
    companion object {
        @JvmStatic
        fun startAction(
            mCConfiguration: MCConfiguration,
            isMember: Boolean
        ) {
            // These extra keys must match the @Autowired names below, or injection leaves the
            // field defaults in place.
            ARouter.getInstance().build("/app/GoldToCash")
                .withBoolean("isMember", isMember)
                .withParcelable("mCConfiguration", mCConfiguration)
                .navigation()
        }
    }

    @Autowired(name = "isMember")
    @JvmField
    var isMember: Boolean = false

    @Autowired(name = "mCConfiguration")
    @JvmField
    var mcConfiguration: MCConfiguration = MCConfiguration()

    private val binding by lazy {
        ActivityGoldToCashBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initViews, and the pay callbacks read it, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payVM: PayVM

    override fun addObserver() {

    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        payVM = ViewModelProvider(this).get(PayVM::class.java)
        // Paired with PayHelper.destroyBroadcast in onDestroy.
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.btnGo.setOnClickListener {
            MainActivity.startAction(1)
        }
        binding.btnOpenMc.setOnClickListener {
            PayHelper.getBottomPay(
                {
                    // If Global.userdata or its id is null, the chosen option starts no payment
                    // and gives no feedback.
                    Global.userdata?.id?.let {
                        payVM.wxMemberPay(it)
                    }
                },
                {
                    Global.userdata?.id?.let {
                        payVM.zfbMemberPay(it)
                    }
                }
            )?.show()
        }
        // The injected configuration may still be null when the extra is missing
        binding.btnOpenMc.setText("立即开通￥${mcConfiguration?.getMemberPrice2()}/年")

        // Exactly one of the two buttons is visible: isMember true shows btnGo and hides
        // btnOpenMc, false does the reverse.
        binding.btnGo.setVisibility(if (isMember) View.VISIBLE else View.GONE)
        binding.btnOpenMc.setVisibility(if (!isMember) View.VISIBLE else View.GONE)
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills isMember and mcConfiguration from the intent extras, and without it both keep
        // their declared defaults.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }
}
