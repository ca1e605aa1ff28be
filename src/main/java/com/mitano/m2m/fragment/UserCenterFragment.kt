/*
 * Shows the user's gold center: the name and avatar, shortcut entries that open other screens,
 * pull-to-refresh, a QR scanner and an invitation entry whose visibility follows an event status.
 * Its data comes from a MainVM scoped to the host activity, so the activity shares the same
 * instance. initViews must assign that view model before anything calls GetUserInfo, because
 * onStart, the refresh listener and loadData all read it through a lateinit field and would throw
 * otherwise. A single onClick handles every click by comparing the view id with each bound view.
 */
package com.mitano.m2m.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseFragmentKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.ScanPowerBankActivity
import com.mitano.m2m.activity.WebActivity
import com.mitano.m2m.activity.feedbackActivities.FeedbackTestingIndexActivity
import com.mitano.m2m.activity.livestream.LiveStreamActivity
import com.mitano.m2m.activity.redPacket.RedPacketActivity
import com.mitano.m2m.activity.user.UserGiftsActivity
import com.mitano.m2m.activity.viewModel.MainVM
import com.mitano.m2m.activity.webView.tencentx5.X5WebViewActivity
import com.mitano.m2m.databinding.FragmentUserCenterGoldBinding
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.WeChatUtils
import com.mitano.m2m.utils.YongMengUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 这是用户金币中心的ui类
 *
 * */
class UserCenterFragment : BaseFragmentKt(), View.OnClickListener {

