/*
 * Shows the logged-in user's gifts in a vertical list, opened through the router path declared on
 * the class. onCreate binds the layout and obtains MemberGiftVM and PayVM. initViews builds the
 * adapter around PayVM, loadData asks MemberGiftVM for the list, and addObserver pushes each
 * non-empty result into the adapter. initViews must run after onCreate and before any observed
 * value arrives, because PayVM and the adapter are lateinit.
 */
package com.mitano.m2m.activity.user

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.BR
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.member.viewModel.MemberGiftVM
import com.mitano.m2m.activity.pay.viewModel.PayVM
import com.mitano.m2m.adapter.UserGiftsAdapter
import com.mitano.m2m.databinding.ActivityUserGiftsBinding
import com.mitano.m2m.utils.Global

@Route(path = "/app/UserGifts")
class UserGiftsActivity : BaseActivityKt() {
    lateinit var binding: ActivityUserGiftsBinding
    lateinit var viewModel: MemberGiftVM
    lateinit var payVM: PayVM
    lateinit var phoneBillGiftAdapter: UserGiftsAdapter
    companion object{
        @JvmStatic
        fun startAction() {
            ARouter.getInstance().build("/app/UserGifts").navigation()
        }
    }
    override fun addObserver() { 
        viewModel.memberGiftData.observe(this){
            // Null or empty results are skipped, so the adapter keeps its current list, which
            // starts empty.
            if (it != null && it.isNotEmpty()) {
                StringBuilder().append(": ").append(it)
                phoneBillGiftAdapter.submitList(it)
            }
        }
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        phoneBillGiftAdapter = UserGiftsAdapter(payVM,
            arrayListOf()
        )
        // The no-data layout is inflated with no parent, then set as the adapter's state view and
        // enabled.
        val view = View.inflate(this, R.layout.view_no_data, null)
        phoneBillGiftAdapter.stateView = view
        phoneBillGiftAdapter.isStateViewEnable = true
        binding.recyclerView.adapter = phoneBillGiftAdapter
    }

    override fun loadData() {
        // No request is made when there is no logged-in user or the user has no id.
        Global.userdata?.let {
            it.id?.let {
                viewModel.getMemberGiftList(it,2)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_gifts)
        viewModel = ViewModelProvider(this).get(
            MemberGiftVM::class.java
        )
        payVM = ViewModelProvider(this).get(PayVM::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
