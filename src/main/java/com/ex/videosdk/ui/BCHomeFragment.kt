/*
 * Builds a home screen of three tabs in a ViewPager2 and waits for the TXLiveBase licence before
 * creating them. Each emission of the config LiveData may start the GDT ad SDK when a token and a
 * medium_id exist. It then builds the tabs at once if the licence is already loaded, or sets the
 * licence and waits for onLicenceLoaded. Both paths check the pager adapter, so the tabs are built
 * only once. A page callback tracks drag state and whether the last tab is showing, so pulling
 * past that tab opens the detail list of the selected recommended video.
 */
package com.ex.videosdk.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.context.EventHub
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.databinding.FragmentHomeBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.setImmersiveModeWithStatusBar
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.activity.VideoSearchActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.qq.e.comm.managers.GDTAdSdk
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.flyco.tablayout.listener.OnTabSelectListener

class BCHomeFragment : BaseFragment<FragmentHomeBinding, HomeVideoViewModel>() {

    /**
     * True only while the user's finger is dragging the pager. onPageScrollStateChanged sets it
     * and onPageScrolled reads it.
     */
    private var isDragPage = false
    /**
     * Set in onPageSelected when the position is the last tab index. With three titles that is
     * position 2.
     */
    private var isLastPage = false
    /**
     * Must be true for a drag on the last tab to open the detail list.
     */
    private var canJumpPage = true
    /**
     * Tab index selected right after the tabs are built. The default 2 is the third title, "推荐",
     * which is RecommendNewFragment.
     */
    var defaultSelectTab = 2

    companion object {

        @JvmStatic
        fun newInstance() = BCHomeFragment()

        @JvmStatic
        fun newInstance(defaultSelectTab: Int) = BCHomeFragment().apply {
            this.defaultSelectTab = defaultSelectTab
        }
    }

