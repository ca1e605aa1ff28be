/*
 * Drives the member center screen: it fills a privilege grid, a sign-in day strip, a special goods
 * strip and a daily task list from LiveData, and turns taps into activity launches, dialogs,
 * reward ads and task-finish reports. onCreateView must call init first, then initAds, then
 * addObserver, because the observers use the view models, adapters and dialogs that init creates.
 * User data flows in through the activity-scoped MainVM, and each userInfo or userGoldData
 * emission starts the fragment-scoped MemberCenterVM requests whose results come back through the
 * other observers. A few shared flags carry state across lifecycle callbacks and ad callbacks:
 * currentPosition, hideFragmentFlag, isFirstPopup and isCloseAd.
 */
package com.mitano.m2m.fragment

import adsdk.SdkConfigStore

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mitano.m2m.R
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.gold.GoldActivity
import com.mitano.m2m.activity.gold.GoldProductSpecialActivity
import com.mitano.m2m.activity.member.BigCouponActivity
import com.mitano.m2m.activity.member.ChangeNewActivity
import com.mitano.m2m.activity.member.GoldGivenActivity
import com.mitano.m2m.activity.member.GoldToCashActivity
import com.mitano.m2m.activity.member.OpenMemberActivity
import com.mitano.m2m.activity.member.OpenMemberRecordActivity
import com.mitano.m2m.activity.member.PhoneBillGiftActivity
import com.mitano.m2m.activity.member.RechargeToGoldActivity
import com.mitano.m2m.activity.member.SignRewardActivity
import com.mitano.m2m.activity.member.TaskPackagesActivity
import com.mitano.m2m.activity.member.XinXunGiftsActivity
import com.mitano.m2m.activity.viewModel.MainVM
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity
import com.mitano.m2m.ad.AdManager
import com.mitano.m2m.adapter.MCTaskAdapter
import com.mitano.m2m.adapter.MemberPrivilege2Adapter
import com.mitano.m2m.adapter.MemberSignInAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.adapter.SpecialGoodsAdapter
import com.mitano.m2m.adapter.TaskAdapter
import com.mitano.m2m.databinding.FragmentMemberCenterBinding
import com.mitano.m2m.fragment.viewModel.MemberCenterVM
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.MCTasksData
import com.mitano.m2m.net.data.MemberEquityData
import com.mitano.m2m.net.data.MemberPrivilege
import com.mitano.m2m.net.data.MemberSignInfoDetailData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.UserGoldData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.DividerItemDecoration
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.WeChatUtils
import com.mitano.m2m.utils.YongMengUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.scwang.smart.refresh.header.ClassicsHeader

import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Serves as the click listener for the header views and as the item-child listener for the
 * privilege and daily-task adapters, so both onClick and onItemChildClick dispatch by view id.
 */