    private lateinit var binding: FragmentUserCenterGoldBinding
    private lateinit var viewModelMainVM: MainVM
    /**
     * Holds the last value passed to onHiddenChanged. It starts as false, so the first onStart
     * loads user info.
     */
    private var hideFragmentFlag = false
    private var isRefreshing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container. The fragment system
        // attaches the returned root itself.
        binding = FragmentUserCenterGoldBinding.inflate(inflater, container, false)
        addObserver()
        return binding.root
    }

    //  显示用户名和头像，并重新获取用户信息
    private fun GetUserInfo() {
        //设置用户名字
        binding.tvUserName.text = viewModelMainVM.getUserInfo.nickname

        // The default head image is shown while the avatar loads and again if loading fails.
        Glide.with(requireActivity())
            .load(viewModelMainVM.getUserInfo.avatar)
            .placeholder(R.mipmap.ic_default_head)
            .error(R.mipmap.ic_default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivHeader)

        // Asks the view model to fetch user info again. The name and avatar above were set from
        // the value held before this request, and nothing in this method reads the new result.
        viewModelMainVM.getUserInfo()
    }


    override fun addObserver() {
    }

    override fun initViews() {
        // Passing requireActivity() scopes the view model to the activity, so it outlives this
        // fragment's view and is shared with the activity.
        viewModelMainVM = ViewModelProvider(requireActivity()).get(MainVM::class.java)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        // Each pull re-reads user info. The header closes after 3000 ms, whether or not the
        // request has finished.
        binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            //  刷新的时候获取网络数据
            GetUserInfo()
            //   3秒后结束刷新
            binding.refreshLayout.finishRefresh(3000)
        }
        // Every entry shares this fragment as its listener, so onClick needs a branch for each
        // view registered here.
        binding.cvCustomerService.setOnClickListener(this)
        binding.myGold.setOnClickListener(this)
        binding.cardStock.setOnClickListener(this)
        binding.goldGift.setOnClickListener(this)
        binding.tvGift.setOnClickListener(this)
        binding.prize.setOnClickListener(this)
        binding.goldValued.setOnClickListener(this)
        binding.llSetting.setOnClickListener(this)
        binding.tvRealName.setOnClickListener(this)
        binding.tvChangeCard.setOnClickListener(this)
        binding.llCardGift.setOnClickListener(this)
        binding.ivHeader.setOnClickListener(this)
        binding.llLiveStream.setOnClickListener(this)
        binding.btn.setOnClickListener(this)
        binding.llScan.setOnClickListener(this)
        binding.llBrokerage.setOnClickListener(this)
        binding.invitation.setOnClickListener(this)
    }

    /**
     * This is registered in a property initializer so that registration happens while the fragment
     * is being created, which the Activity Result API requires before the fragment starts.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(
            ScanContract()
        ) { result ->
            if (result.contents == null) {
                // Null contents means no code was read. The original intent tells a missing camera
                // permission apart from a plain cancel, and only the missing permission shows a
                // toast.
                val originalIntent = result.originalIntent
                if (originalIntent != null && originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                    ToastUtils.showLongToast("缺少相机")
                }
            } else {
                // Only the "t" query parameter is used. For a scanned link ending in ?t=ABC, extra
                // is ABC and the mini program opens the path ending in qrcode=ABC. A link without
                // t shows the unrecognized-code toast instead.
                val contents = Uri.parse(result.contents)

                val extra = contents.getQueryParameter("t")
                if (BaseUtils.notEmpty(extra)) {
                    WeChatUtils.openMiniProgram(
                        "YOUR_MINI_PROGRAM_ID",
                        "pages/indexAlipay/indexAlipay?type=app&qrcode=" + extra
                    )
                } else {
                    ToastUtils.showLongToast("未能识别到机柜码！")
                }
            }
        }

    private fun startScan() {
        val options = ScanOptions().apply {
            // Uses the app's own capture screen and turns off the beep and the saved barcode
            // image, since the result handler reads only the decoded text.
            captureActivity = ScanPowerBankActivity::class.java
            setBeepEnabled(false)
            setBarcodeImageEnabled(false)
        }
        barcodeLauncher.launch(options)
    }

    override fun onClick(view: View) {
        // The branches are separate if statements rather than else-if, so every one is checked.
        // With distinct view ids, only one matches per click.
        val id = view.id
        //  跳转我的金币的界面
        if (id == binding.myGold.id) {
            // Records a tracking event before routing. The gold, sign-in and prize routes pass the
            // user id and the gold figures read from the view model at click time.
            YongMengUtils.record(context, "1000038")
            ARouter.getInstance().build("/app/gold")
                .withString("user_id", viewModelMainVM.getUserInfo.id)
                .withInt("gold", viewModelMainVM.getUserGoldData.gold).navigation()
        }

        //  跳转领取每日签到金币的页面
        if (id == binding.goldGift.id) {
            YongMengUtils.record(context, "1000039")
            ARouter.getInstance().build("/app/signGift")
                .withString("user_id", viewModelMainVM.getUserInfo.id)
                .withInt("continuous_sign_day", viewModelMainVM.getUserGoldData.continuous_sign_day)
                .withInt("gold", viewModelMainVM.getUserGoldData.gold).navigation()
        }

        //  跳转到兑换界面
        if (id == binding.goldValued.id) {
            routeToNative("/app/address")
        }

        //  用户领取到的奖品金币
        if (id == binding.prize.id) {
            YongMengUtils.record(context, "1000041")
            ARouter.getInstance().build("/app/UserOrder")
                .withString("user_id", viewModelMainVM.getUserInfo.id)
                .withInt("gold", viewModelMainVM.getUserGoldData.gold).navigation()
        }
        //  我的优惠券
        if (id == binding.cardStock.id) {
            YongMengUtils.record(context, "1000007")
            ARouter.getInstance().build("/app/cardStock")
                .withString("user_id", viewModelMainVM.getUserInfo.id).navigation()

        }
        if (id == binding.tvChangeCard.id) {
            FeedbackTestingIndexActivity.startAction()
        }

        //跳转实名认证网页
        if (id == binding.tvRealName.id) {
            BaseUtils.openWebView(requireContext(), WebActivity.realNameTutorialUrl)
        }
        //客服跳转
        if (id == binding.cvCustomerService.id) {
            YongMengUtils.record(context, "1000042")
            routeToNative("/app/serviceSwitch")
        }
        //设置界面跳转
        if (id == binding.llSetting.id) {
            YongMengUtils.record(context, "1000044")
            routeToNative("/app/setting")
        }

        //卡券兑换
        if (id == binding.llCardGift.id) {
            WebActivity.start(WebActivity.couponExchangeUrl, "卡券兑换")
        }
        //我的礼品
        if (id == binding.tvGift.id) {
            UserGiftsActivity.startAction()
        }
        if (id == binding.ivHeader.id) {
            YongMengUtils.record(context, "1000023")
            routeToNative("/app/userInfo")
        }
        if (id == binding.llBrokerage.id) {
            RedPacketActivity.startAction()
        }
        if (id == binding.llLiveStream.id) {
            LiveStreamActivity.startAction()
        }
        if (id == binding.btn.id) {
            // Reopens MainActivity with index 2 in the extras. MainActivity decides how that value
            // is used.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("index", 2)
            startActivity(intent)
        }
        if (id == binding.llScan.id) {
            startScan()
        }
        if (id == binding.invitation.id) {
            X5WebViewActivity.loadUrl(
                requireContext(),
                "https://cardserver.example/weixin/activity/invitationWithGifts"
            )

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Kept so that onStart can skip reloading while this fragment is hidden by a show/hide
        // transaction.
        hideFragmentFlag = hidden
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when the activity returns to the foreground, so a visible fragment
        // re-reads user info each time while a hidden one skips it.
        if (!hideFragmentFlag) {
            GetUserInfo()
        }
    }

    override fun loadData() {
        // Loads user info first, then asks the view model for the event status.
        GetUserInfo()

        viewModelMainVM.eventStatus { obj ->
            if (obj == null) {
                // A null status hides the invitation entry. Otherwise the entry shows only when
                // share_event equals 1, so any other value also hides it.
                binding.invitation.visibility = View.GONE
            } else {
                binding.invitation.visibility =
                    if (obj.share_event == 1) View.VISIBLE else View.GONE
            }
        }

    }
}
