/*
 * Lets the user name a newly added device, either by typing into input1 or by tapping one of the
 * preset labels in a three-column grid. Every text change is mirrored into the view model's name
 * LiveData. The back button, the toolbar callback, Finish and Skip all call upload, which sends
 * deviceName with that name, shows a wait dialog and opens MainActivity two seconds later.
 * deviceName comes from the route's extras, so injection in onCreate must happen before upload
 * runs.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.monitor.addDev.viewModel.MonitorAddDeviceSuccessVM
import com.mitano.m2m.adapter.AddedSuccessNameAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.ActivityMonitorAddDeviceSuccessBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.gyf.immersionbar.ImmersionBar

import kotlin.jvm.JvmField

@Route(path = "/app/MonitorAddDeviceSuccess")
class MonitorAddDeviceSuccessActivity : BaseActivityKt() {
    lateinit var binding: ActivityMonitorAddDeviceSuccessBinding
    lateinit var viewModel: MonitorAddDeviceSuccessVM

    /**
     * Set from the "deviceName" extra by ARouter injection; it stays empty if the extra is
     * missing.
     */
    @Autowired
    @JvmField
    var deviceName = ""


    /**
     * Tapping a label copies it into input1, and the text watcher then stores it as the name.
     */
    var stringList: MutableList<String> = mutableListOf("家", "办公室", "客厅", "卧室", "书房", "厨房", "前台", "门口")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_monitor_add_device_success
        )
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .statusBarColor("#ffffff")
            .statusBarDarkFont(true)
            .init()
        viewModel = ViewModelProvider(this).get(
            MonitorAddDeviceSuccessVM::class.java
        )

        // The enabled callback replaces the default back handling, so back uploads and navigates
        // instead of just closing this screen.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                upload()
            }
        })
    }

    /**
     * Shows the dialog, then posts MainActivity.startAction on the main looper with a 2000 ms
     * delay, whatever uploadDevices does.
     */
    private fun upload() {
        viewModel.uploadDevices(
            deviceName,
            viewModel.name.value ?: "我的设备"
        )
        MWaitDialog.show("")
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.startAction()
        }, 2000)
    }

    override fun addObserver() {
        viewModel.name.observe(this) { s ->
            // debug message, not logged
            "addObserver: $s"
        }
    }

    override fun initViews() {


        binding.tbView.setItemOnClickCallBack {
            upload()
        }


        // Preset labels are laid out three per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.addItemDecoration(
            RecyclerViewSpacesItemDecoration(
                BaseUtils.dip2px(10f, this), 0, 0,
                BaseUtils.dip2px(10f, this)
            )
        )

        val adapter = AddedSuccessNameAdapter(stringList)
        // Setting the text fires afterTextChanged, so a tapped label becomes the name without
        // further code.
        adapter.setOnItemChildClickListener { quickAdapter, _, position ->
            binding.input1.setText(quickAdapter.data[position] as String)
        }
        binding.recyclerView.adapter = adapter

        binding.llDel.setOnClickListener {
            binding.input1.setText("")
        }

        binding.input1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The clear button is visible only while BaseUtils.notEmpty accepts the text.
            override fun afterTextChanged(s: Editable?) {
                if (BaseUtils.notEmpty(s.toString())) {
                    binding.llDel.visibility = View.VISIBLE
                } else {
                    binding.llDel.visibility = View.GONE
                }
                viewModel.name.value = s.toString()
            }
        })

        binding.btnFinish.setOnClickListener {
            upload()
        }
        binding.btnSkip.setOnClickListener {
            // Skip overrides any typed name with the default label before uploading.
            viewModel.name.value = "我的设备"
            upload()
        }

    }

    override fun loadData() {
    }

    companion object {
        /**
         * Opens this screen by its route path and passes deviceName under the key the injector
         * reads back.
         */
        fun startAction(deviceName: String) {
            ARouter.getInstance()
                .build("/app/MonitorAddDeviceSuccess")
                .withString("deviceName", deviceName)
                .navigation()
        }
    }
}
