/*
 * Shows one category of cloud plans for a device in a list. getInstance stores the category and
 * device name in the arguments. onCreateView then reads them in initView, which also builds the
 * view model and the list. Next it registers observers on three LiveData streams, and finally it
 * starts the load that matches the category. Every observer stops the load-more indicator and
 * hands its data to the one shared adapter.
 */
package com.mitano.m2m.activity.monitor.cloud.segment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudVM
import com.mitano.m2m.adapter.CloudPlanDetailAdapter
import com.mitano.m2m.databinding.FragmentPlanBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.CloudPlanDetail
import com.mitano.m2m.view.OnRefreshingListener

class PlanFragment : BaseFragment() {

    private lateinit var binding: FragmentPlanBinding
    private lateinit var viewModel: MonitorCloudVM

    // 0: plan in use, 1: plans waiting for use, 2: past plans
    var type = 0

    /**
     * One adapter serves all three observers, so whichever stream emits last decides what the list
     * shows.
     */
    private var cloudPlanDetailAdapter = CloudPlanDetailAdapter()

    companion object {
        // The values go into the arguments rather than fields, so initView can read them back from
        // the Bundle.
        fun getInstance(type: Int, deviceName: String): PlanFragment {
            val fragment = PlanFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putString("deviceName", deviceName)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPlanBinding.inflate(inflater, container, false)
        // initView must run first because it assigns viewModel, which addObserver and loadData
        // both use. Calling them earlier would throw on the uninitialised lateinit.
        initView()
        addObserver()
        loadData()
        logE { "onViewCreated: $type" }

        return binding.root
    }

    private fun addObserver() {
        viewModel.usePlanData.observe(viewLifecycleOwner) {
            logE { TAG }
            binding.refreshLayout.finishLoadingMore()
            // A null plan leaves the current list untouched. A non-null plan is wrapped in a
            // one-element list for submitList.
            if (it != null) {
                val usePlanList = mutableListOf<CloudPlanDetail>()
                usePlanList.add(it)
                cloudPlanDetailAdapter.submitList(usePlanList)
            }
        }
        viewModel.waitingUsePlanList.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadingMore()
            if (it != null) {
                cloudPlanDetailAdapter.submitList(it)
            }
        }
        viewModel.pastPlanList.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadingMore()
            if (it != null) {
                cloudPlanDetailAdapter.submitList(it)
            }
        }
    }

    private fun initView() {
        val arguments = arguments
        logE { "initView: $arguments" }
        // This throws if the fragment was created without arguments, for example without
        // getInstance.
        arguments!!
        type = arguments.getInt("type")
        // Scoping to this fragment gives each PlanFragment instance its own view model and
        // deviceName.
        viewModel = ViewModelProvider(this).get(MonitorCloudVM::class.java)
        viewModel.deviceName = arguments.getString("deviceName") ?: ""
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = cloudPlanDetailAdapter
        cloudPlanDetailAdapter.stateView = View.inflate(context, R.layout.view_no_state, null)
        cloudPlanDetailAdapter.isStateViewEnable = true
        binding.refreshLayout.setOnRefreshingListener(object : OnRefreshingListener {
            override fun onRefreshing() {
                // The pull indicator is cleared at once. The end of the load is only marked by
                // finishLoadingMore in the observers.
                binding.refreshLayout.isRefreshing = false
                loadData()
            }
        })
    }

    private fun loadData() {
        logE { "loadData: ${viewModel.deviceName}" }
        // A type outside 0..2 loads nothing, so the list stays empty.
        when (type) {
            0 -> viewModel.getUsePlanList(viewModel.deviceName)
            1 -> viewModel.getWaitingUsePlanList(viewModel.deviceName)
            2 -> viewModel.getPastPlanList(viewModel.deviceName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
