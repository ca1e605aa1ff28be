/*
 * Lists phone bill gifts and offers a button to buy a yearly membership. Callers launch it through
 * startAction, which packs isMember and an MCConfiguration into the router request. onCreate
 * injects those values, passes isMember to MemberGiftVM and binds the layout. loadData requests
 * the gift list, and the observer pushes each non-null result into PhoneBillGiftAdapter. The
 * adapter and the membership button share one PayVM, and the PayHelper broadcast registered in
 * initViews is released in onDestroy.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.BR
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.member.viewModel.MemberGiftVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.adapter.PhoneBillGiftAdapter
import com.mitano.m2m.databinding.ActivityPhoneBillGiftBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global
import kotlin.jvm.JvmField

@Route(path = "/app/PhoneBillGift")
class PhoneBillGiftActivity : BaseActivityKt() {
    lateinit var binding: ActivityPhoneBillGiftBinding
    lateinit var viewModel: MemberGiftVM
    lateinit var payVM: PayVM
    lateinit var phoneBillGiftAdapter: PhoneBillGiftAdapter

    /**
     * The Autowired names must match the keys used in startAction. When a key is absent, the field
     * keeps its default: false, or a newly constructed MCConfiguration.
     */
    @JvmField
    @Autowired(name = "isMember")
    var isMember = false

    @JvmField
    @Autowired(name = "mCConfiguration")
    var mcConfiguration = MCConfiguration()

    companion object {
        @JvmStatic
        fun startAction(mCConfiguration: MCConfiguration, isMember: Boolean) {
            ARouter.getInstance().build("/app/PhoneBillGift")
                .withBoolean("isMember", isMember)
                .withParcelable("mCConfiguration", mCConfiguration)
                .navigation()
        }
    }

    override fun addObserver() {
        // A null emission is ignored, so the adapter keeps showing the previous list.
        viewModel.memberGiftData.observe(this) {
            if (it != null) {
                phoneBillGiftAdapter.submitList(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack { finish() }

        val layoutmanger = LinearLayoutManager(this)
        layoutmanger.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutmanger
        // The adapter receives the same PayVM instance that the membership button uses.
        phoneBillGiftAdapter = PhoneBillGiftAdapter(payVM)
        binding.recyclerView.adapter = phoneBillGiftAdapter
        // Reads the injected configuration; if getMemberPrice2 returns 99, the button reads
        // 立即开通￥99/年.
        binding.btnOpenMc.text = "立即开通￥" + mcConfiguration.getMemberPrice2() + "/年"
    }

    override fun loadData() {
        // Requests the list only when a user id is available, passing 1 as the second argument.
        Global.userdata?.id?.let { viewModel.getMemberGiftList(it, 1) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before isMember is passed to the view model below and before
        // mcConfiguration is used for the button text.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_bill_gift)
        viewModel = ViewModelProvider(this).get(MemberGiftVM::class.java)
        payVM = ViewModelProvider(this).get(PayVM::class.java)
        binding.lifecycleOwner = this
        viewModel.isMember = isMember
        binding.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
        // Exposes the presenter to the layout as the click variable.
        binding.click = OnClickPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        PayHelper.destroyBroadcast()
    }

    /**
     * Declared inner so it can use the activity's payVM. btnOpenMember shows the same two-option
     * payment sheet as OpenMemberActivity. It does nothing when the user id is missing or no sheet
     * is returned.
     */
    inner class OnClickPresenter {
        fun btnOpenMember() {
            val b = PayHelper.getBottomPay({
                Global.userdata?.id?.let { payVM.wxMemberPay(it) }
            }, {
                Global.userdata?.id?.let { payVM.zfbMemberPay(it) }
            })
            b?.show()
        }
    }
}
