/*
 * Lets the user open the system notification settings for this app. The Intent is picked by device
 * manufacturer: some vendors get a channel-level page, others the app-level notification page. Any
 * other device gets the app details page. If launching the chosen Intent throws, the code falls
 * back to the app details page. Other screens open this one through `startAction` and its ARouter
 * path.
 */
package com.mitano.m2m.activity.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.databinding.ActivitySettingNotificationBinding
import java.util.Locale

@Route(path = "/app/SettingNotification")
class SettingNotificationActivity : BaseActivityKt() {

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/SettingNotification").navigation()
        }
    }

    private lateinit var binding: ActivitySettingNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view in one call.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_setting_notification)
        initImmersionBar(binding.tbView)
    }

    override fun addObserver() {

    }

    override fun initViews() {
        // Passes this activity's own package name, so the system page opens for this app.
        binding.llMsg.setOnClickListener {
            openVendorAppNotificationSettings2(packageName)
        }
    }

    override fun loadData() {
    }

    private fun openVendorAppNotificationSettings2(packageName: String, chanelId: String = "0") {
        // Lowercasing lets values such as "Xiaomi" or "HUAWEI" match the lowercase `when`
        // branches.
        val manufacturer: String = Build.MANUFACTURER
            .lowercase(Locale.getDefault())
        var intent = Intent()
        when (manufacturer) {
            "huawei" -> {
                // 跳转到特定 Channel ID 的通知详细设置页
                intent.action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra("android.provider.extra.CHANNEL_ID", "0")
            }
            "xiaomi" -> {
                // 跳转到应用的通知设置页
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }

            "oppo" -> {
                // 跳转到应用的通知设置页
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }

            "vivo" -> {
                //  跳转到特定 Channel ID 的通知详细设置页
                intent.action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra(
                    "android.provider.extra.CHANNEL_ID",
                    chanelId
                ) // 通知管理的 Channel ID
            }

            else -> {
                // Replaces the blank Intent with a new one aimed at this app's details page
                // through a package: URI.
                intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", packageName, null))
            }
        }
        // If no activity handles the vendor-specific action, `startActivity` throws, and the catch
        // retries with the generic app details page.
        try {
            startActivity(intent)
        } catch (ignored: Exception) {
            // 跳转到应用的详细设置页
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", packageName, null))
            startActivity(intent)
        }
    }


}
