/*
 * Shows red-envelope cash totals above three paged record lists and lets the user open the
 * withdrawal-account screen, read the rule page and confirm a withdrawal. initViews creates the
 * view model kept in the companion `vm`, wires the click handlers and links the tab strip with the
 * ViewPager. loadData fetches the totals, the account and the first tab's list, and addObserver
 * copies LiveData values into the text views. `vm` must be assigned before addObserver, loadData
 * or either dialog's onBind reads it; otherwise Kotlin throws
 * UninitializedPropertyAccessException. Both dialogs read `vm` and `fragments`, so they depend on
 * that same setup.
 */
package com.mitano.m2m.activity.redPacket

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.redPacket.viewModal.RedPacketVM
import com.mitano.m2m.databinding.ActivityRedPacketBinding
import com.mitano.m2m.fragment.RedPacketFragment
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * @describe：红包
 */
@Route(path = "/app/Brokerage")
class RedPacketActivity : BaseActivityKt(), View.OnClickListener {
    /**
     * Assigned in onCreate only after super.onCreate returns, so any earlier read throws.
     */
    private lateinit var binding: ActivityRedPacketBinding

    /**
     * Indexed by page position and kept in the same order as `fragments` and as the cases in
     * onPageSelected.
     */
    val mTitles = arrayOf("获取记录", "提现记录", "失效记录")
    /**
     * Fresh instances are made for each activity instance; initViews swaps in any fragments the
     * FragmentManager restored, so later calls reach the fragments actually on screen.
     */
    var fragments: MutableList<RedPacketFragment> = mutableListOf(
        RedPacketFragment.getInstance(0),
        RedPacketFragment.getInstance(1),
        RedPacketFragment.getInstance(2)
    )

    companion object {
        // Held in the companion, so it is shared by every instance of this activity, and each
        // initViews call overwrites it.
        lateinit var vm: RedPacketVM

        fun startAction() {
            // Uses the same path as the @Route annotation, so ARouter resolves it to this
            // activity.
            ARouter.getInstance().build("/app/Brokerage").navigation()
        }
    }

    override fun addObserver() {
        // A null cashData is ignored and the previous texts stay as they are.
        vm.cashData.observe(this) {
            it?.let {
                binding.tvFreezeCash.text = "${it.sum_freeze_cash_red_envelope}"
                binding.tvEfficacyCash.text = "${it.sum_put_forward_cash_red_envelope}"
                binding.tvForwardCash.text = "${it.sum_lose_efficacy_cash_red_envelope}"
            }
        }

        vm.cash.observe(this){
            // String interpolation turns a null value into the text "null".
            binding.tvCash.text = "$it"
        }
    }

