/*
 * Displays the activity_monitor_alarm layout as a screen opened through ARouter, with a white
 * status bar and a toolbar whose item callback closes the screen.
 */
package com.mitano.m2m.activity.monitor.setting

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivityMonitorAlarmBinding
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/MonitorAlarm")
class MonitorAlarmActivity () : BaseActivityKt() {
    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMonitorAlarmBinding

    companion object {
        fun startAction() {
            // Uses the same path string as the @Route annotation, so both must change together.
            ARouter.getInstance().build("/app/MonitorAlarm").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_alarm)
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this

        // Immersive status bar styling with the toolbar as title bar
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            // Any toolbar item tap closes the screen.
            finish()
        }
    }

    override fun loadData() {
    }

    override fun addObserver() {

    }
}
