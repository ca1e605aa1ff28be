/*
 * Hosts the screen behind the /app/MemberGetFlow route by inflating its data-binding layout and
 * attaching a MemberGetFlowVM to it. addObserver, initViews and loadData are all empty, so this
 * class adds no listeners, observers or loading of its own.
 */
package com.mitano.m2m.activity.member

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.member.viewModel.MemberGetFlowVM
import com.mitano.m2m.databinding.ActivityMemberGetFlowBinding

@Route(path = "/app/MemberGetFlow")
class MemberGetFlowActivity : BaseActivityKt() {
    lateinit var binding: ActivityMemberGetFlowBinding
    lateinit var viewModel: MemberGetFlowVM

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/MemberGetFlow").navigation()
        }
    }

    override fun addObserver() {

    }

    override fun initViews() {

    }

    override fun loadData() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_get_flow)
        // Without a lifecycle owner, LiveData bound in the layout would not be observed.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(MemberGetFlowVM::class.java)
        binding.viewModel = viewModel
    }
}