    override fun initViews() {
        vm = ViewModelProvider(this)[RedPacketVM::class.java]

        // Result code 10011 is the same one the hardware back key sets in onKeyDown.
        binding.tbView.setItemOnClickCallBack { setResult(10011);finish(); }
        binding.tvID.setOnClickListener(this)
        binding.btn.setOnClickListener(this)
        binding.tvRule.setOnClickListener(this)
        // FragmentPagerAdapter tags its pages "android:switcher:<pagerId>:<position>", for example
        // "android:switcher:X:1" for page 1. After recreation the pager reuses those restored
        // fragments instead of calling getItem, so the list is updated to point at them.
        fragments.indices.forEach { i ->
            (supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$i") as? RedPacketFragment)?.let { fragments[i] = it }
        }
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager, mTitles, fragments)
        // With three pages, this limit keeps every page alive, so each fragment keeps its loaded
        // data.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setViewPager(binding.viewPager, mTitles)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab strip and vm.currentPosition in step with swipes. A list is fetched
            // only when its fragment holds no data yet, so revisiting a tab does not reload it.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                vm.currentPosition.value = position
                fragments[position].setRefreshing()
                when (position) {
                    0-> {
                        if (fragments[position].getData().isEmpty()) {
                            // Tab 0 passes 1 as the second argument, while tab 2 passes -1.
                            vm.loadFissionList(position, 1) {
                                fragments[position].setData(it)
                                fragments[position].finishRefreshing()
                            }
                        }
                    }
                    2->{
                        if (fragments[position].getData().isEmpty()) {
                            vm.loadFissionList(position,-1) {
                                fragments[position].setData(it)
                                fragments[position].finishRefreshing()
                            }
                        }
                    }
                    else -> {
                        // With three tabs this branch only handles position 1, which is loaded
                        // through loadForwardRecords rather than loadFissionList.
                        if (fragments[1].getData().isEmpty()) {
                            // Only tab 1 loads through loadForwardRecords.
                            vm.loadForwardRecords {
                                fragments[position].setData(it)
                                fragments[position].finishRefreshing()
                            }
                        }
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun loadData() {
        // Loads the totals, then the account for the current user id, or "" when there is no user,
        // then tab 0's list. This prefills page 0, so selecting it later finds data and skips the
        // load in onPageSelected.
        vm.loadData()
        vm.getUserPFAccount(Global.userdata?.id?:"")
        vm.loadFissionList(0, 1) {
            fragments[0].setData(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before ImmersionBar configures the status and navigation bars.
        binding = ActivityRedPacketBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down event is consumed; auto-repeats with repeatCount above 0 fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            setResult(10011);finish(); return true }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.tvID.id -> {
                // Opens the account screen with the current name and number, passing "" for either
                // one that is null.
                WithdrawalAccountActivity.startAction(vm.accountOrDefault.pf_name?:"",vm.accountOrDefault.pf_num?:"")
            }
            binding.btn.id -> {
                // When the account dialog is hidden and the name or number is empty, that dialog
                // is shown and the method returns. In every other case the confirm dialog is shown
                // unless it is already visible.
                if (!(accountDialog.isShow)) {
                    if (!BaseUtils.notEmpty(vm.accountOrDefault.pf_name) || !BaseUtils.notEmpty(vm.accountOrDefault.pf_num)) {
                        accountDialog.show();return
                    }
                }
                if (!withdrawConfirmDialog.isShow) {
                    withdrawConfirmDialog.show()
                }
            }
            binding.tvRule.id->{
                WebActivity.start(WebActivity.redPacketRuleUrl,"佣金规则")
            }
        }
    }

    /**
     * Built once when the activity is constructed. Its button opens the account screen with empty
     * values so a new account can be entered.
     */
    var accountDialog: CustomDialog = CustomDialog.build()
        .setMaskColor(Color.parseColor("#4D000000"))
        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_b) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<View>(R.id.cha).setOnClickListener { dialog.dismiss() }
                v.findViewById<View>(R.id.btn).setOnClickListener {
                    WithdrawalAccountActivity.startAction("","")
                    dialog.dismiss()
                }
            }
        })
        .setAutoUnsafePlacePadding(false)

    /**
     * onBind reads vm.cash and vm.account when the view is bound, so `vm` must be set by then. The
     * account line uses vm.account directly, not accountOrDefault.
     */
    var withdrawConfirmDialog: CustomDialog = CustomDialog.build()
        .setMaskColor(Color.parseColor("#4D000000"))
        .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_c) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {
                val tvCash=v.findViewById<TextView>(R.id.tvCash)
                // Shows "null" when vm.cash has no value.
                tvCash.text = "提现金额：${vm.cash.value}"
                val tvAccount=v.findViewById<TextView>(R.id.tvAccount)
                tvAccount.text = "支付宝账号：${vm.account.value?.pf_num}"
                v.findViewById<View>(R.id.cha).setOnClickListener { dialog.dismiss() }
                v.findViewById<View>(R.id.btn).setOnClickListener {
                    // Once the withdrawal call reports back, the totals and the tab 1 withdrawal
                    // list are reloaded and the gold info is refreshed.
                    vm.extractUserPuForward(Global.userdata?.id?:""){
                        dialog.dismiss()
                        vm.loadData()
                        vm.loadForwardRecords{
                            fragments[1].setData(it)
                        }
                        vm.refreshUserGoldInfo()
                    }
                }
            }
        })
        .setAutoUnsafePlacePadding(false)


    /**
     * `fm!!` throws if the manager is null. getPageTitle indexes mTitles by position, so mTitles
     * must have at least as many entries as fragments.
     */
    class MyPagerAdapter(fm: FragmentManager?, val mTitles: Array<String>, private val fragments: List<RedPacketFragment>) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }
}
