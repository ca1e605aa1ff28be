/*
 * Shows a list of membership gift bundles and lets the user pay for membership through a bottom
 * pay sheet. ARouter opens it with the isMember flag and the configuration, and injects them in
 * onCreate before isMember is handed to MemberGiftVM. The observer sends gift data from
 * MemberGiftVM to the adapter; the adapter and the pay broadcast are set up in initViews, and
 * onDestroy tears the broadcast down.
 */
package com.mitano.m2m.activity.member

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.member.viewModel.MemberGiftVM
import com.mitano.m2m.activity.pay.PayHelper
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.adapter.XinXunGiftsAdapter
import com.mitano.m2m.databinding.ActivityXinXunGiftsBinding
import com.mitano.m2m.net.data.MCConfiguration
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.utils.Global

@Route(path = "/app/XinXunGifts")
class XinXunGiftsActivity : BaseActivityKt() {
    companion object {
        @JvmStatic
        fun startAction(mCConfiguration: MCConfiguration, isMember: Boolean) {
            // The extra keys must match the @Autowired names below, or injection leaves the
            // defaults in place.
            ARouter.getInstance().build("/app/XinXunGifts")
                .withBoolean("isMember", isMember)
                .withParcelable("mCConfiguration", mCConfiguration)
                .navigation()
        }
    }
    lateinit var xinXunGiftsAdapter: XinXunGiftsAdapter

    lateinit var viewModel: MemberGiftVM
    lateinit var payVM: PayVM

    lateinit var binding: ActivityXinXunGiftsBinding

    /**
     * Stays false when the caller passes no extra.
     */
    @JvmField
    @Autowired(name = "isMember")
    var isMember: Boolean = false

    @JvmField
    @Autowired(name = "mCConfiguration")
    var mcConfiguration: MCConfiguration = MCConfiguration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_xin_xun_gifts)
        viewModel = ViewModelProvider(this).get(MemberGiftVM::class.java)
        payVM = ViewModelProvider(this).get(PayVM::class.java)
        binding.lifecycleOwner = this
        viewModel.isMember = isMember
        binding.viewModel = viewModel
        binding.setVariable(9, viewModel)
        binding.click = OnClickPresenter()
    }

    override fun addObserver() {
        viewModel.memberGiftData.observe(this) {
            // A null emission is skipped, so the adapter keeps whatever list it last showed.
            if (it != null) {
                xinXunGiftsAdapter.submitList(it)
            }
        }
    }

    override fun loadData() {
        // With no logged-in user id, no request is made and the list stays empty.
        Global.userdata?.id?.let {
            viewModel.getMemberGiftList(it, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        PayHelper.sendBroadcast(this, PayType.Member)
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tbView.setTitleText("新讯大礼包多选一")
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter field is lateinit, so it must be assigned here before the gift observer
        // delivers any data.
        xinXunGiftsAdapter = XinXunGiftsAdapter(payVM, viewModel)
        binding.recyclerView.adapter = xinXunGiftsAdapter
        // The price comes from the injected configuration, so a missing extra shows the default
        // object's price.
        binding.btnOpenMc.text = "立即开通￥${mcConfiguration.getMemberPrice2()}/年"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the sendBroadcast call in initViews.
        PayHelper.destroyBroadcast()
    }

    inner class OnClickPresenter {
        fun btnOpenMember() {
            // The first lambda starts a WeChat payment and the second an Alipay payment. Each runs
            // only for a logged-in user, and nothing is shown if getBottomPay returns null.
            PayHelper.getBottomPay({
                Global.userdata?.id?.let {
                    payVM.wxMemberPay(it)
                }
            }, {
                Global.userdata?.id?.let {
                    payVM.zfbMemberPay(it)
                }
            })?.show()
        }
    }


}
