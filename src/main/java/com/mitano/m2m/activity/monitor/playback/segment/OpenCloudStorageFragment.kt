/*
 * Shows the cloud-storage page used when cloud storage is not yet opened. Its single button reads
 * the device name from the activity's shared MonitorPlayBackVM and opens the cloud plan purchase
 * screen for that device.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.mitano.m2m.activity.monitor.cloud.MonitorPayCloudServeActivity
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM
import com.mitano.m2m.databinding.FragmentOpenCloudStorageBinding
import com.mitano.m2m.fragment.BaseFragment

/**
 * 未开通云存储时的云端存储页：介绍云存储，按钮去购买套餐
 */
class OpenCloudStorageFragment : BaseFragment() {

    private lateinit var binding: FragmentOpenCloudStorageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attaching, so the fragment manager adds the returned root itself.
        binding = FragmentOpenCloudStorageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so it is the same MonitorPlayBackVM instance that the activity
        // and its other fragments get.
        val viewModel = ViewModelProvider(requireActivity())[MonitorPlayBackVM::class.java]
        binding.btn.setOnClickListener {
            // Read at tap time; while deviceInfo or its name is null, the tap does nothing.
            val deviceName = viewModel.deviceInfo.value?.deviceName ?: return@setOnClickListener
            MonitorPayCloudServeActivity.startAction(deviceName)
        }
    }
}
