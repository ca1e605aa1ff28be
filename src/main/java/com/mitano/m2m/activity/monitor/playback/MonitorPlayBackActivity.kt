/*
 * Shows playback for one monitoring device. ARouter injects the device info, an optional time
 * range and a URL, and onCreate copies them into the activity-scoped MonitorPlayBackVM. A
 * ViewPager2 with swiping turned off holds a cloud page and a local SD-card page. The tab bar and
 * the pager update each other, so either one keeps them in step. The toolbar and the back button
 * both go through isFinishActivity, which asks for confirmation while a download is running.
 */
package com.mitano.m2m.activity.monitor.playback

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.playback.segment.CloudStorageFragment
import com.mitano.m2m.activity.monitor.playback.segment.LocalStorageFragment
import com.mitano.m2m.activity.monitor.playback.segment.OpenCloudStorageFragment
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM
import com.mitano.m2m.databinding.ActivityMonitorPlayBackBinding
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.utils.BaseUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.JvmField
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * This path must match the strings built in both startAction overloads, or navigation will not
 * reach this activity.
 */
@Route(path = "/app/MonitorPlayBack")
class MonitorPlayBackActivity : BaseActivityKt() {

    lateinit var binding: ActivityMonitorPlayBackBinding

    //设备信息
    @Autowired
    @JvmField
    var deviceInfo: MonitorP2pInfo = MonitorP2pInfo()

    /**
     * This value is in seconds, because onCreate multiplies it by 1000 before formatting. The
     * default 0 means no start time was passed.
     */
    @Autowired
    @JvmField
    var startAt = 0L

    @Autowired
    @JvmField
    var endAt = 0L

    //回放地址
    @Autowired
    @JvmField
    var playUrl: String = ""

    private lateinit var viewModel: MonitorPlayBackVM

    companion object {
        /**
         * This overload passes no range or URL, so startAt and endAt stay 0 and playUrl stays
         * empty.
         */
        fun startAction(deviceInfo: MonitorP2pInfo) {
            ARouter.getInstance().build("/app/MonitorPlayBack")
                .withParcelable("deviceInfo", deviceInfo)
                .navigation()
        }

        //播放指定地址的视频
        fun startAction(deviceInfo: MonitorP2pInfo, startAt: Long, endAt: Long, playUrl: String) {
            // The extra keys match the field names, which lets the @Autowired fields receive these
            // values when inject runs in onCreate.
            ARouter.getInstance().build("/app/MonitorPlayBack")
                .withParcelable("deviceInfo", deviceInfo)
                .withLong("startAt", startAt)
                .withLong("endAt", endAt)
                .withString("playUrl", playUrl)
                .navigation()
        }
    }

    /**
     * This uses the lateinit viewModel, so it must run only after onCreate has assigned it.
     */
    override fun addObserver() {
        // A true value hides both the toolbar and the tab bar; a false value shows them again.
        viewModel.isSetViewVisibility.observe(this) {
            if (it) {
                binding.tbView.visibility = View.GONE
                binding.tabLayout.visibility = View.GONE
            } else {
                binding.tbView.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
        if (BaseUtils.notEmpty(deviceInfo.monitorNickname)) {
            binding.tbView.setTitleText("回放-${deviceInfo.monitorNickname}")
        } else {
            binding.tbView.setTitleText("回放")
        }
        // Closing from the toolbar uses the same download check as the back button.
        binding.tbView.setItemOnClickCallBack { isFinishActivity() }

        // The adapter has no pages until setNewData is called further down.
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        //viewpager滑动监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This check skips any page index that has no matching tab.
                if (position >= 0 && position < binding.tabLayout.tabCount) {
                    binding.tabLayout.currentTab = position
                }
            }
        })

