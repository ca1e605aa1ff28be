/*
 * Shows every plan available for one card as tabs over a ViewPager, with a scrolling banner of
 * recent orders above them. onCreate inflates the layout and fills cardAuth and payType from the
 * routing extras. initViews asks the view model for the plan list by iccid, and loadData asks for
 * recent orders. The planData observer fills allPlanData and mTitles and builds allMealFragments,
 * which MyPagerAdapter then reads by index. The scrollOrderData observer turns each order into one
 * line of banner text.
 */
package com.mitano.m2m.activity.meal

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.meal.viewModel.AllMealVM
import com.mitano.m2m.adapter.ALLCardPlansAdapter
import com.mitano.m2m.databinding.AllMealActicityBinding
import com.mitano.m2m.fragment.AllMealFragment
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.PayType
import com.mitano.m2m.net.data.ScrollOrderData
import com.mitano.m2m.utils.BaseUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import java.text.ParseException
import java.text.SimpleDateFormat
import kotlin.jvm.JvmField
import com.gongwen.marqueen.SimpleMF
import com.flyco.tablayout.listener.OnTabSelectListener

@Route(path = "/app/allMeal")
class AllMealActivity : BaseActivityKt() {

    lateinit var binding: AllMealActicityBinding
    lateinit var allMealVM: AllMealVM

    /**
     * Set by ARouter.inject in onCreate from the "cardAuth" extra; initViews dereferences it with
     * !!, so a launch without it fails there.
     */
    @Autowired
    @JvmField
    var cardAuth: CardAuth? = null

    private var mTitles: Array<String> = emptyArray()
    private var allPlanData: List<AllPlanData> = ArrayList()
    private var allCardPlansAdapter: ALLCardPlansAdapter? = null

    /**
     * MyPagerAdapter reads its count and pages from this list, so it must be filled before the
     * adapter is attached.
     */
    var allMealFragments: MutableList<AllMealFragment> = mutableListOf()
    /**
     * Builds one fragment per plan group, passing allPlanData[i].data, so size must not exceed
     * allPlanData.size.
     */
    private fun initFragment(size: Int, mTitles: Array<String>) {
        for (i in 0 until size) {
            allMealFragments.add(AllMealFragment.getInstance(i, allPlanData[i].data, cardAuth, payType))
        }
        // With more than three tabs the tabs stop sharing the bar width equally.
        if (size > 3){
            binding.tabLayout.setTabSpaceEqual(false)
        }
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager)
        // Keeping size pages offscreen holds every fragment alive; with 5 plans, all 5 stay
        // created while the user switches tabs.
        binding.viewPager.offscreenPageLimit = size
        binding.tabLayout.setViewPager(binding.viewPager, mTitles)
        // This listener and the page listener below keep tab and page in step whichever one the
        // user touches.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding.tabLayout.setCurrentTab(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @SuppressLint("SimpleDateFormat")
    override fun addObserver() {
        // A null list, an empty list or a list that serialises to "[{}]" counts as no plans: a
        // dialog is shown and the empty layout replaces the tabs.
        allMealVM.planData.observe(this, { allCards ->
            if ("[{}]" == JSON.toJSONString(allCards) || null == allCards || allCards.isEmpty()) {
                CustomDialog.build()
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog?>(R.layout.m2m_dia_no_call) {
                        override fun onBind(dialog: CustomDialog?, v: View) {

                        }
                    })
                    .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog?>() {
                        override fun onDismiss(dialog: CustomDialog?) {
                            super.onDismiss(dialog)

                        }
                    })
                    .setAutoUnsafePlacePadding(false)
                    .show()
                binding.llFragment.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
                return@observe
            }
            allPlanData = allCards
            // Tab titles come from each group's name, e.g. groups named A and B give two titles
            // and two fragments.
            Array<String>(allPlanData.size) { i -> allPlanData[i].name }.apply { mTitles = this }
            initFragment(mTitles.size, mTitles)
            binding.llFragment.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        })
        // Only state 1 counts as success; any other state or a null result hides the banner.
        allMealVM.scrollOrderData.observe(this, { result: HttpResult<List<ScrollOrderData>>? ->
            if (result == null || result.state != 1) {
                binding.llMv.visibility = View.GONE
                return@observe
            }
            val mvList = mutableListOf<String>()
            // data is unwrapped with !!, so a state-1 result must carry a list.
            result.data!!.forEachIndexed { index: Int, _: ScrollOrderData ->
                val userPhoneOne: String = result.data!![index].mobile
                var timeStr = ""
                // If paid_at does not parse as "yyyy-MM-dd HH:mm", timeStr stays empty and the
                // line ends after the name.
                try {
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    formatter.parse(result.data!![index].paid_at)?.apply {
                        timeStr = BaseUtils.showTime(this, "yyyy-MM-dd HH:mm")
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Each banner line reads as mobile, name and time separated by four spaces.
                mvList.add("$userPhoneOne    ${result.data!![index].name}    ${timeStr}")
            }
            // The factory is given the finished list before it is attached and flipping starts.
            SimpleMF(this).run {
                setData(mvList.toList())
                binding.simpleMarqueeView.setMarqueeFactory(this)
                binding.simpleMarqueeView.startFlipping()
            }
            binding.llMv.visibility = View.VISIBLE
        })
    }

    override fun initViews() {
        // allMealVM is lateinit, so addObserver and loadData need this assignment to have run
        // first.
        allMealVM = ViewModelProvider(this).get(AllMealVM::class.java)
        binding.tbView.setItemOnClickCallBack { finish() }
        //获取所有套餐列表
        allMealVM.getDataPlan(cardAuth!!.iccid)
    }

    override fun loadData() {
        // The result arrives through the scrollOrderData observer.
        allMealVM.getScrollOrder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllMealActicityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Injection must come before MealHelper.sendBroadcast below, which receives the injected
        // payType and cardAuth.
        ARouter.getInstance().inject(this)
        ImmersionBar
            .with(this)
            .titleBar(binding.tbView)
            .init()
        MealHelper.sendBroadcast(this,payType, cardAuth)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the sendBroadcast call in onCreate.
        MealHelper.destroyBroadcast()
    }


    /**
     * payType lives in the companion, so one value is shared by every instance of this activity.
     */
    companion object {
        @Autowired
        @JvmField
        var payType: PayType? = null

        /**
         * 入口
         */
        @JvmStatic
        fun startAction(cardAuth: CardAuth?, payType: PayType?) {
            // The extra keys match the autowired field names, which lets inject in onCreate fill
            // them.
            ARouter.getInstance()
                .build("/app/allMeal")
                .withParcelable("cardAuth",cardAuth)
                .withSerializable("payType", payType)
                .navigation()
        }
    }

    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return allMealFragments.size
        }

        override fun getItem(pos: Int): Fragment {
            return allMealFragments[pos]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles share indices with allMealFragments because both are built from allPlanData
            // in the same order.
            return mTitles[position]
        }
    }
}
