/*
 * Shows a two-page screen, reachable through the ARouter path /app/RedPacket, where a tab strip
 * and a ViewPager2 are kept in step: selecting a tab moves the pager, and swiping the pager moves
 * the tab. A nested FragmentStateAdapter builds each page from a list of Fragment classes through
 * the fragment manager's FragmentFactory. Both the system back action and the title bar's click
 * callback call MainActivity.startAction(3). Tabs and pages are paired by index, so their lists
 * must be filled in the same order.
 */
package com.mitano.m2m.activity.redPacket

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.redPacket.segment.RedPackBalanceFragment
import com.mitano.m2m.activity.redPacket.segment.RedPackPlanListFragment
import com.mitano.m2m.databinding.ActivityPlanRedPackBinding
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/RedPacket")
class PlanRedPackActivity : BaseActivityKt() {
    lateinit var binding: ActivityPlanRedPackBinding

    /**
     * Lazy, so the adapter is only built when initViews assigns it to the pager.
     */
    private val pagerAdapter by lazy { FragmentAdapter(supportFragmentManager, lifecycle) }


    companion object {
        fun startAction() {
            ARouter.getInstance()
                .build("/app/RedPacket")
                .navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_plan_red_pack)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).statusBarColor("#FFFFFF").titleBar(binding.tbView).init()
        // Registered as enabled, this callback takes over the default back handling, so back does
        // not finish the activity here but goes to the same target as the title bar.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivity.startAction(3)
            }
        })
    }

    override fun addObserver() {
    }

    override fun initViews() {
        binding.tbView.setItemOnClickCallBack {
            MainActivity.startAction(3)
        }
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips a page index that has no matching tab, for example if there are more pages
                // than tab entries.
                if (position in 0..<binding.tabLayout.tabCount) {
                    binding.tabLayout.currentTab = position
                }
            }
        })
        // Index i of pagerFragment pairs with index i of tabEntities: 0 is RedPackPlanListFragment
        // with the first title, and 1 is RedPackBalanceFragment with the second.
        val tabEntities = arrayListOf<CustomTabEntity>()
        val pagerFragment = arrayListOf<Class<out Fragment>>()
        pagerFragment.add(RedPackPlanListFragment::class.java)
        pagerFragment.add(RedPackBalanceFragment::class.java)
        tabEntities.add(TabEntity("可购买套餐"))
        tabEntities.add(TabEntity("红包余额"))
        pagerAdapter.setNewData(pagerFragment)
        binding.tabLayout.setTabData(tabEntities)
        binding.tabLayout.setIconVisible(true)
    }


    class FragmentAdapter(private val fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        /** 要替换的Fragment类集合 */
        private val clazz: MutableList<Class<out Fragment>> = mutableListOf()

        override fun createFragment(position: Int): Fragment {
            // An index outside clazz yields a plain empty Fragment instead of throwing.
            val clazz = clazz.getOrNull(position) ?: return Fragment()
            val classLoader = FragmentAdapter::class.java.classLoader ?: return Fragment()
            // Instantiates the page by class name through the FragmentFactory, so with the default
            // factory each page class needs a public no-argument constructor.
            return fm.fragmentFactory.instantiate(classLoader, clazz.name) ?: Fragment()
        }

        override fun getItemCount(): Int {
            return clazz.size
        }

        /**
         * Replaces the whole list and refreshes every page; passing null empties the pager.
         */
        fun setNewData(clazz: List<Class<out Fragment>>?) {
            this.clazz.clear()
            this.clazz.addAll(clazz ?: listOf())
            notifyDataSetChanged()
        }
    }

    /**
     * Adapts a title and optional icon resource ids to the tab layout's entry interface; a null or
     * omitted icon id is reported as 0.
     */
    data class TabEntity(
        val title: String, val iconUn: Int? = 0,
        val icon: Int? = 0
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


}
