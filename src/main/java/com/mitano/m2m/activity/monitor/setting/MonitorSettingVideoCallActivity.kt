/*
 * Hosts the settings screen for a device's call keys: it shows which account each of the two keys
 * is bound to, opens an editor for each key, and sends the user to system pages for notifications,
 * battery optimization and app details. ARouter injects the device name and settings data,
 * initViews creates the view models, addObserver fills the cards from the settings LiveData, and
 * loadData fetches the device data and then asks for the notification permission. What follows the
 * permission result depends on whether it is granted and on whether the app is exempt from battery
 * optimization. addObserver reads the viewModel field, so initViews must run first or the lateinit
 * access throws.
 */
package com.mitano.m2m.activity.monitor.setting

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorShareVM
import com.mitano.m2m.databinding.ActivityMonitorSettingVideoCallBinding
import com.mitano.m2m.net.data.MonitorSettingData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.NotificationUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.jPush.MJCommonService
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import app.glide.GlideHelper
import com.permissionx.guolindev.PermissionX
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * The route path must match the string built in startAction; ARouter uses it to find this
 * activity.
 */
@Route(path = "/app/MonitorSettingVideoCall")
class MonitorSettingVideoCallActivity : BaseActivityKt() {
    private lateinit var binding: ActivityMonitorSettingVideoCallBinding


    /**
     * ARouter fills this field from the extra whose key matches the field name, which is
     * "dataList" in startAction. It is only logged here.
     */
    @Autowired
    @JvmField
    var dataList: MonitorSettingData? = null

    private lateinit var viewModel: MonitorSettingVM
    private lateinit var viewModelShareVM: MonitorShareVM

