/*
 * Runs a four-step Bluetooth network-setup screen for a device handed over through the MonitorData
 * singleton, and mirrors ConnectModel's progress on four spinner-and-label rows. startAction
 * stores the BleDevice and then navigates by route. onCreate builds the binding and the view
 * model. initViews copies the device into the view model and starts connect, and addObserver maps
 * each ConnectProgressState to which rows keep spinning and which show the done icon. InitSuccess
 * opens the success screen after a delay, Failed opens the failure screen, and onDestroy drops any
 * pending delayed post.
 */
package com.mitano.m2m.activity.monitor.addDev

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.activity.monitor.addDev.viewModel.ConnectModel
import com.mitano.m2m.databinding.ActivityMonitorBluetoothSettingNetworkFourBinding
import com.gyf.immersionbar.ImmersionBar
import com.tencent.iot.explorer.link.core.link.entity.BleDevice

/**
 * This route string must match the one built in startAction, or the navigation there finds no
 * target.
 */
@Route(path = "/app/MonitorBluetoothSettingNetworkFour")
class MonitorBluetoothSettingNetworkFourActivity : BaseActivityKt() {
    lateinit var binding: ActivityMonitorBluetoothSettingNetworkFourBinding
    lateinit var viewModel: ConnectModel
    /**
     * Stays null until InitSuccess creates the handler; it is kept here only so onDestroy can
     * cancel the delayed navigation.
     */
    private var delayHandler: Handler? = null
    private fun fadeIn(view: View) {
        val tag=this.TAG
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true // 避免动画结束后view状态恢复到动画前的状态
        view.startAnimation(alphaAnimation)
    }
    /**
     * Only the drawn alpha changes, from 1 to 0 over 1000 ms, so the view still keeps its place in
     * the layout.
     */
    private fun fadeOut(view: View) {
        val tag=this.TAG
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true // 避免动画结束后view状态恢复到动画前的状态
        view.startAnimation(alphaAnimation)
    }

    private fun startRotateAnimation(view: View) {
        // With both pivots at 0.5 relative to the view itself, the view spins about its centre,
        // one full turn every 800 ms, until clearAnimation is called.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 800 // 动画持续时间
        rotateAnimation.repeatCount = Animation.INFINITE // 无限旋转
        rotateAnimation.interpolator = LinearInterpolator() // 匀速旋转

        view.startAnimation(rotateAnimation)
    }


    /**
     * Later states call this again for rows that are already finished. Repeating it leaves the
     * same icon and colour, so a second call does no harm.
     */
    private fun stopAndFinishAnimation(ivLoading: ImageView,tvLoading1: TextView){
        ivLoading.clearAnimation() // 停止动画
        ivLoading.setImageResource(R.mipmap.ic_gou) // 替换为成功的图标
        tvLoading1.setTextColor(Color.parseColor("#333333"))
    }
    companion object{
        /**
         * The device travels through the singleton rather than as an intent extra, so it must be
         * stored before navigating, because initViews reads it back.
         */
        fun startAction(bleDevice: BleDevice){
            MonitorData.instance.bleDevice=bleDevice
            ARouter.getInstance().build("/app/MonitorBluetoothSettingNetworkFour").navigation()
        }
    }
    override fun addObserver() {
        // Each state sets all four rows, not just the one that changed, so the screen stays right
        // even if an intermediate state is never observed. For example,
        // DeviceConnectServiceSuccess ticks rows 1–3 and leaves row 4 spinning.
        viewModel.state.observe(this,{
            it.run {

                when(this){
                    ConnectModel.ConnectProgressState.Init -> {
                        startRotateAnimation(binding.ivLoading)
                        startRotateAnimation(binding.ivLoading2)
                        startRotateAnimation(binding.ivLoading3)
                        startRotateAnimation(binding.ivLoading4)
                    }
                    ConnectModel.ConnectProgressState.MobileAndDeviceConnectSuccess -> {
                        stopAndFinishAnimation(binding.ivLoading,binding.tvLoading)
                        startRotateAnimation(binding.ivLoading2)
                        startRotateAnimation(binding.ivLoading3)
                        startRotateAnimation(binding.ivLoading4)
                    }
                    ConnectModel.ConnectProgressState.SendMessageToDeviceSuccess -> {
                        stopAndFinishAnimation(binding.ivLoading,binding.tvLoading)
                        stopAndFinishAnimation(binding.ivLoading2,binding.tvLoading2)
                        startRotateAnimation(binding.ivLoading3)
                        startRotateAnimation(binding.ivLoading4)
                    }
                    ConnectModel.ConnectProgressState.DeviceConnectServiceSuccess -> {
                        stopAndFinishAnimation(binding.ivLoading,binding.tvLoading)
                        stopAndFinishAnimation(binding.ivLoading2,binding.tvLoading2)
                        stopAndFinishAnimation(binding.ivLoading3,binding.tvLoading3)
                        startRotateAnimation(binding.ivLoading4)
                    }
                    ConnectModel.ConnectProgressState.InitSuccess -> {
                        stopAndFinishAnimation(binding.ivLoading,binding.tvLoading)
                        stopAndFinishAnimation(binding.ivLoading2,binding.tvLoading2)
                        stopAndFinishAnimation(binding.ivLoading3,binding.tvLoading3)
                        stopAndFinishAnimation(binding.ivLoading4,binding.tvLoading4)
                        // The observer runs on a thread with a looper, so myLooper is not null
                        // here. After 2000 ms the success screen opens, but only if deviceInfo is
                        // non-null; otherwise nothing happens.
                        Handler(Looper.myLooper()!!).also { delayHandler = it }.postDelayed({
                            viewModel.deviceInfo?.run {
                                MonitorAddDeviceSuccessActivity.startAction(this.deviceName)
                            }

                        }, 2000)
                    }
                    ConnectModel.ConnectProgressState.Failed -> {
                        // A null error message is passed on as an empty string.
                        MonitorAddDeviceFailActivity.startAction(viewModel.errMsg?:"")
                    }
                    else -> {

                    }
                }
            }
        })
    }

    override fun initViews() {
        fadeOut(binding.llWork)
        binding.tbView.setItemOnClickCallBack {
            finish()
        }

        // This reads whatever startAction last stored in MonitorData, so opening the route without
        // startAction reuses an older device.
        viewModel.bleDevice.value=MonitorData.instance.bleDevice
        viewModel.connect()

    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_bluetooth_setting_network_four)
        // Setting the lifecycle owner lets bindings in the layout observe live values for this
        // activity's lifetime.
        binding.lifecycleOwner=this
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .statusBarColor("#ffffff")
            .statusBarDarkFont(true)
            .init()
        // Scoped to this activity, so the same ConnectModel instance is returned for as long as
        // its view-model store lives.
        viewModel=ViewModelProvider(this).get(ConnectModel::class.java)
        // Back press just finishes, the same as the toolbar callback set in initViews.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending post on this handler, so the success screen cannot
        // open after this activity is destroyed.
        delayHandler?.removeCallbacksAndMessages(null)
        // The connection is released by ConnectModel.onCleared, which has already run when this
        // destroy is final (the view-model store is cleared at ON_DESTROY, before onDestroy).
    }

}
