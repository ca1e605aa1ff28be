/*
 * Shows a live-stream screen whose single page depends on the viewer's livestream role. On
 * creation the activity builds its views, observes the view model's userRole, and then fetches the
 * role in a coroutine. Setting userRole drives refreshTabs, which picks the page class and tab
 * titles, and shows the create button only for anchors. Two listeners keep the tab strip and the
 * ViewPager2 in step. The toolbar's right text opens the create-livestream route.
 */
package com.mitano.m2m.activity.livestream

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivity
import com.mitano.m2m.activity.livestream.segments.BondAnchorLivestream2Fragment
import com.mitano.m2m.activity.livestream.segments.BondAnchorLivestreamFragment
import com.mitano.m2m.activity.livestream.segments.HotLiveStreamFragment
import com.mitano.m2m.activity.livestream.viewmodel.LivestreamVM
import com.mitano.m2m.activity.user.livestream.LivestreamManager
import com.mitano.m2m.adapter.HotLiveStreamFragmentAdapter
import com.mitano.m2m.databinding.ActivityLiveStreamBinding
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ext.dp
import kotlinx.coroutines.launch
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 主播热播
 */
@Route(path = "/app/livestream")
class LiveStreamActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityLiveStreamBinding.inflate(layoutInflater) }

    private val pagerAdapter by lazy {
        HotLiveStreamFragmentAdapter(supportFragmentManager, lifecycle)
    }

    private val viewModel by lazy { ViewModelProvider(this)[LivestreamVM::class.java] }

    companion object {
        fun startAction() {
            ARouter.getInstance().build("/app/livestream").navigation()
        }
    }

    private fun addObserver() {
        viewModel.userRole.observe(this) {
            // A null role leaves the right text unchanged but still refreshes, which gives the
            // default hot-stream page.
            if (it != null) {
                if (it.isAnchor()) viewBinding.tbView.setRightText("+ 创建直播间")
            }
            refreshTabs(it)
        }
    }

    private fun initView() {
        viewBinding.viewPager.adapter = pagerAdapter
        viewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                viewBinding.viewPager.setCurrentItem(position)
            }
        })
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The tab count can differ from the page count, so out-of-range positions are
                // ignored instead of being used as a tab index.
                if (position < 0 || position >= viewBinding.tabLayout.tabCount) return
                viewBinding.tabLayout.currentTab = position
            }
        })
        viewBinding.tbView.setItemRightOnClickCallBack {
            startLivestream()
        }
        // Stays hidden until refreshTabs learns that the user is an anchor.
        viewBinding.tbView.binding.tvRight.apply {
            this.visibility = View.GONE
            setBackgroundResource(R.drawable.bg_yellow4_c_12)
            setPadding(6.dp(), 4.dp(), 6.dp(), 4.dp())
        }
    }

    private fun refreshTabs(loginInfo: LVRoleType?) {
        // Missing role info counts as neither assistant nor anchor.
        val bondAnchor = loginInfo?.isAssistant() ?: false
        val isAnchor = loginInfo?.isAnchor() ?: false
        viewBinding.tbView.binding.tvRight.isVisible = isAnchor
        // 刷新view
        val tabData = ArrayList<CustomTabEntity>()
        val vps = ArrayList<Class<out Fragment>>()
        tabData.add(TabEntity(title = "正在热播"))
        // Anchor is checked first, so a role that is both anchor and assistant gets the anchor
        // page; an assistant-only role gets BondAnchorLivestream2Fragment.
        if (isAnchor) {
            vps.add(BondAnchorLivestreamFragment::class.java)
        } else {
            if (bondAnchor) {
                vps.add(BondAnchorLivestream2Fragment::class.java)
            } else {
                vps.add(HotLiveStreamFragment::class.java)
            }
        }
        if (isAnchor) {
            tabData.add(TabEntity(title = "我的直播"))
        } else if (bondAnchor) {
            tabData.add(TabEntity(title = "我的主播"))
        }
        pagerAdapter.setNewData(vps)
        viewBinding.tabLayout.setTabData(tabData)
        // The tab strip is hidden after every refresh, whatever the role.
        viewBinding.tabLayout.isGone = true
    }

    private fun startLivestream() {
        ARouter.getInstance().build("/app/createLivestream").navigation()
    }

    /**
     * Text-only tab: both icon getters return 0.
     */
    data class TabEntity(val title: String) : CustomTabEntity {

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initImmersionBar(viewBinding.tbView)
        initView()
        addObserver()
        // The observer is already registered, so assigning userRole here runs refreshTabs; the
        // same role is also kept in LivestreamManager.
        lifecycleScope.launch {
            // When Global.userdata is absent, a null user id is passed through.
            val role = viewModel.getUserRole(Global.userdata?.id).convertOf()
            viewModel.userRole.value = role
            LivestreamManager.userRole = role
        }
    }

}