class MemberCenterFragment : BaseFragment(), View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Built once in init and not shown there. The btnReceiveMC branch shows it when the user is
     * not a member, and its OK button opens OpenMemberActivity.
     */
    public var customDialog: CustomDialog? = null
    /**
     * Holds the adapter position from the latest onItemChildClick. Ad callbacks, the share dialog
     * and the receive dialog read it later, so a newer click before a callback fires changes which
     * task those callbacks use.
     */
    private var currentPosition: Int = 0
    /**
     * Built once in init. The memberCardNo observer shows it whenever the card number is non-empty
     * and the dialog is not already showing.
     */
    var customDialogOpen: CustomDialog? = null
    /**
     * onResume sets this to true, and onStart or onFragmentShow clear it. While it is true, the
     * adsMsgData observer skips the popup, and the next onStart uses it to trigger a user-info
     * refetch.
     */
    private var hideFragmentFlag = false

    /**
     * The main-ad close callback in initAds sets this. The next onFragmentShow then runs initAds
     * once more and resets the flag.
     */
    private var isCloseAd = false

    /**
     * Set by checkAndRequestPermission and passed to viewModel.showAds, both directly and from the
     * permission launcher callback. It is true only for type 4, which the receive-MC dialog uses,
     * and false for type 8, which the type-5 task dialog uses.
     */
    private var isMCType = false

    /**
     * Set by the pull-to-refresh listener, so the isFinishRefreshing observer calls finishRefresh
     * only after a pull has started a refresh.
     */
    private var isRefreshing = false
    /**
     * Holds 0 when the left task tab is selected and 1 when the right one is. onClick returns
     * early when the user taps the tab that is already selected.
     */
    private var isTabLeftOrRight = 0
    /**
     * Holds the first row of adsMsgData for the ad popup's lambdas, which read it with !!. The
     * isFinishAds observer sets it back to null.
     */
    private var mAdsMsgData: AdsMsgData.Rows? = null
    private lateinit var binding: FragmentMemberCenterBinding
    private lateinit var viewModel: MemberCenterVM
    lateinit var memberPrivilegeAdapter: MemberPrivilege2Adapter
    private var memberDateAdapter: MemberSignInAdapter? = null
    /**
     * Rebuilt from mcEquityData on every emission. onItemChildClick indexes it by adapter position
     * for the title checks, so it has to stay in the same order as the adapter data it was given
     * with replaceData.
     */
    private var memberPrivilegeList: MutableList<MemberPrivilege> = arrayListOf()
    private var memberDateList: MutableList<MemberSignInfoDetailData> = arrayListOf()
    private var memberSpecialGoodsAdapter: SpecialGoodsAdapter? = null
    private lateinit var taskDayAdapter: TaskAdapter
    private lateinit var mcTaskAdapter: MCTaskAdapter
    private lateinit var viewModelMainVM: MainVM

    /**
     * Starts true and becomes false once the ad popup has been shown. initAds requests the ad
     * config only while it is still true.
     */
    private var isFirstPopup = true


    /**
     * Registered in init. Its callback calls showAds without looking at the result map, so the ad
     * request goes ahead whether the permissions were granted or denied.
     */
    private var activityResultLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Collects phone-state and coarse-location permissions that are not yet granted. If any are
     * missing, it launches the request, and the launcher callback calls showAds. Otherwise it
     * calls showAds directly. Either way the call ends as showAds(isMCType, currentPosition). For
     * example, type 4 sets isMCType to true, while type 8 sets it to false.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkAndRequestPermission(position: Int, type: Int) {
        isMCType = type == 4
        // 请求电话和定位权限
        val permissions =
            arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)

        val needPermission = mutableListOf<String>()
        if (requireActivity().checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限，请求权限
            needPermission.add(permissions[0])
        }
        if (requireActivity().checkSelfPermission(permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限，请求权限
            needPermission.add(permissions[1])
        }

        // needPermission holds zero, one or two entries, and the request is launched only for
        // those, so already-granted permissions are not asked for again.
        if (needPermission.size != 0)
            activityResultLauncher!!.launch(needPermission.toTypedArray())
        else
            viewModel.showAds(isMCType, currentPosition)
    }


    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops when the fragment's view is
     * destroyed. This method needs binding, both view models and all the adapters that init sets
     * up.
     */
    @SuppressLint("SetTextI18n")
    private fun addObserver() {

        // Acts only when the user info is non-null and MainActivity.instance.tag equals 2.
        // getTasks, getGoldSignInfo and getHaveExchangeMemberCard also need a non-null id, while
        // getSpecialGoods runs even when the id is null.
        viewModelMainVM.userInfo.observe(viewLifecycleOwner) { it ->
            if (it != null && MainActivity.instance.tag == 2) {
                setUserDataToView(it)
                it.id?.let { userId ->
                    viewModel.getTasks(
                        userId
                    )
                    viewModel.getGoldSignInfo(userId)
                    viewModel.getHaveExchangeMemberCard(userId)
                }
                viewModel.getSpecialGoods()
            }
        }

        // The user id comes from MainVM.getUserInfo, not from this emission. The emission's
        // member_status is passed along so the equity list request knows whether the user is a
        // member.
        viewModelMainVM.userGoldData.observe(viewLifecycleOwner) {
            if (it != null) {
                setGoldDataToView(it)

                val userId = viewModelMainVM.getUserInfo.id
                userId?.let { id -> viewModel.getMemberEquityList(id, it.member_status) }

            }
        }

        // Writes the open-member text into tvMcEndAt only for a non-member (member_status other
        // than 1) who has no card number. In every other case it leaves the expiry text that
        // setGoldDataToView wrote.
        viewModel.openMemberWord.observe(viewLifecycleOwner) {
            if (it != null && viewModelMainVM.getUserGoldData.member_status != 1) {
                if (!BaseUtils.notEmpty(viewModel.memberCardNo.value))
                    binding.tvMcEndAt.text = viewModel.openMemberWord.value
            }
        }

        // Maps each equity row to a MemberPrivilege whose background comes from getMcTitleBg. A
        // null id becomes 0 and so gets the default drawable. A null list hides the section, while
        // an empty list shows the section with no items.
        viewModel.mcEquityData.observe(viewLifecycleOwner) {
            if (it != null) {
                memberPrivilegeList = arrayListOf()
                it.forEach {
                    memberPrivilegeList.add(
                        MemberPrivilege(
                            getMcTitleBg(it.id ?: 0),
                            it.img,
                            it.title,
                            it.text,
                            it.id ?: 0
                        )
                    )
                }

                memberPrivilegeAdapter.replaceData(memberPrivilegeList)

                binding.cslEquity.visibility = View.VISIBLE
            } else {
                binding.cslEquity.visibility = View.GONE
            }
        }

        // A null continuousSignDay defaults to 1 and a null isSign defaults to false before the
        // adapter draws the days. The go-to-sign link appears only when isSignOff equals 1.
        viewModel.mcSignInfoData.observe(viewLifecycleOwner) {
            if (it != null) {
                memberDateList = it.signInfo.toMutableList()
                memberDateAdapter!!.submitList(memberDateList)
                memberDateAdapter!!.continuousSignDay = it.continuousSignDay ?: 1
                memberDateAdapter!!.isSign = it.isSign ?: false
                binding.tvSign.text = it.recently
                binding.tvGoToSign.visibility = if (it.isSignOff == 1) View.VISIBLE else View.GONE
                binding.cslSign.visibility = View.VISIBLE
            } else {
                binding.cslSign.visibility = View.GONE
            }
        }

        // The product card is hidden for both a null list and an empty list, and the adapter
        // receives only non-empty lists.
        viewModel.mcSpecialGoods.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                binding.cvProduct.visibility = View.GONE
                return@observe

            }
            binding.cvProduct.visibility = View.VISIBLE
            memberSpecialGoodsAdapter!!.submitList(it)
        }

        // 会员卡号不为空时弹出会员卡弹窗
        viewModel.memberCardNo.observe(viewLifecycleOwner) {
            // The isShow check stops a second show when the same non-empty card number is emitted
            // again while the dialog is still open.
            if (BaseUtils.notEmpty(it)) {
                if (customDialogOpen!!.isShow)
                    return@observe
                customDialogOpen!!.show()
            }
        }

        // Builds a new dialog on every emission. It shows change_gold as "+N 金币" and the remark,
        // so an emission with change_gold 10 displays "+10 金币".
        viewModel.signInData.observe(viewLifecycleOwner) {
            CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(
                    object : OnBindView<CustomDialog?>(R.layout.item_dialog_sign_in) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog?, v: View) {
                            v.run {
                                findViewById<TextView>(R.id.tvReward).text = "+${it.change_gold} 金币"
                                findViewById<TextView>(R.id.tvSign).text = it.remark

                                findViewById<View>(R.id.ivClose)?.setOnClickListener {
                                    dialog?.dismiss()
                                }
                            }
                        }
                    }).setAutoUnsafePlacePadding(false).show()
        }

        // Dismisses the wait dialog on every emission, but finishes the pull-to-refresh animation
        // only when a pull started the refresh.
        viewModel.isFinishRefreshing.observe(viewLifecycleOwner) {
            // [取消] 加载中对话框
            WaitDialog.dismiss()
            if (isRefreshing)
                binding.refreshLayout.finishRefresh(true)
        }

        // The participant count appears only when state is 1 and extra is non-null. extra is cast
        // with as, which throws if it is not a LinkedHashMap.
        viewModel.taskDayDataExtra.observe(viewLifecycleOwner) {
            if (it != null && it.state == 1 && it.extra != null) {
                val extra = it.extra as LinkedHashMap<*, *>
                var allNum = ""

                // all_num may come back as a Double or an Int. An Int 120 gives "已有120人参与", a
                // Double goes through BaseUtils.isLongOrDouble, and any other type leaves allNum
                // empty.
                extra["all_num"].run {
                    if (this is Double) {
                        allNum = BaseUtils.isLongOrDouble(this)
                    }

                    if (this is Int) {
                        allNum = toString()
                    }
                }

                binding.tvParticipant.text = "已有${allNum}人参与"
                binding.tvParticipant.visibility = View.VISIBLE
            } else {
                binding.tvParticipant.visibility = View.GONE
            }
        }

        viewModel.taskDayData.observe(viewLifecycleOwner) {
            if (it != null) {
                taskDayAdapter.replaceData(it)
            }
        }

        // With state 1, a reward ad plays and its completion callback reports the finish for
        // getTaskVideoData()[currentPosition]. Any other state shows msg in a dialog whose two
        // buttons both just close it.
        viewModel.adsData.observe(viewLifecycleOwner) {
            if (it != null)
                if (it.state == 1) {
                    SdkConfigStore.getInstance().showRewardAd(activity) {
                        viewModel.sendMCTaskFinish(
                            Global.userdata!!.id.toString(),
                            viewModel.getTaskVideoData()[currentPosition].task_id
                        )
                    }
                } else {
                    CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                        .setCustomView(object : OnBindView<CustomDialog?>(R.layout.item_dialog_confirm2) {
                            override fun onBind(dialog: CustomDialog?, v: View?) {
                                val tvContent = v?.findViewById<TextView>(R.id.tvContent)
                                val tvCacleText = v?.findViewById<TextView>(R.id.tvCacleText)
                                val tvOkText = v?.findViewById<TextView>(R.id.tvOkText)

                                tvContent?.run {
                                    text = it.msg
                                }
                                tvCacleText?.run {
                                    setOnClickListener {
                                        dialog?.dismiss()
                                    }
                                }
                                tvOkText?.run {
                                    setOnClickListener {
                                        dialog?.dismiss()
                                    }
                                }
                            }
                        }).show()
                }
        }

        // Clearing the ad row here means later popup lambdas cannot reuse a row from an earlier ad
        // cycle.
        viewModel.isFinishAds.observe(viewLifecycleOwner) {
            if (mAdsMsgData != null)
                mAdsMsgData = null
        }


        // Only the first row is used. The popup appears when is_effective equals 1 and
        // hideFragmentFlag is false, and showing it sets isFirstPopup to false so later initAds
        // calls skip the config request.
        viewModel.adsMsgData.observe(viewLifecycleOwner) {
            if (it != null && it.size > 0) {
                mAdsMsgData = it[0]
                if (mAdsMsgData!!.is_effective == 1) {
                    if (hideFragmentFlag)
                        return@observe
                    isFirstPopup = false
                    CustomDialog.build()
                        .setCustomView(object : OnBindView<CustomDialog?>(R.layout.item_dialog_ads) {
                            override fun onBind(dialog: CustomDialog?, v: View?) {
                                val ivClose = v?.findViewById<ImageView>(R.id.ivClose)
                                val ivAds = v?.findViewById<ImageView>(R.id.ivAds)

                                ivAds?.run {
                                    // Glide loads the ad image into the dialog view. Tapping it
                                    // opens android_jump_url and closes the popup.
                                    Glide.with(this).load(mAdsMsgData!!.config_file_url).into(this)
                                    setOnClickListener {

                                        BaseUtils.openWebView(ivAds.context, mAdsMsgData!!.android_jump_url)
                                        dialog?.dismiss()
                                    }
                                }

                                ivClose?.setOnClickListener {
                                    dialog?.dismiss()
                                    // Closing a type 2 ad asks for confirmation; both buttons just close it.
                                    if (mAdsMsgData!!.config_file_type == 2) {
                                        CustomDialog.build()
                                            .setMaskColor(Color.parseColor("#4D000000"))
                                            .setCustomView(object :
                                                OnBindView<CustomDialog?>(R.layout.item_dialog_confirm2) {
                                                override fun onBind(dialog: CustomDialog?, v: View?) {
                                                    val cancleButton =
                                                        v?.findViewById<TextView>(R.id.tvCacleText)
                                                    val tvOkText = v?.findViewById<TextView>(R.id.tvOkText)
                                                    tvOkText?.run {
                                                        setOnClickListener {
                                                            dialog?.dismiss()
                                                        }
                                                    }

                                                    cancleButton?.run {
                                                        setOnClickListener {
                                                            dialog?.dismiss()
                                                        }
                                                    }
                                                }
                                            }).show()
                                    }
                                }
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * Maps privilege ids 1 through 8 to their icons. Any other id, including the 0 that a null
     * equity id turns into, keeps the default device_other_l. For example, id 6 returns
     * mc_privilege_gold_to_carsh.
     */
    fun getMcTitleBg(id: Int): Int {
        var drawable = R.mipmap.device_other_l
        when (id) {
            1 -> {
                drawable = R.mipmap.mc_privilege_gifts
            }

            2 -> {
                drawable = R.mipmap.mc_privilege_phone_charge
            }

            3 -> {
                drawable = R.mipmap.mc_privilege_discount
            }

            4 -> {
                drawable = R.mipmap.mc_privilege_wanranty
            }

            5 -> {
                drawable = R.mipmap.mc_privilege_retrun_cash
            }

            6 -> {
                drawable = R.mipmap.mc_privilege_gold_to_carsh
            }

            7 -> {
                drawable = R.mipmap.mc_privilege_gold_given
            }

            8 -> {
                drawable = R.mipmap.mc_privilege_tasks
            }
        }
        return drawable
    }

    /**
     * Builds the view models, adapters, listeners and dialogs that addObserver and the click
     * handlers rely on, so it has to run first in onCreateView.
     */
    private fun init() {
        // MemberCenterVM is scoped to this fragment, while MainVM is taken from the activity. That
        // way, user and gold updates made elsewhere in the activity reach these observers.
        viewModel = ViewModelProvider(this)[MemberCenterVM::class.java]
        viewModelMainVM = ViewModelProvider(requireActivity())[MainVM::class.java]
        // The privilege grid has 4 columns. Its item clicks arrive in onItemChildClick under
        // R.id.member_card.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        memberPrivilegeAdapter = MemberPrivilege2Adapter()
        memberPrivilegeAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = memberPrivilegeAdapter

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerViewDate.layoutManager = layoutManager
        binding.recyclerViewDate.addItemDecoration(RecyclerViewSpacesItemDecoration(BaseUtils.Dp2px(5f), BaseUtils.Dp2px(0f), BaseUtils.Dp2px(0f), BaseUtils.Dp2px(5f)))

        // The sign-in adapter receives the fragment's view model directly, along with the fixed
        // arguments 1 and false.
        memberDateAdapter = MemberSignInAdapter(1, false, viewModel)
        binding.recyclerViewDate.adapter = memberDateAdapter

        val layoutManager3 = LinearLayoutManager(context)
        layoutManager3.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvMcProduct.layoutManager = layoutManager3
        memberSpecialGoodsAdapter = SpecialGoodsAdapter()
        binding.rvMcProduct.adapter = memberSpecialGoodsAdapter

        // Item clicks in the daily task list also go to onItemChildClick, where the tv_state
        // branch handles them.
        taskDayAdapter = TaskAdapter()
        taskDayAdapter.setOnItemChildClickListener(this)
        val layoutManager2 = LinearLayoutManager(activity)
        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerViewTaskDay.layoutManager = layoutManager2
        binding.recyclerViewTaskDay.adapter = taskDayAdapter
        binding.recyclerViewTaskDay.addItemDecoration(
            DividerItemDecoration().setDividerColor(
                Color.parseColor("#E4E4E4")
            )
        )
        // Requests the member configuration once per view creation. getMcConfiguration() is later
        // passed to each privilege activity.
        viewModel.getMemberConfiguration()

        // Registered during onCreateView, which is before the fragment is started, as
        // registerForActivityResult requires.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.showAds(isMCType, currentPosition)
        }

        binding.tvTabLeft.setOnClickListener(this)
        binding.tvTabRight.setOnClickListener(this)
        binding.btnOpenMc.setOnClickListener(this)
        binding.llMcRecord.setOnClickListener(this)
        binding.tvRule.setOnClickListener(this)
        binding.llGold.setOnClickListener(this)
        binding.llTaskPackages.setOnClickListener(this)
        binding.ivHeader.setOnClickListener(this)
        binding.tvMcEndAt.setOnClickListener(this)
        binding.tvGoToSign.setOnClickListener(this)
        binding.cvProduct.setOnClickListener(this)

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()));
        // A pull only re-requests user info. The userInfo observer then refetches the tasks, sign
        // info, card and goods, and isFinishRefreshing stops the animation.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            isRefreshing = true
            viewModelMainVM.getUserInfo()
        }

        // The text tells a non-member they cannot join the task. Cancel closes the dialog, and OK
        // opens OpenMemberActivity before closing it.
        customDialog = CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog?>(R.layout.item_dialog_confirm) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val tvContent = v?.findViewById<TextView>(R.id.tvContent)
                    val tvCacleText = v?.findViewById<TextView>(R.id.tvCacleText)
                    val tvOkText = v?.findViewById<TextView>(R.id.tvOkText)

                    tvContent?.run {
                        text = "您当前非会员，无法参与该任务"
                    }
                    tvCacleText?.run {
                        setOnClickListener {
                            dialog?.dismiss()
                        }
                    }
                    tvOkText?.run {
                        setOnClickListener {
                            OpenMemberActivity.startAction()
                            dialog?.dismiss()
                        }
                    }
                }
            }).setAutoUnsafePlacePadding(false)

        // Both the OK button and the record link open OpenMemberRecordActivity with the same
        // arguments. The card number and gold data are read when the user taps, not when the
        // dialog is built.
        customDialogOpen = CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog?>(R.layout.item_dialog_confirm3) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val ivClose = v?.findViewById<View>(R.id.ivClose)
                    val tvRecord = v?.findViewById<View>(R.id.tvRecord)

                    val tvOkText = v?.findViewById<View>(R.id.tvOkText)

                    tvOkText?.run {
                        setOnClickListener {
                            OpenMemberRecordActivity.startAction(
                                Global.userdata!!.id,
                                viewModelMainVM.getUserGoldData.member_status == 1,
                                viewModelMainVM.getUserGoldData.member_start_at,
                                viewModelMainVM.getUserGoldData.member_end_at,
                                viewModel.memberCardNo.value,
                            )
                            dialog?.dismiss()
                        }
                    }
                    tvRecord?.run {
                        setOnClickListener {
                            OpenMemberRecordActivity.startAction(
                                Global.userdata!!.id,
                                viewModelMainVM.getUserGoldData.member_status == 1,
                                viewModelMainVM.getUserGoldData.member_start_at,
                                viewModelMainVM.getUserGoldData.member_end_at,
                                viewModel.memberCardNo.value,
                            )
                            dialog?.dismiss()
                        }
                    }

                    ivClose?.run {
                        setOnClickListener {
                            dialog?.dismiss()
                        }
                    }
                }
            })


    }

    /**
     * When the main ad is enabled, the ad config request waits until the main ad closes, and that
     * close also sets isCloseAd. Otherwise the request goes out at once. Both paths skip the
     * request once isFirstPopup is false.
     */
    private fun initAds() {
        if (AdManager.isShowAD("MAIN_ADS")) {
            SdkConfigStore.getInstance().showMainAd(activity) {
                isCloseAd = true
                if (isFirstPopup)
                    viewModel.getAdsConfVideo(1, "13")
            }
        } else {
            if (isFirstPopup)
                viewModel.getAdsConfVideo(1, "13")
        }
    }

    /**
     * Uses independent if checks on the view id. Each view has its own id, so one branch at most
     * runs, and the tab branches return early when their tab is already selected.
     */
    override fun onClick(view: View) {
        if (view.id == binding.tvTabLeft.id) {
            if (0 == isTabLeftOrRight) return
            // Selected tab style: bold white text on the rounded green background. The left tab
            // shows recyclerViewTask and hides the daily task list.
            binding.tvTabLeft.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvTabLeft.setTextColor(resources.getColor(R.color.white))
            binding.tvTabLeft.setBackgroundResource(R.drawable.radius16_cl09c17c)

            binding.tvTabRight.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvTabRight.setTextColor(Color.parseColor("#666666"))
            binding.tvTabRight.setBackgroundColor(Color.parseColor("#00000000"))
            binding.recyclerViewTask.visibility = View.VISIBLE
            binding.recyclerViewTaskDay.visibility = View.GONE
            isTabLeftOrRight = 0
        }
        if (view.id == binding.tvTabRight.id) {
            if (1 == isTabLeftOrRight) return

            binding.tvTabLeft.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvTabLeft.setTextColor(Color.parseColor("#666666"))
            binding.tvTabLeft.setBackgroundColor(Color.parseColor("#00000000"))

            binding.tvTabRight.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvTabRight.setTextColor(resources.getColor(R.color.white))
            binding.tvTabRight.setBackgroundResource(R.drawable.radius16_cl09c17c)
            binding.recyclerViewTask.visibility = View.GONE
            binding.recyclerViewTaskDay.visibility = View.VISIBLE
            isTabLeftOrRight = 1
        }

        // The action depends on the button text that setGoldDataToView writes. "开通会员" for a
        // non-member and "立即续费" for a member both record the event and open OpenMemberActivity,
        // while "立即领取" opens the record screen.
        if (view.id == binding.btnOpenMc.id) {
            if ("开通会员".contentEquals(binding.btnOpenMc.text)) {
                YongMengUtils.record(context, "1000088")
                OpenMemberActivity.startAction()
            } else if ("立即续费".contentEquals(binding.btnOpenMc.text)) {
                YongMengUtils.record(context, "1000088")
                OpenMemberActivity.startAction()
            }

            if ("立即领取".contentEquals(binding.btnOpenMc.text))
                OpenMemberRecordActivity.startAction(
                    Global.userdata!!.id,
                    viewModelMainVM.getUserGoldData.member_status == 1,
                    viewModelMainVM.getUserGoldData.member_start_at,
                    viewModelMainVM.getUserGoldData.member_end_at,
                    viewModel.memberCardNo.value,
                )

        }

        // Only opens the record screen when the text contains "到期", which the member branch of
        // setGoldDataToView appends to the end date.
        if (view.id == binding.tvMcEndAt.id) {
            if (binding.tvMcEndAt.text.contains("到期"))
                OpenMemberRecordActivity.startAction(
                    Global.userdata!!.id,
                    viewModelMainVM.getUserGoldData.member_status == 1,
                    viewModelMainVM.getUserGoldData.member_start_at,
                    viewModelMainVM.getUserGoldData.member_end_at,
                    viewModel.memberCardNo.value,
                )
        }

        // Passes the user id and the current gold from MainVM. Global.userdata!! throws if no user
        // is set.
        if (view.id == binding.llGold.id) {
            GoldActivity.launch(Global.userdata!!.id, viewModelMainVM.getUserGoldData.gold)
        }

        if (view.id == binding.llTaskPackages.id) {
            TaskPackagesActivity.startAction(Global.userdata!!.id)
        }

        if (view.id == binding.tvRule.id) {
            WebActivity.start(WebActivity.memberCenterRuleUrl, "会员常见问题")
        }

        // The avatar and the record row open the same record screen with the same arguments as the
        // other record launches.
        if (view.id == binding.ivHeader.id || view.id == binding.llMcRecord.id) {
            OpenMemberRecordActivity.startAction(
                Global.userdata!!.id,
                viewModelMainVM.getUserGoldData.member_status == 1,
                viewModelMainVM.getUserGoldData.member_start_at,
                viewModelMainVM.getUserGoldData.member_end_at,
                viewModel.memberCardNo.value,
            )
        }

        // Runs only while the fragment is attached to a context.
        if (view.id == binding.tvGoToSign.id && context != null) {
            WeChatUtils.openMiniProgram(
                "YOUR_MINI_PROGRAM_ORIGINAL_ID",
                "pages/webview/webview?url=https://www.service.example/documents/kefu-app.html"
            )
        }

        if (view.id == binding.cvProduct.id) {
            GoldProductSpecialActivity.startAction(31)
        }
    }

    /**
     * Stores the position first so that ad, share and receive callbacks can read it later. It then
     * branches on which child view was tapped.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        currentPosition = position
        when (view.id) {
            R.id.member_card -> {
                // bean comes from the adapter's data, and the title checks use memberPrivilegeList
                // at the same position. Each id check is a separate if, so a bean triggers every
                // branch its id or title matches. title!! throws when the title is null.
                val bean = adapter?.data?.get(position) as MemberPrivilege

                val map: HashMap<String, Any> = HashMap()
                map["title"] = bean.title!!
                YongMengUtils.record(context, "1000086", map)

                if (bean.id == 5) {
                    RechargeToGoldActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )
                }

                // The gold task privilege only scrolls the page down to the task section.
                if ("会员金币任务" == memberPrivilegeList[position].title)
                    scrollToEnd()

                if (bean.id == 7)
                    GoldGivenActivity.startAction(
                        viewModelMainVM.getUserGoldData.gold,
                        Global.userdata!!.mobile,
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )

                // The member price privilege restarts MainActivity with index 1.
                if ("会员价" == memberPrivilegeList[position].title) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("index", 1)
                    startActivity(intent)
                }

                if (bean.id == 6) {
                    GoldToCashActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )
                }

                //换新机
                if (bean.id == 4) {
                    ChangeNewActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )
                }

                //签到奖励
                if (bean.id == 8) {
                    SignRewardActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )
                }

                //话费好礼
                if (bean.id == 2) {
                    PhoneBillGiftActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )
                }

                if (bean.id == 1) {
                    XinXunGiftsActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1
                    )
                }

                //大额券
                if (bean.id == 3) {
                    // Passes the equity row at the same position. The elvis fallback to an empty
                    // MemberEquityData covers only a null list, not an out-of-range position.
                    BigCouponActivity.startAction(
                        viewModel.getMcConfiguration(), viewModelMainVM.getUserGoldData.member_status == 1, viewModel.mcEquityData.value?.get(position) ?: MemberEquityData()
                    )
                }
            }

            // Records the task event, then picks a single action. A share_icon takes priority, and
            // after that the task type decides: 2, 3, 5, 6 or 7. Any other type only records the
            // event.
            R.id.tv_state -> {
                val map: HashMap<String, Any> = HashMap()
                map["name"] = viewModel.getTaskDayData()[position].name!!
                map["taskId"] = viewModel.getTaskDayData()[position].task_id
                YongMengUtils.record(context, "1000052", map)

                if (BaseUtils.notEmpty(viewModel.getTaskDayData()[position].share_icon)) {
                    // The share dialog reads currentPosition when the user taps share, not the
                    // position captured for this click.
                    CustomDialog.build()
                        .setAlign(CustomDialog.ALIGN.BOTTOM)
                        .setMaskColor(Color.parseColor("#4D000000"))
                        .setCustomView(object : OnBindView<CustomDialog?>(R.layout.item_dialog_share_task_center) {
                            override fun onBind(dialog: CustomDialog?, v: View?) {
                                val ivClose = v?.findViewById<View>(R.id.ivClose)
                                val cslShare = v?.findViewById<View>(R.id.cslShare)
                                ivClose?.setOnClickListener {
                                    dialog?.dismiss()
                                }
                                cslShare?.setOnClickListener {
                                    WeChatUtils.shareFriend(
                                        viewModel.getTaskDayData()[currentPosition].task_url,
                                        viewModel.getTaskDayData()[currentPosition].name,
                                        viewModel.getTaskDayData()[currentPosition].content
                                    )

                                    dialog?.dismiss()
                                }
                            }
                        }).show()
                } else if (viewModel.getTaskDayData()[position].type == 2) {
                    val taskUrl = viewModel.getTaskDayData()[position].task_url
                    if (BaseUtils.notEmpty(taskUrl)) {
                        val scheme = Uri.parse(taskUrl)
                        var path = scheme.path

                        // A type 2 url goes through ARouter only when two checks pass:
                        // BaseUtils.countChar(path, '/') returns 2 or more, and the url contains
                        // "app". The finish is then reported 2000 ms after arrival, on the main
                        // looper. Any other url falls through to the web pages below. A url with
                        // no path throws at path!!.
                        if (BaseUtils.countChar(path!!, '/') >= 2) {
                            if (taskUrl!!.contains("app")) {
                                ARouter.getInstance().build(Uri.parse(taskUrl)).navigation(context,
                                    object : NavCallback() {
                                        override fun onArrival(postcard: Postcard?) {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                viewModel.sendTaskFinishWithoutRefresh(
                                                    Global.userdata!!.id.toString(),
                                                    viewModel.getTaskDayData()[position].task_id
                                                )
                                            }, 2000)
                                        }
                                    })
                                return
                            }
                        }
                    }

                    // This is the web path for type 2. A name containing "视频" opens in
                    // X5WebViewActivity and any other name opens in WebActivity. The finish is
                    // reported right after the launch, without waiting for the page.
                    if (viewModel.getTaskDayData()[position].name!!.contains("视频")) {
                        X5WebViewActivity.loadUrl(
                            requireContext(), viewModel.getTaskDayData()[position].task_url, ""
                        )
                    } else {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("url", viewModel.getTaskDayData()[position].task_url)
                        startActivity(intent)
                    }

                    viewModel.sendTaskFinishWithoutRefresh(
                        Global.userdata!!.id.toString(),
                        viewModel.getTaskDayData()[position].task_id
                    )
                } else if (viewModel.getTaskDayData()[position].type == 3) {
                    SdkConfigStore.getInstance().showRewardAd(activity) {
                        viewModel.sendTaskFinish(
                            Global.userdata!!.id.toString(),
                            viewModel.getTaskDayData()[position].task_id
                        )
                    }
                } else if (viewModel.getTaskDayData()[position].type == 5) {
                    // Type 5 first asks for confirmation. OK calls checkAndRequestPermission with
                    // type 8, so showAds receives isMCType set to false.
                    CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(
                            object : OnBindView<CustomDialog?>(R.layout.item_dialog_member_center_confirm) {
                                override fun onBind(dialog: CustomDialog?, v: View?) {
                                    val tvCacleText = v?.findViewById<View>(R.id.tvCacleText)
                                    val tvOkText = v?.findViewById<View>(R.id.tvOkText)

                                    tvCacleText?.run {
                                        setOnClickListener {
                                            dialog?.dismiss()
                                        }
                                    }
                                    tvOkText?.run {
                                        setOnClickListener {
                                            dialog?.dismiss()
                                            checkAndRequestPermission(position, 8)
                                        }
                                    }
                                }
                            }).show()

                } else if (viewModel.getTaskDayData()[position].type == 6) {
                    // Type 6 routes task_url through ARouter with task_id as an int extra. This
                    // branch reports no finish.
                    ARouter.getInstance().build(viewModel.getTaskDayData()[position].task_url)
                        .withInt("task_id", viewModel.getTaskDayData()[position].task_id).navigation(context)
                } else if (viewModel.getTaskDayData()[position].type == 7){
                    // Type 7 opens the url in a web view and reports the finish right away.
                    context?.let {
                        BaseUtils.openWebView(it, viewModel.getTaskDayData()[position].task_url)
                    }
                    viewModel.sendTaskFinish(
                        Global.userdata!!.id.toString(),
                        viewModel.getTaskDayData()[position].task_id
                    )
                }
            }

            R.id.tv_go_to_do -> {
            }

            // A member (member_status 1) gets a confirmation dialog whose OK button goes through
            // the permission step with type 4. A non-member gets customDialog.
            R.id.btnReceiveMC -> {
                if (viewModelMainVM.getUserGoldData.member_status == 1) {
                    val bean = mcTaskAdapter.data[position] as MCTasksData

                    CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
                        .setCustomView(object : OnBindView<CustomDialog?>(R.layout.item_dialog_confirm2) {
                            @SuppressLint("SetTextI18n")
                            override fun onBind(dialog: CustomDialog?, v: View?) {
                                v?.run {
                                    findViewById<TextView>(R.id.tvContent)?.run {
                                        // The remaining count is 2 minus cumulate_day. For
                                        // example, cumulate_day 0 shows 2 and cumulate_day 1 shows
                                        // 1.
                                        text = "恭喜，您有【${bean.name}】${2 - bean.cumulate_day}次任务，是否立即领取奖励？"
                                    }

                                    findViewById<TextView>(R.id.tvCacleText)?.run {
                                        text="狠心拒绝"
                                        setOnClickListener {
                                            dialog?.dismiss()
                                        }
                                    }
                                    findViewById<TextView>(R.id.tvOkText)?.run {
                                        setOnClickListener {
                                            dialog?.dismiss()
                                            checkAndRequestPermission(currentPosition, 4)
                                        }
                                    }
                                }
                            }
                        }).setAutoUnsafePlacePadding(false).show()

                } else customDialog!!.show()

            }
        }
    }


    private fun scrollToEnd() {
        // Posted so the scroll runs after layout. The scroll target is linearLayout3.top, its
        // offset within its parent.
        binding.nestedScrollView.post {
            // The privilege click for the gold task uses this to bring the task section into view.
            binding.nestedScrollView.smoothScrollTo(0, binding.linearLayout3.top)
        }
    }

    /**
     * The order matters: init creates the view models and adapters, initAds may request the ad
     * config, and addObserver subscribes to the results.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMemberCenterBinding.inflate(inflater, container, false)
        init()
        initAds()
        addObserver()
        return binding.root
    }

    /**
     * Raising the flag here makes the next onStart refetch user info, unless onFragmentShow clears
     * it first. While the flag is up, it also blocks the ad popup.
     */
    override fun onResume() {
        super.onResume()
        hideFragmentFlag = true
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun setGoldDataToView(data: UserGoldData) {
        binding.tvGold.text = data.gold.toString()
        binding.tvCard.text = "云帆会员"
        val drawableLeft = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vip)
        // A compound drawable needs its bounds set before setCompoundDrawables can draw it, so the
        // bounds use the drawable's minimum size.
        drawableLeft?.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        binding.tvCard.setCompoundDrawables(drawableLeft, null, null, null)

        if (data.member_status == 1) {
            binding.btnOpenMc.text = "立即续费"
            if (BaseUtils.notEmpty(data.member_end_at)) {
                // Keeps only the part of member_end_at before the first space, so a value of the
                // form "day time" becomes "day到期". That text is what makes tvMcEndAt clickable.
                binding.tvMcEndAt.text = data.member_end_at!!.split(" ")[0] + "到期"
                binding.ivMcIcon.visibility = View.VISIBLE
            }
            binding.tvCard2.visibility = View.VISIBLE
            Global.userdata?.let {
                binding.tvUserName.text = it.nickname
            }

        } else {
            binding.btnOpenMc.text = "开通会员"
            // Writes openMemberWord's current value, which may be null. The openMemberWord
            // observer later updates this text when a value arrives.
            binding.tvMcEndAt.text = viewModel.openMemberWord.value

            binding.ivMcIcon.visibility = View.GONE
            binding.tvCard2.visibility = View.GONE
            binding.tvUserName.text = "您当前还不是会员"
        }
    }

    /**
     * Glide shows the logo while the avatar loads and also when the avatar is null. It caches both
     * the original and the transformed image on disk.
     */
    private fun setUserDataToView(userData: UserData) {
        val glide: RequestManager = Glide.with(requireActivity())
        glide.load(userData.avatar).placeholder(R.mipmap.icon_logo)
            .fallback(R.mipmap.icon_logo).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivHeader)
        binding.tvUserName.text = userData.nickname
    }

    /**
     * Refetches user info only when the flag from onResume is still set, and then clears it. The
     * resulting userInfo emission refreshes the whole screen through the observers.
     */
    override fun onStart() {
        super.onStart()
        if (hideFragmentFlag) {
            viewModelMainVM.getUserInfo()
            hideFragmentFlag = false
        }
    }

    /**
     * Clears the flag and refetches tasks for the global user when an id is present. If the main
     * ad was closed since the last showing, it runs initAds once more, and that call requests the
     * ad config only while isFirstPopup is still true.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()
        hideFragmentFlag = false
        Global.userdata?.let {
            it.id?.let { userId ->
                viewModel.getTasks(userId)
            }
        }
        if (isCloseAd) {
            initAds()
            isCloseAd = false
        }

    }
}
