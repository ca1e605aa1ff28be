/*
 * Settings screen: one click listener routes each row to a native page, an in-app web page or the
 * notification settings screen. The Logout row clears the session in memory, in shared preferences
 * and in web storage, then sends the user to login. The base activity's `initViews` hook wires the
 * listeners and shows the app version. `addObserver` and `loadData` do nothing here.
 */
package com.mitano.m2m.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.viewModel.SettingVM
import com.mitano.m2m.databinding.ActivitySettingBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.YongMengUtils
import com.tencent.smtt.sdk.WebStorage

@Route(path = "/app/setting")
class SettingActivity : BaseActivityKt(), View.OnClickListener {


    /**
     * Assigned in `onCreate`; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding
    lateinit var viewModel: SettingVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this))
        // Scoped to this activity through ViewModelProvider, so the same SettingVM instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this)[SettingVM::class.java]
        setContentView(binding.root)

    }

    override fun addObserver() {

    }


    /**
     * Every row shares the single `onClick` below, which tells them apart by view id.
     */
    override fun initViews() {
        binding.btnLogout.setOnClickListener(this)
        binding.llMyProblem.setOnClickListener(this)
        binding.llGoldRule.setOnClickListener(this)
        binding.socialAccount.setOnClickListener(this)
        binding.llXinxun.setOnClickListener(this)
        binding.llMyMsg.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llRefundRule.setOnClickListener(this)
        binding.llNotification.setOnClickListener(this)

        // The toolbar's item callback closes the screen.
        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        // Prefixes the version string returned by `BaseUtils.getAppVersion` with the label 版本
        // ("version").
        binding.tvVersion.text = "版本" + BaseUtils.getAppVersion(this)
    }

    override fun loadData() {

    }

    /**
     * The checks are independent `if`s, not else-if. Because each row has its own id, one click
     * still matches a single branch.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.llNotification.id) {

            SettingNotificationActivity.startAction()

        }
        if (id == binding.btnLogout.id) {

            YongMengUtils.record(this, "1000009")

            // Must run before `Global.userdata` is nulled below, because it reads the user id.
            // Without user data it passes an empty string.
            viewModel.cleanID(Global.userdata?.id ?: "")

            Global.token = ""

            Global.userdata = null
            // Overwrites the saved user and gold data with empty strings; the keys are kept, not
            // removed.
            SPUtils.putString("userData", "")
            SPUtils.putString("userGoldData", "")

            //清除网页缓存
            WebStorage.getInstance().deleteAllData()

            // The application-level logout hook runs before routing to the login page.
            GlobalApplication.getInstance().onLogout()
            routeToNative("/app/login")


        }

        // The help, gold-rule and refund-rule rows all open WebActivity, passing a URL constant
        // under the "url" extra.
        if (id == binding.llMyProblem.id) {

            YongMengUtils.record(this, "1000011")

            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", WebActivity.commonProblemUrl)
            startActivity(intent)
        }

        if (id == binding.llGoldRule.id) {

            YongMengUtils.record(this, "1000046")

            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", WebActivity.goldRuleUrl)
            startActivity(intent)
        }

        if (id == binding.socialAccount.id) {
            routeToNative("/app/social_account")
        }

        if (id == binding.llMyMsg.id) {

            YongMengUtils.record(this, "1000023")

            routeToNative("/app/userInfo")
        }

        if (id == binding.llXinxun.id) {
            routeToNative("/app/aboutUs")
        }
        /**地址**/
        if (id == binding.llAddress.id) {
            routeToNative("/app/address")
        }
        if (id == binding.llRefundRule.id) {

            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", WebActivity.comboRefundRuleUrl)
            startActivity(intent)
        }
    }
}
