/*
 * Hosts the app's main screen. A bottom navigation bar switches between four tab fragments, which
 * are added on first use and after that only hidden and shown; a fifth item opens a separate video
 * screen. The view model is created in onCreate and its requests start from initViews and
 * loadData. Their LiveData results arrive in addObserver, which stores the token, routes to login
 * when the token or user info is missing, and raises the WeChat-binding, update and image-ad
 * dialogs. The current tab index is saved in the instance state and restored on recreation, and a
 * pending deep link kept in preferences is routed on each onStart.
 */
package com.mitano.m2m.activity

import com.mitano.m2m.activity.monitor.utils.MonitorBroadcast
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.R
import com.mitano.m2m.activity.bcVideo.BCVideoActivity
import com.mitano.m2m.activity.livestream.LiveStreamActivity
import com.mitano.m2m.activity.viewModel.MainVM
import com.mitano.m2m.databinding.DialogNewUserGiftBinding
import com.mitano.m2m.databinding.DialogUpdateSdkBinding
import com.mitano.m2m.fragment.GoldShoppingFragment
import com.mitano.m2m.fragment.HomeFragment
import com.mitano.m2m.fragment.MemberCenterFragment
import com.mitano.m2m.fragment.UserCenterFragment
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.UpdateSDKData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.DataCleanManager
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.KCT.KCTUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.YongMengUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.glide.GlideHelper
import com.bumptech.glide.request.target.Target
import java.io.File
import java.util.LinkedHashMap
import java.util.Random
import kotlin.jvm.JvmField