        // Swiping is turned off, so only tab taps change the page.
        binding.viewPager.isUserInputEnabled = false
        //tab的item
        val tabList = ArrayList<CustomTabEntity>()
        val dataList = mutableListOf<Class<out Fragment>>()
        // An isCsActive value of exactly 1 shows CloudStorageFragment, and any other value shows
        // OpenCloudStorageFragment. Either way the page sits at index 0 under the cloud tab, so
        // the order of dataList must match the order of tabList.
        if (deviceInfo.isCsActive == 1) {
            dataList.add(
                CloudStorageFragment::class.java
            )
        } else {
            dataList.add(OpenCloudStorageFragment::class.java)
        }
        dataList.add(LocalStorageFragment::class.java)
        tabList.add(TabEntity("云端存储", R.drawable.ic_cloud_un, R.drawable.ic_cloud_sel))
        tabList.add(TabEntity("本地SD卡存储", R.drawable.ic_sd_un, R.drawable.ic_sd_sel))
        pagerAdapter.setNewData(dataList)
        binding.tabLayout.setTabData(tabList)
        binding.tabLayout.setIconVisible(true)

    }

    fun isFinishActivity() {
        // While a download runs, the activity closes only after the user confirms in the dialog.
        if (viewModel.isDownloading) {
            MessageDialog.build()
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("正在下载本地视频，关闭当前页面将终止视频下载！")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setCancelButton("取消") { dialog, v ->
                    false
                }
                .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
                .setOkButton("确定") { dialog, v ->
                    finish()
                    true
                }
                .show(this)

        } else {
            finish()
        }
    }

    /**
     * This is created lazily, on first access in initViews, using the activity's own fragment
     * manager and lifecycle.
     */
    private val pagerAdapter by lazy {
        FragmentAdapter(supportFragmentManager, lifecycle)
    }

    class FragmentAdapter(
        private val fm: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fm, lifecycle) {
        /**
         * This list holds one fragment class per page, and its order sets the page order.
         */
        private val clazz = mutableListOf<Class<out Fragment>>()

        override fun createFragment(position: Int): Fragment {
            // A position with no class returns an empty Fragment instead of throwing.
            val clz = clazz.getOrNull(position) ?: return Fragment()
            val classLoader = FragmentAdapter::class.java.classLoader ?: return Fragment()
            // The fragment is built by class name through the manager's fragment factory. With the
            // default factory, each class needs a public no-argument constructor.
            return fm.fragmentFactory.instantiate(classLoader, clz.name)
        }

        override fun getItemCount(): Int {
            return clazz.size
        }

        /**
         * A null argument clears every page. Otherwise the new list replaces the old pages, and
         * the adapter is notified.
         */
        fun setNewData(data: List<Class<out Fragment>>?) {
            clazz.clear()
            clazz.addAll(data.orEmpty())
            notifyDataSetChanged()
        }
    }

    /**
     * A null icon id is reported to the tab layout as 0.
     */
    data class TabEntity(
        val title: String,
        val iconUn: Int?,
        val icon: Int?
    ) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return icon ?: 0
        }

        override fun getTabUnselectedIcon(): Int {
            return iconUn ?: 0
        }
    }

    override fun loadData() {

    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the fields are read below, or they would keep their defaults.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_play_back)
        binding.lifecycleOwner = this
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .statusBarColor("#FFFFFF")
            .titleBar(binding.tbView)
            .init()
        viewModel = ViewModelProvider(this).get(MonitorPlayBackVM::class.java)
        binding.vm = viewModel
        viewModel.deviceInfo.value = deviceInfo
        viewModel.endAt = endAt
        viewModel.startAt = startAt
        viewModel.playUrl = playUrl
        // For example, startAt 86400 becomes 86,400,000 ms and is formatted as "1970-01-02" when
        // the default time zone is UTC. The result depends on the device's time zone.
        if (startAt != 0L) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            simpleDateFormat.format(Date(startAt * 1000)).also { viewModel.tvCloudCalendar.value = it }
        }

        // This callback sends the system back action through the same download confirmation.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isFinishActivity()
            }
        })
    }
}
