/*
 * Shows the data plans for one device as swipeable tabs, with one NewDeviceMealFragment per plan.
 * The activity is opened through the ARouter route with cardAuth and imei extras, which inject
 * fills in onCreate; initViews then asks DeviceFiveMealVM for the plans of that imei. When
 * planData arrives, addObserver either builds the titles, fragments, pager and tab strip, or shows
 * a blocking empty-state dialog. Listeners on the tab strip and the ViewPager keep the two in
 * step.
 */
package com.mitano.m2m.activity.newDeviceFive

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
import com.mitano.m2m.activity.meal.MealHelper
import com.mitano.m2m.activity.newDeviceFive.viewModel.DeviceFiveMealVM
import com.mitano.m2m.databinding.ActivityFiveMealBinding
import com.mitano.m2m.fragment.NewDeviceMealFragment
import com.mitano.m2m.net.data.AllPlanData
import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.PayType
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.flyco.tablayout.listener.OnTabSelectListener

@Route(path = "/app/DeviceFiveMeal")
class DeviceFiveMealActivity : BaseActivityKt() {

    lateinit var binding: ActivityFiveMealBinding

    lateinit var deviceFiveMealVM: DeviceFiveMealVM

    @JvmField
    @Autowired(name = "cardAuth")
    var cardAuth: CardAuth? = null

    @JvmField
    @Autowired(name = "imei")
    var imei: String? = null

    /**
     * Holds the tab titles, one per entry of allPlanData in the same order; getPageTitle indexes
     * into this array.
     */
    private var mTitles: Array<String> = arrayOf()

    private var allPlanData: List<AllPlanData> = ArrayList()

    var newDeviceMealFragments: MutableList<NewDeviceMealFragment> = ArrayList()

    companion object {
        @JvmStatic
        fun startAction(cardAuth: CardAuth?, imei: String?) {
            ARouter.getInstance().build("/app/DeviceFiveMeal")
                .withParcelable("cardAuth", cardAuth)
                .withString("imei", imei)
                .navigation()
        }
    }

    override fun initViews() {
        // Copies the injected imei onto cardAuth before cardAuth is handed to each fragment;
        // nothing happens when cardAuth is null.
        cardAuth?.imei = imei
        deviceFiveMealVM = ViewModelProvider(this)[DeviceFiveMealVM::class.java]


        binding.tbView.setItemOnClickCallBack { finish() }
        deviceFiveMealVM.getDataPlan(imei)
    }

    override fun addObserver() {

        deviceFiveMealVM.planData.observe(this) { list ->
            // A list holding only an empty plan ("[{}]") counts as no data
            if ("[{}]" != JSON.toJSONString(list) && !list.isNullOrEmpty()) {
                allPlanData = list
                // For example, plans named "A" and "B" give the titles ["A", "B"] and two
                // fragments with indexes 0 and 1.
                var array = allPlanData.map { it.name }
                mTitles = array.toTypedArray()
                initFragment(mTitles.size, mTitles)
                binding.llFragment.visibility = View.VISIBLE
                binding.llEmpty.visibility = View.GONE
            } else {
                // Opens a non-cancelable dialog with the empty layout; a back press finishes the
                // whole activity.
                CustomDialog.build()
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object :
                        OnBindView<CustomDialog>(R.layout.dialog_device_five_empty_view) {
                        override fun onBind(dialog: CustomDialog, v: View) {

                        }


                    })
                    .setDialogLifecycleCallback(object :
                        DialogLifecycleCallback<CustomDialog>() {
                        override fun onDismiss(dialog: CustomDialog) {
                            super.onDismiss(dialog)
                        }
                    }).setOnBackPressedListener {
                        finish()
                        false
                    }.setCancelable(false)
                    .setAutoUnsafePlacePadding(false)
                    .show()
            }
        }
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiveMealBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Injection runs after the binding is set, so cardAuth and imei are filled only from this
        // point on.
        ARouter.getInstance().inject(this)
        // Paired with destroyBroadcast in onDestroy and tagged with PayType.NewDeviceFive.
        MealHelper.sendBroadcast(this, PayType.NewDeviceFive)
    }

    override fun onDestroy() {
        super.onDestroy()
        MealHelper.destroyBroadcast()
    }

    /**
     * Builds one fragment per title from allPlanData at the same index, so size must not exceed
     * the length of allPlanData; it then wires up the adapter, the tab strip and the listeners.
     */
    private fun initFragment(size: Int, mTitles: Array<String>) {
        for (i in 0 until size) {
            newDeviceMealFragments.add(
                NewDeviceMealFragment.getInstance(
                    i,
                    allPlanData[i].data,
                    cardAuth
                )
            )
        }
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager)
        // Keeps every plan page alive off screen; with three plans the limit is three, so no page
        // falls outside the retained range.
        binding.viewPager.offscreenPageLimit = size
        binding.tabLayout.setViewPager(binding.viewPager, mTitles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab taps move the pager, and onPageSelected below moves the tab back, keeping
                // the two in step.
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Reads the activity's fragment list and mTitles directly, so both must be filled before the
     * adapter is set, as initFragment does.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return newDeviceMealFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return newDeviceMealFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