    /**
     * Filled by ARouter from the "deviceName" extra. It stays empty if the extra is missing, and
     * every view-model request and key-editor launch passes it on.
     */
    @Autowired
    @JvmField
    var deviceName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before any lifecycle hook reads deviceName or dataList, or they
        // keep their defaults.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_setting_video_call)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarColor("#FFFFFF")
            .titleBar(binding.tbView).init()
        // This callback is always enabled, so back simply finishes the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun addObserver() {
        // Each emission reloads the whole card. A null list is ignored, and only the first entry
        // whose name contains the call-settings title is used.
        viewModel.monitorSettingData.observe(this) {
            it?.let { list ->
                val data = list.find { item ->
                    item.name?.contains("设备呼叫设置") == true
                }

                data?.let { item ->
                    if (BaseUtils.notEmpty(item.icon))
                        GlideHelper.with(this)
                            .load(item.icon)
                            .into(binding.imageView32)
                    binding.textView100.text = item.desc

                }

                // Key 1 and key 2 are found by their model names. For example, if settings holds
                // only key_user_1_app, then cardView20 is shown, cardView21 is hidden and
                // tvRightKey shows the unbound-account text.
                data?.settings?.let { itemChildren ->
                    val left = itemChildren.find { it.modelName == "key_user_1_app" }
                    val right = itemChildren.find { it.modelName == "key_user_2_app" }


                    binding.textView109.text = left?.name
                    binding.textView110.text = right?.name
                    // A missing setting or a null subTitle both fall back to the unbound-account
                    // text.
                    binding.tvLeftKey.text = left?.subTitle ?: "未绑定账号"
                    binding.tvRightKey.text = right?.subTitle ?: "未绑定账号"

                    if (left != null) {
                        binding.cardView20.visibility = View.VISIBLE
                    } else {
                        binding.cardView20.visibility = View.GONE
                    }

                    if (right != null) {
                        binding.cardView21.visibility = View.VISIBLE
                    } else {
                        binding.cardView21.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initViews() {
        Log.d(TAG, "initViews: $dataList")
        // Both view models are scoped to this activity, so each is created once per activity and
        // survives configuration changes.
        viewModel = ViewModelProvider(this)[MonitorSettingVM::class.java]
        viewModelShareVM = ViewModelProvider(this)[MonitorShareVM::class.java]
        binding.tbView.setItemOnClickCallBack { finish() }


        binding.ivEditLeft.setOnClickListener {
            val data = viewModel.monitorDeviceModelData.value
            // If the physical-model data has not arrived yet, or keyUser1 is null, the editor
            // receives "0" as the current value.
            MonitorSettingVideoCallItemActivity.startAction(deviceName, "按键1呼叫设置", "key_user_1_app", data?.keyUser1?.value ?: "0")
        }


        binding.ivEditRight.setOnClickListener {
            val data = viewModel.monitorDeviceModelData.value
            // This mirrors the left key with key 2's title, model name and keyUser2 value.
            MonitorSettingVideoCallItemActivity.startAction(deviceName, "按键2呼叫设置", "key_user_2_app", data?.keyUser2?.value ?: "0")
        }


        binding.cvStart.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Uri.fromParts builds a package:<packageName> URI, which points the details page at
            // this app.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }


        binding.cvNotification2.setOnClickListener {
            openVendorAppNotificationSettings(packageName, NotificationUtils.instance.monitorCall)
        }


        binding.cvNotification.setOnClickListener {
            // The channel-specific page is opened only if a channel with this exact id already
            // exists. Otherwise a toast asks the user to wait for an incoming-call notification,
            // which creates the channel.
            if (isNotificationChannelCreated(this, "mipush|com.mitano.m2m|127096")) {
                openVendorAppNotificationSettings(packageName, "mipush|com.mitano.m2m|127096")
            } else {
                ToastUtils.showLongToast("请将APP退出，接受到来电通知后，再来点击设置")
            }
        }


        binding.cvInfo.setOnClickListener {
            BaseUtils.openWebView(this, "https://www.vendor.example/documents/monitorSetting.html")
        }


        // This check is case-sensitive and matches the raw manufacturer string. The second
        // notification card is shown only on matching devices.
        if (Build.MANUFACTURER.contains("Xiaomi")) {
            binding.cvNotification.visibility = View.VISIBLE
            binding.tvNotification.text = "音视频通话邀请通知(小米)"
        } else {
            binding.cvNotification.visibility = View.GONE
            binding.tvNotification.text = "音视频通话邀请通知"
        }
    }

    override fun loadData() {
        // These two requests feed monitorSettingData, which the observer reads, and
        // monitorDeviceModelData, which the key-edit clicks read.
        viewModel.getDeviceSettings(deviceName)
        viewModel.getDevicePhysicalModelData(deviceName)

        PermissionX.init(this)
            .permissions("android.permission.POST_NOTIFICATIONS")
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The call channel is created with high importance only once the permission is
                    // granted. Its label gets a suffix on matching devices.
                    NotificationUtils.instance.createNotificationChannel(NotificationUtils.instance.monitorCall, "音视频通话邀请${if (Build.MANUFACTURER.contains("Xiaomi")) "(小米)" else ""}", NotificationManager.IMPORTANCE_HIGH)

                    //判断是否在省电模式里，如果是，要弹框出来
                    if (!isIgnoringBatteryOptimizations(this)) {
                        MessageDialog.build().setTitle("省电策略")
                            .setMessage("一键呼叫功能需要关闭省电策略")
                            .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
                            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                            .setCancelable(false)
                            .setOnBackPressedListener {
                                finish()
                                return@setOnBackPressedListener false
                            }
                            .setOkButton("确定") { dialog, _ ->
                                gotoSettingIgnoringBatteryOptimizations(this)
                                startService(Intent(this, MJCommonService::class.java))
                                if (Build.MANUFACTURER.contains("Xiaomi")) {
                                    finish()
                                }
                                return@setOkButton false
                            }.show(this)

                        //弹框出来关闭省电策略
                    }
                } else {
                    // When the permission is denied, this dialog blocks the screen until the user
                    // either goes to the notification settings or backs out of the activity.
                    MessageDialog.build().setTitle("权限")
                        .setMessage("示例需要您同意“通知”权限才能正常使用设备呼叫设置")
                        .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
                        .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                        .setCancelable(false)
                        .setOnBackPressedListener {
                            finish()
                            return@setOnBackPressedListener false
                        }.setOkButton("确定") { dialog, _ ->
                            openVendorAppNotificationSettings2(packageName, NotificationUtils.instance.monitorCall)
                            return@setOkButton false
                        }.show(this)
                }
            }
    }


    @SuppressLint("BatteryLife")
    private fun gotoSettingIgnoringBatteryOptimizations(activity: Context) {
        try {
            val intent = Intent()
            val packageName: String = activity.packageName
            // This action asks the user directly to exempt this app, identified by the package:
            // URI. Any launch failure is only printed.
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Opens the Huawei system manager permission page for this app
    private fun gotoSettingSystemAlertWindow(activity: Context) {
        try {
            val intent = Intent()
            intent.component = ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity")
            intent.putExtra("packagename", activity.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts as false, so a thrown exception makes the app count as not exempt.
     */
    private fun isIgnoringBatteryOptimizations(activity: Context): Boolean {
        var isIgnoring = false
        try {
            val packageName: String = activity.packageName
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager != null) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isIgnoring
    }

    /**
     * Scans the app's channels linearly for an exact id match and returns false when there are
     * none.
     */
    private fun isNotificationChannelCreated(context: Context, channelId: String): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (channel in notificationManager.notificationChannels) {
            if (channelId == channel.id) {
                return true
            }
        }
        return false
    }


    /**
     * Picks a settings intent by lowercased manufacturer. For example, a manufacturer string
     * "Xiaomi" becomes "xiaomi" and gets the channel page for chanelId, while unlisted makers get
     * the app-details page.
     */
    private fun openVendorAppNotificationSettings(packageName: String, chanelId: String = "0") {

        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        var intent: Intent
        when (manufacturer) {
            "huawei" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "0")
            }

            "xiaomi" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }

            "oppo" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }

            "vivo" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }
            // 可添加更多厂商
            else -> {
                // 配置对应的标准设置
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", packageName, null))

            }
        }
        // If the vendor page cannot be launched, the app-details page is tried next. A second
        // failure is only printed, so the click does nothing visible.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", packageName, null))
            try {
                startActivity(intent)
            } catch (fallbackException: Exception) {
                fallbackException.printStackTrace()
            }
        }
    }



    /**
     * Same fallback chain as the first opener, but two vendor branches open the app-level
     * notification page with no channel id.
     */
    private fun openVendorAppNotificationSettings2(packageName: String, chanelId: String = "0") {

        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        var intent: Intent
        when (manufacturer) {
            "huawei" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "0")
            }

            "xiaomi" -> {

                intent = Intent()
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }

            "oppo" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }

            "vivo" -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, chanelId)
            }
            // 可添加更多厂商
            else -> {
                // 配置对应的标准设置
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", packageName, null))

            }
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", packageName, null))
            try {
                startActivity(intent)
            } catch (fallbackException: Exception) {
                fallbackException.printStackTrace()
            }
        }
    }


    companion object {
        fun startAction(dataList: MonitorSettingData, deviceName: String) {
            ARouter.getInstance().build("/app/MonitorSettingVideoCall")
                .withParcelable("dataList", dataList)
                .withString("deviceName", deviceName)
                .navigation()
        }
    }

}