    /**
     * 初始化tab
     */
    fun initTab() {
        val mTabLayout = viewBinding.tabHome
        val mViewPager = viewBinding.vpHome
        // Titles pair with mFragments by index, and onPageSelected maps those same indices 0, 1
        // and 2 to HomeTab values.
        val mTitles = mutableListOf("在追", "剧单", "推荐")

        val mFragments: MutableList<Fragment> = ArrayList()

        mFragments.add(ChasingFragment().apply {
            arguments = Bundle().apply {

            }
        })

        mFragments.add(TvListFragment().apply {
            arguments = Bundle().apply {

            }
        })

        mFragments.add(RecommendNewFragment())

        // Binds the tab strip to the pager, with each title matched to the fragment at the same
        // index.
        mTabLayout.setViewPager(mViewPager, mTitles, this, mFragments)
        viewBinding.tabHome.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }
        })

        //搜索按钮与tab垂直居中对齐
        viewBinding.tabHome.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes the listener first, so the search icon is positioned only on the first
                // layout pass and not on every later one.
                viewBinding.tabHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 获取 tabHome 的 Y 坐标（相对于屏幕顶部）
                val tabHomeLocation = IntArray(2)
                viewBinding.tabHome.getLocationOnScreen(tabHomeLocation)

                // 获取 ivSearch 的布局参数
                val layoutParams = viewBinding.ivSearch.layoutParams as ViewGroup.MarginLayoutParams

                // 计算 ivSearch 的新的顶部边距
                layoutParams.topMargin = tabHomeLocation[1] + (viewBinding.tabHome.height - viewBinding.ivSearch.height) / 2 + 5.dp2px

                // 延时显示搜索按钮（毫秒）
                loadingDelay(100) {
                    // The icon becomes visible 100 ms after its margin is set.
                    visible(viewBinding.ivSearch)
                }
            }
        })

        //vp滚动监听
        viewBinding.vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Any state other than dragging clears the flag.
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                if (isLastPage) {
                    // On the last tab nothing lies beyond it, so a drag that leaves
                    // positionOffsetPixels at 0 is treated as pulling past the end.
                    if (isDragPage && positionOffsetPixels == 0) {
                        if (!canJumpPage) return
                        val videoModel =
                            EventHub.getInstance().selectRecommendVideoDetail.value ?: return
                        if (videoModel.video_id == 0) return

                        BCVideoSDK.getInstance()
                            .jumpVideoDetailList(this@BCHomeFragment, videoModel.toJson(), true)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // The pager fires this before any drag on the new page, so isLastPage is current
                // when onPageScrolled checks it.
                isLastPage = position == viewBinding.tabHome.tabCount - 1
                // Positions above 2 leave homeCurrentFragment unchanged.
                when (position) {
                    0 -> {
                        EventHub.getInstance().homeCurrentFragment = HomeTab.Chasing
                    }

                    1 -> {
                        EventHub.getInstance().homeCurrentFragment = HomeTab.TV
                    }

                    2 -> {
                        EventHub.getInstance().homeCurrentFragment = HomeTab.Recommend
                    }
                }
            }
        })
    }

    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutParams: FrameLayout.LayoutParams =
            viewBinding.tabHome.layoutParams as FrameLayout.LayoutParams
        // Pushes the tab strip down by the status bar height, because immersive mode below lets
        // content draw under the status bar.
        layoutParams.setMargins(0, getStatusBarHeight(mActivity), 0, 0)

        //加载账号信息
        mViewModel.loginSDK()

        statusBarLight(mActivity, false)
        setImmersiveModeWithStatusBar(mActivity)
        viewBinding.ivSearch.clickNoRepeat {
            startActivity(Intent(requireContext(), VideoSearchActivity::class.java))
        }
    }

    override fun createObserver() {
        //监听配置信息
        EventHub.getInstance().config.observe(viewLifecycleOwner) {

            val token = EventHub.getInstance().token.value
            // The ad SDK starts only with a non-empty token and a non-empty medium_id. Its outcome
            // is posted to advInitSuccess as true or false.
            if (token != null && token.isNotEmpty()) {
                val sdkConfig = SdkConfigAccess.getSdkConfig() as SDKConfig?
                if (!TextUtils.isEmpty(sdkConfig?.medium_id)) {
                    val context = requireContext()
                    val mediumConfig = SdkConfigAccess.getSdkConfig() as SDKConfig?
                    GDTAdSdk.initWithoutStart(context, mediumConfig?.medium_id)
                    GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
                        override fun onStartSuccess() {
                            BCVideoSDK.getInstance().TAG
                            EventHub.getViewEvents().advInitSuccess.postValue(true)
                        }

                        override fun onStartFailed(e: Exception?) {
                            BCVideoSDK.getInstance().TAG
                            EventHub.getViewEvents().advInitSuccess.postValue(false)
                        }
                    })
                }
            }

            // If a licence has already loaded, the tabs are built now. Otherwise the licence is
            // set and the tabs wait for onLicenceLoaded.
            if (EventHub.getInstance().isTxVideoInit) {
                mActivity.runOnUiThread {
                    // Checking the adapter keeps initTab to a single run, even if config emits
                    // again or both this path and onLicenceLoaded reach here.
                    if (viewBinding.vpHome.adapter != null) return@runOnUiThread
                    //初始化tab
                    initTab()

                    //设置默认选中tab
                    viewBinding.tabHome.setCurrentTab(defaultSelectTab, false)

                    // Measures after a delay so the tab strip has a laid-out height.
                    // homeHeadHeight becomes tab height plus status bar height, for example 48 +
                    // 24 = 72 px.
                    loadingDelay {
                        //记录顶部高度
                        val height = EventHub.getInstance().homeHeadHeight
                        val statusH: Int = getStatusBarHeight(mActivity)
                        height.value = viewBinding.tabHome.height + statusH
                    }
                }
            } else {
                TXLiveBase.getInstance().setLicence(
                    BCVideoSDK.getInstance().getApplication(),
                    it.license_url,
                    it.license_key
                )
            }

            TXLiveBase.setListener(object : TXLiveBaseListener() {
                override fun onLicenceLoaded(result: Int, reason: String?) {
                    // A result of 0 counts as success. Setting isTxVideoInit sends later config
                    // emissions down the direct path at 204.
                    if (result == 0) {
                        EventHub.getInstance().isTxVideoInit = true
                        mActivity.runOnUiThread {
                            if (viewBinding.vpHome.adapter != null) return@runOnUiThread
                            //初始化tab
                            initTab()

                            //设置默认选中tab
                            viewBinding.tabHome.setCurrentTab(defaultSelectTab, false)

                            loadingDelay {
                                //记录顶部高度
                                val height = EventHub.getInstance().homeHeadHeight
                                val statusH: Int = getStatusBarHeight(mActivity)
                                height.value = viewBinding.tabHome.height + statusH

                            }
                        }
                    }
                }

                override fun onLog(level: Int, module: String?, log: String?) {

                }

                override fun onCustomHttpDNS(hostName: String?, ipList: MutableList<String>?) {

                }

                override fun onUpdateNetworkTime(errCode: Int, errMsg: String?) {
                    // Any non-zero errCode asks for the network time again.
                    if (errCode != 0) {
                        TXLiveBase.updateNetworkTime()
                    }
                }

            })

            // Its result arrives in onUpdateNetworkTime on the listener registered above.
            TXLiveBase.updateNetworkTime()
        }

        //监听在追空按钮点击
        EventHub.getViewEvents().chasingEmptyClick.observe(viewLifecycleOwner) {
            if (it) {
                // Uses the enum ordinal as the page index, so HomeTab's order must match the tab
                // order, with TV at index 1.
                viewBinding.vpHome.setCurrentItem(HomeTab.TV.ordinal)
            }
        }
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        // Clears the listener so a late licence callback does not call initTab or read viewBinding
        // after the view is gone.
        TXLiveBase.setListener(null)
        super.onDestroyView()
    }
}
