/*
 * Hosts BCHomeFragment in layoutHome, passing the "defaultSelectTab" intent extra on as the tab it
 * opens on.
 */
package com.ex.videosdk.ui

import android.os.Bundle
import com.ex.videosdk.R
import com.ex.videosdk.base.activity.BaseVmActivity
import com.ex.videosdk.databinding.ActivityHomeBinding
import com.ex.videosdk.ui.viewmodel.MainViewModel

class BCHomeVideoActivity : BaseVmActivity<ActivityHomeBinding, MainViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {

        // If the extra is absent the default is 2, which selects the third tab, the same as the
        // fragment's own default.
        val defaultSelectTab = intent.getIntExtra("defaultSelectTab", 2)

        val bytedanceSDKFragment = BCHomeFragment.newInstance(defaultSelectTab)

        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutHome, bytedanceSDKFragment)
            .commit()
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initClick() {
    }
}