@Route(path = "/app/main")
class MainActivity:BaseActivityKt() {
    /**
     * Created in onCreate before initData runs, so every observer and click handler that uses it
     * finds it set.
     */
    lateinit var viewModel: MainVM
    private lateinit var mBottomNavigationView: BottomNavigationView
    private var fragmentManager: FragmentManager? = null
    private var homeFragment: HomeFragment? = null
    private var goldShoppingFragment: GoldShoppingFragment? = null
    private var userCenterFragment: UserCenterFragment? = null
    private var memberCenterFragment: MemberCenterFragment? = null
    /**
     * The index in this array equals the tab position used by setFragmentPosition, and each string
     * is that fragment's manager tag. This lets a recreated activity find each restored fragment
     * under the same tag.
     */
    private val FRAGMENT_TITLE_TAG = arrayOf(
        "homeFragment",
        "goldShoppingFragment",
        "memberCenterFragment",
        "userCenterFragment"
    )
    /**
     * The last tab shown by setFragmentPosition; it is read through tag and saved under "Tag" in
     * onSaveInstanceState.
     */
    private var tabPosition = 0
    /**
     * Counts consecutive user-center selections. The other three tabs reset it, while the video
     * item leaves it unchanged.
     */
    private var timesLive = 0
    /**
     * The time of the first back press; a second press within 2000 ms of it closes the app.
     */
    private var mExitTime: Long = 0
    private var api: IWXAPI? = null
    private fun exit() {
        // Example: a first press at t=10000 shows the toast and stores 10000. A press at 11500
        // comes 1500 ms later, so it finishes the activity and calls exitApp. A press at 12500
        // would instead show the toast again and restart the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.showToast("再按一次退出应用", 2000)
            mExitTime = System.currentTimeMillis()
        } else {finish();(application as GlobalApplication).exitApp()}
    }

    /**
     * 隐藏所有fragment
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Hides every tab that exists. The caller then shows or adds only the chosen one in the
        // same transaction, so exactly that tab is visible after the commit.
        if (homeFragment != null) transaction.hide(homeFragment!!)
        if (goldShoppingFragment != null)transaction.hide(goldShoppingFragment!!)
        if (userCenterFragment != null) transaction.hide(userCenterFragment!!)
        if (memberCenterFragment != null) transaction.hide(memberCenterFragment!!)
    }

    private fun initBottomNavigation() {
        mBottomNavigationView = findViewById(R.id.bottomView)
        //设置底部导航项目点击事件
        mBottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tet_home -> {
                    setFragmentPosition(0)
                    timesLive = 0
                }
                R.id.tet_gold_shopping -> {
                    setFragmentPosition(1)
                    timesLive = 0
                }
                R.id.tet_member_center -> {
                    YongMengUtils.record(this, "1000048")
                    setFragmentPosition(2)
                    timesLive = 0
                }
                R.id.tet_user_center -> {
                    YongMengUtils.record(this, "1000005")
                    setFragmentPosition(3)
                    //连续点击超过8次后进入直播页
                    if (timesLive > 8) {
                        LiveStreamActivity.startAction()
                        timesLive = 0
                    } else {
                        timesLive++
                    }
                }
                R.id.tet_bcVideo -> {
                    BCVideoActivity.startAction()
                }
                else -> {
                }
            }
            true
        }
        //取消图标着色，并记录底部导航栏高度
        mBottomNavigationView.itemIconTintList = null
        // Runs on every layout pass and stores the bar height, converted with BaseUtils.dip2px,
        // under "NavigationViewHeight".
        mBottomNavigationView.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            SPUtils.putInteger(
                "NavigationViewHeight",
                BaseUtils.dip2px(mBottomNavigationView.height.toFloat(), instance)
            )
        }
    }

    /**
     * 初始化数据
     */
    private fun initData(bundle: Bundle?) {
        fragmentManager = supportFragmentManager
        // After recreation the fragment manager has already restored the tab fragments, so the
        // fields are pointed back at them by tag. Creating new ones here would add duplicates to
        // the container.
        if (bundle != null) {//屏幕发生了旋转状态改变等
            goldShoppingFragment = fragmentManager?.findFragmentByTag(FRAGMENT_TITLE_TAG[1]) as GoldShoppingFragment?
            homeFragment = fragmentManager?.findFragmentByTag(FRAGMENT_TITLE_TAG[0]) as HomeFragment?
            memberCenterFragment = fragmentManager?.findFragmentByTag(FRAGMENT_TITLE_TAG[2]) as MemberCenterFragment?
            userCenterFragment = fragmentManager?.findFragmentByTag(FRAGMENT_TITLE_TAG[3]) as UserCenterFragment?
            setFragmentPosition(bundle.getInt("Tag"))
        } else setFragmentPosition(0)
    }

    /**
     * 切换显示的fragment
     */
    private fun setFragmentPosition(position: Int) {
        // Each tab fragment is created and added at most once, with its tag; later switches only
        // show it. A position outside 0 to 3 hides all tabs and leaves tabPosition unchanged.
        val transaction = fragmentManager!!.beginTransaction()
        hideFragments(transaction)
        when (position) {
            0 -> {
                tabPosition = 0
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.framelayout,homeFragment!!,FRAGMENT_TITLE_TAG[position])
                } else transaction.show(homeFragment!!)
            }
            1 -> {
                tabPosition = 1
                if (goldShoppingFragment == null) {
                    goldShoppingFragment = GoldShoppingFragment()
                    transaction.add(R.id.framelayout,goldShoppingFragment!!,FRAGMENT_TITLE_TAG[position])
                } else transaction.show(goldShoppingFragment!!)
            }
            2 -> {
                tabPosition = 2
                if (memberCenterFragment == null) {
                    memberCenterFragment = MemberCenterFragment()
                    transaction.add(R.id.framelayout,memberCenterFragment!!,FRAGMENT_TITLE_TAG[position])
                } else transaction.show(memberCenterFragment!!)
            }
            3 -> {
                tabPosition = 3
                if (userCenterFragment == null) {
                    userCenterFragment = UserCenterFragment()
                    transaction.add(R.id.framelayout,userCenterFragment!!,FRAGMENT_TITLE_TAG[position])
                } else transaction.show(userCenterFragment!!)
            }
            else -> {
            }
        }
        // commitAllowingStateLoss does not throw when the switch happens after the state was
        // saved, such as from onNewIntent; that change can then be lost on recreation.
        transaction.commitAllowingStateLoss()
    }

    override fun addObserver() {
        // A null or empty token sends the user to login. A non-empty token is stored in
        // Global.token first, because the user and bind-info requests follow it.
        viewModel.token.observe(this) {
            if (it != null) {
                if (BaseUtils.notEmpty(it.toString())) {
                    Global.token = it.toString()
                    viewModel.getUserInfo()
                    viewModel.getBindInfo()
                } else {
                    routeToNative("/app/login")
                }
            } else {
                routeToNative("/app/login")
            }
        }

        viewModel.userInfo.observe(this) { userInfo ->
            if (userInfo != null) {
                // Missing fields are sent as empty strings, and a missing gender is sent as 0.
                viewModel.getUserGoldInfo(
                    userInfo.id ?: "",
                    userInfo.age,
                    userInfo.avatar ?: "",
                    userInfo.gender?.toInt() ?: 0,
                    userInfo.nickname ?: "",
                    userInfo.mobile ?: "",
                    userInfo.created ?: ""
                )
                // The application loads the user info only on its first arrival.
                if (GlobalApplication.getInstance().userInfoLoaded == false) GlobalApplication.getInstance().loadUserInfo(userInfo)
            } else {
                routeToNative("/app/login")
            }
        }
        viewModel.bindInfo.observe(this) { rows ->
            if (rows != null && rows.error == 0) {
                if (!TextUtils.isEmpty(rows.data.toString()) && rows.data != null) {
                    // Only a map body is read. An array body, such as an empty list, is skipped,
                    // as is any response with a non-zero error.
                    if (!rows.data!!.javaClass.isArray) {
                        val bindMap = rows.data as LinkedHashMap<*, *>
                        val wechat = bindMap["wechat"] as Int
                        SPUtils.putInteger("BindWx", wechat)
                        // The prompt appears while "wechat" is 0 and the user has not opted out of
                        // reminders. BindWx_Res is set to 1 by the prompt's cancel button.
                        if (wechat == 0 && SPUtils.getInteger("BindWx_Res", 0) == 0) showBindWeChatPrompt()
                    }
                }
            }
        }
        viewModel.updateSDKData.observe(this) { updateSDKData: UpdateSDKData? ->
            if (updateSDKData==null)return@observe
            if (BaseUtils.notEmpty(updateSDKData.version)){
                // Versions are compared number by number between the dots, so the dialog appears
                // only when the local version is older than the server's.
                if (BaseUtils.compareVersion(BaseUtils.getAppVersion(this),
                        updateSDKData.version!!
                    )<0)showDialogUpdate(updateSDKData)
            }
        }

        viewModel.adsMsgData.observe(this){
            val newBean=it?:return@observe
            // The video item is shown only when the ad config is effective, and its icon is then
            // set to 34 dp. If the item view cannot be found or cast, the icon keeps its default
            // size.
            val menuItem=mBottomNavigationView.menu.findItem(R.id.tet_bcVideo)
            if (newBean.is_effective==1){
                menuItem.isVisible=true
                try {
                    val menuView=mBottomNavigationView.menuView as BottomNavigationMenuView
                    menuView.findViewById<BottomNavigationItemView>(R.id.tet_bcVideo).setIconSize(BaseUtils.dp2px(34))
                }catch (e:Exception){}
            }else{
                menuItem.isVisible=false
            }

        }
        viewModel.adsImageData.observe(this){
            val newData=it?:return@observe
            // Example: a display_probability of 0.3 gives a bound of 30, so draws 0 to 29 pass and
            // the ad shows about 30 times in 100.
            if (newData.is_effective==1&&(Random().nextInt(100)<newData.display_probability*100)){
                showDialogAdsImage(newData)
            }
        }
    }

    private fun showDialogAdsImage(data: AdsMsgData.Rows){
        val activity=this
        // The image is downloaded to a file first, so the dialog opens only once the picture is
        // available.
        GlideHelper.with(GlobalApplication.getInstance()).asFile().load(data.imageUrl).addListener(object : RequestListener<File>{
            override fun onLoadFailed(e:GlideException?,model:Any?,
                target:Target<File>,isFirstResource:Boolean):Boolean {
                    // Returning false leaves Glide's own failure handling in place, and no dialog
                    // is shown.
                    return false
                }
            override fun onResourceReady(resource: File,model:Any,
                        target: Target<File>,dataSource: DataSource,isFirstResource:Boolean):Boolean {
                // The file loads asynchronously, so the dialog is shown only if this activity is
                // still in front when the image arrives; this listener runs on Glide's thread, the
                // dialog (and the Glide call that binds it) on the main thread.
                if (GlobalApplication.getInstance().currentActivity==activity) activity.runOnUiThread {
                    CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(
                        object : OnBindView<CustomDialog>(R.layout.dialog_new_user_gift) {
                            @SuppressLint("SetTextI18n")
                            override fun onBind(dialog: CustomDialog, v: View) {
                                val bind=DialogNewUserGiftBinding.bind(v)
                                GlideHelper.with(activity).load(resource.absolutePath).into(bind.ivCardCat)
                                bind.ivCardCat.setOnClickListener {
                                    dialog.dismiss()
                                    // Clicking the image closes the dialog and follows the ad's
                                    // link through Global.bannerUrlJump.
                                    Global.bannerUrlJump(data,activity) { }
                                }
                                bind.ivCancel.setOnClickListener { dialog.dismiss() }
                            }
                        }
                    ).setAutoUnsafePlacePadding(false).show(activity)
                }
                return false
            }
        }).submit()
    }

    private fun showDialogUpdate(updateSDKData: UpdateSDKData) {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000")).setCustomView(object :OnBindView<CustomDialog>(R.layout.dialog_update_sdk){
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog,v: View) {
                val bind= DialogUpdateSdkBinding.bind(v)
                // For a mandatory update the close button is hidden. Together with
                // setCancelable(false) below, which blocks dismissal by back press or outside tap,
                // this leaves the update button as the only way out.
                if (updateSDKData.is_must==1){
                    bind.llUpdateClose.visibility= View.GONE
                }else{
                    bind.llUpdateClose.visibility= View.VISIBLE
                }
                bind.tvUpdateContent.text=updateSDKData.remarks
                bind.tvUpdateTitle.text="新版本更新"
                bind.llUpdateClose.setOnClickListener { dialog.dismiss() }
                bind.btnUpdate.setOnClickListener {
                    // Opens the download address, then reports the release id to the server before
                    // closing the dialog.
                    BaseUtils.openWebView(this@MainActivity,updateSDKData.download_url)
                    viewModel.sendUpgradeSuccess(updateSDKData.id)
                    dialog.dismiss()
                }
            }
        }).setCancelable(false).show()
    }

    /**
     * Exposes tabPosition. Setting it changes only the stored index, not the visible tab.
     */
    var tag: Int
        get() = tabPosition
        set(position) {
            tabPosition = position
        }

    override fun initViews() {
        initBottomNavigation()
        // Deletes the contents of the okHttpCache directory in the app cache each time the main
        // screen initialises its views.
        DataCleanManager.deleteFilesByDirectory(File(GlobalApplication.getInstance().cacheDir, "okHttpCache"))
        KCTUtils.inits()
        // Clears the launcher badge count.
        JPushInterface.setBadgeNumber(this, 0)
        viewModel.getAdsConf()
        viewModel.getAdsConf("18")   // the 短剧 item (row 0) and the ad popup (row 2)
        viewModel.getAdsConfOpen(1, "17")
        viewModel.getToken()
        viewModel.getAppReleaseInfo()
    }

    override fun loadData() { viewModel.getWeiXinAndZhiFu() }

    /**
     * Filled by ARouter.inject in onCreate from the "index" extra of the launching intent.
     */
    @Autowired(name = "index")@JvmField  var index=0
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        instance = this
        // Fills the @Autowired fields from the intent extras; it runs after instance is set and
        // before the view model exists.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).init()
        viewModel = ViewModelProvider(this)[MainVM::class.java]
        initData(savedInstanceState)
        // camera call pushes (MonitorCallAction / MonitorHungUpAction) are heard while the main screen lives
        MonitorBroadcast.instance.registerBroadcast()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the registration made in onCreate.
        MonitorBroadcast.instance.destroyBroadcast()
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A repeatCount of 0 means only the first event of a held key counts as a press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Setting selectedItemId runs the navigation listener, so these indexes switch tabs
        // through the same path as a tap. A value of -1 or anything above 3 leaves the tab as it
        // is.
        when (intent.getIntExtra("index", -1)) {
            0 -> mBottomNavigationView.selectedItemId = R.id.tet_home
            1 -> mBottomNavigationView.selectedItemId = R.id.tet_gold_shopping
            2 -> mBottomNavigationView.selectedItemId = R.id.tet_member_center
            3 -> mBottomNavigationView.selectedItemId = R.id.tet_user_center
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // initData reads this value back on recreation to reopen the same tab.
        outState.putInt("Tag", tag)
    }

    override fun onStart() {
        super.onStart()
        // The stored link is cleared only in onArrival, so a link that fails to route stays stored
        // and is tried again at the next onStart.
        val uri = SPUtils.getString("SchemeUri", "")
        if (BaseUtils.notEmpty(uri)) {
            val intentUri = Uri.parse(uri)
            val path = intentUri.path!!
            // The pending deep link is routed only when countChar finds '/' in the path at least
            // twice.
            if (BaseUtils.countChar(path, '/') >= 2) {
                ARouter.getInstance().build(Uri.parse(uri))
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            SPUtils.putString("SchemeUri", "")
                        }
                    })
            }
        }
    }

    private fun showBindWeChatPrompt() {
        MessageDialog.build().setTitle("绑定微信，享受便捷").setMessage("绑定微信号，同步公众号订单，更快捷登陆")
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
            .setCancelButton("不再提示") { _, _ ->
                SPUtils.putInteger("BindWx_Res", 1)
                false
            }.setOkButton(
                "去绑定"
            ) { _, _ ->
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
                api!!.registerApp("YOUR_WECHAT_APP_ID")
                // If WeChat is not installed, only a toast is shown. Otherwise an auth request
                // asks for the user-info scope, and its state value "bind_wx" comes back with the
                // response.
                if (!api!!.isWXAppInstalled) {
                    ToastUtils.showLongToast("您还未安装微信客户端！")
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "bind_wx"
                    api!!.sendReq(req)
                }
                false
            }.show()
    }


    companion object {
        /**
         * Set in onCreate to the most recently created main screen; the layout listener above also
         * uses it as its context.
         */
        @SuppressLint("StaticFieldLeak") lateinit var instance: MainActivity
        fun startAction(){ARouter.getInstance().build("/app/main").navigation()}
        fun startAction(index: Int){ARouter.getInstance().build("/app/main").withInt("index", index).navigation()}
    }
}
