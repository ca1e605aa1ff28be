/*
 * Shows the cloud storage plans of one device: the routed CloudServeData is bound to the layout,
 * and three PlanFragment pages, built with indices 0 to 2 and the device name, sit in a ViewPager2
 * under a three-title tab strip. A tab click moves the pager and a page change moves the tab, so
 * each control keeps the other in step. The pay button opens the pay screen for the same device
 * name.
 */
package com.mitano.m2m.activity.monitor.cloud

import android.os.Bundle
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
import com.mitano.m2m.activity.monitor.cloud.segment.PlanFragment
import com.mitano.m2m.databinding.ActivityMonitorCloudPlanDetailBinding
import com.mitano.m2m.net.data.CloudServeData
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 云存储详情
 */
@Route(path = "/app/MonitorCloudPlanDetail")
class MonitorCloudPlanDetailActivity : BaseActivityKt() {

    /**
     * ARouter.inject in onCreate fills this from the extra named cloudServeData, the key
     * startAction writes. It stays null if that extra is absent, and the code below then falls
     * back to an empty device name.
     */
    @Autowired
    @JvmField
    var cloudServeData: CloudServeData? = null
    private lateinit var viewModel: MonitorCloudVM
    lateinit var binding: ActivityMonitorCloudPlanDetailBinding


    companion object {
        /**
         * Carries the data as a Parcelable extra, which inject later reads back into
         * cloudServeData.
         */
        fun startAction(cloudServeData: CloudServeData) {
            ARouter.getInstance()
                .build("/app/MonitorCloudPlanDetail")
                .withParcelable("cloudServeData", cloudServeData)
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before binding.item is set, so the layout gets the routed data rather
        // than null.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_cloud_plan_detail)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarColor("#FFFFFF").titleBar(binding.tbView).init()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })

        binding.item = cloudServeData

    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack { finish() }
        viewModel = ViewModelProvider(this)[MonitorCloudVM::class.java]
        viewModel.deviceName = cloudServeData?.deviceName?:""
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The bound check keeps a page index outside the tab count, such as 3 with three
                // tabs, from reaching the tab strip.
                if (position >= 0 && position < binding.tabLayout.tabCount) {
                    binding.tabLayout.currentTab = position
                }
            }
        })
        val list: ArrayList<CustomTabEntity> = ArrayList()
        val fragments: ArrayList<Fragment> = ArrayList()
        // Pages 0, 1 and 2 match the three tab titles below by position, so both lists must change
        // together.
        fragments.add(PlanFragment.getInstance(0,cloudServeData?.deviceName ?: ""))
        fragments.add(PlanFragment.getInstance(1,cloudServeData?.deviceName ?: ""))
        fragments.add(PlanFragment.getInstance(2,cloudServeData?.deviceName ?: ""))
        list.add(TabEntity("生效中"))
        list.add(TabEntity("待生效"))
        list.add(TabEntity("已过期"))
        // The adapter uses these prebuilt instances as templates and creates a new fragment
        // with the same class and arguments in createFragment.
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        // With three pages and a limit of 1, showing the middle page keeps both of its neighbours
        // created.
        binding.viewPager.offscreenPageLimit = 1
        binding.tabLayout.setTabData(list)
        binding.btnPay.setOnClickListener {
            cloudServeData?.deviceName?.let { deviceName -> MonitorPayCloudServeActivity.startAction(deviceName) }
        }
    }

    override fun addObserver() {
    }

    override fun loadData() {
    }


    internal class FragmentAdapter(
        private val fm: FragmentManager,
        lifecycle: Lifecycle,
        private val data: List<Fragment>
    ) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Creates a fresh fragment of the template's class through the fragment factory and gives
         * it a copy of the template's arguments. Because of this, a page can be recreated without
         * reusing the template object or its Bundle. A template without arguments yields a
         * fragment with null arguments.
         */
        override fun createFragment(position: Int): Fragment {
            val template = data[position]
            return fm.fragmentFactory.instantiate(template.javaClass.classLoader!!, template.javaClass.name).apply {
                arguments = template.arguments?.let { Bundle(it) }
            }
        }
    }

    /**
     * A null icon is reported as 0, and both icons default to 0, so the tabs built above carry
     * only text.
     */
    internal data class TabEntity(val title: String, val iconUn: Int? = 0, val icon: Int? = 0) :
        CustomTabEntity {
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


}
