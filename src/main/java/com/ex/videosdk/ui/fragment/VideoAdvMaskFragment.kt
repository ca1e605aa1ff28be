/*
 * Shows a mask over a locked video episode that offers to unlock it by watching a rewarded video
 * ad or by paying. onCreate reads the episode from the arguments, and statusInit turns the SDK
 * config and the episode flags into mActivityState bits. After that, show() decides which path to
 * start. The ad path creates a task through the view model and then loads a RewardVideoAD when
 * taskChangeEvent receives a positive task id. The payment path loads the goods list and then
 * opens the payment dialog. Progress is kept as bit flags in mOperationState per instance and in
 * the companion's rewardVideoStatus, which every instance shares with the single RewardVideoAD and
 * listener.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentVideoAdvMaskBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.SdkConfigAccess
import com.ex.videosdk.ui.adapter.dialog.AdapterPayGoods
import common.ActionRouter
import common.Logger
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions

class VideoAdvMaskFragment :
    BaseFragment<FragmentVideoAdvMaskBinding, HomeVideoViewModel>() {
    /**
     * Seconds left on the auto-unlock countdown; autoJumpTimerAdd resets it to 5.
     */
    private var mAutoJumpTime = 5

    internal var mVideoDetail: VideoDetailBean? = null
    /**
     * Bit set of the OPERATION_STATE_* flags; show(state) can OR extra flags in from outside.
     */
    internal var mOperationState = 0
    /**
     * Bit set of the ACTIVITY_STATE_* flags, filled in by statusInit before any view exists.
     */
    internal var mActivityState = 0
    internal var mTaskId: Long = 0

    /**
     * Each dialog is built by its factory on first access; onDestroyView touches all three, so any
     * that were never opened get created there and then destroyed.
     */
    internal val dialogPayment by lazy { PaymentPopupFactory(this)() }
    internal val dialogRechargePaymentAgreement by lazy { PaymentAgreementPopupFactory(this)() }
    internal val dialogMemberPaymentAgreement by lazy { AgreementPopupFactory(this)() }
    val adapterPayGoods: AdapterPayGoods by lazy {  PayGoodsAdapterFactory() }

    internal var mListener: AdvMaskCallback? = null

    private var mRewardListener: RewardVideoListener? = null

    companion object {
        /**
         * Lives in the companion, so one listener slot is shared by every instance; onResume and
         * onDestroyView keep it pointing at the resumed fragment.
         */
        var videoRewardVideoListener: RewardVideoListener? = null

        /**
         * 激励视频广告状态
         */
        internal const val REWARD_STATE_VISITING_ADV = 0x00000004    //开始访问广告=4
        internal const val REWARD_STATE_INIT_PLAY_ADV = 0x00000008   //开始请求激励视频任务=8

        /**
         * 激励视频广告
         */
        internal var rewardVideoAD: RewardVideoAD? = null
        /**
         * This one Int carries two kinds of bits: the REWARD_STATE_* values (4, 8) and the
         * REWARD_VIDEO_STATUS_* values (1, 2). They never overlap, so each can be set and cleared
         * on its own.
         */
        internal var rewardVideoStatus: Int = 0      //激励视频初始化状态位
        internal const val REWARD_VIDEO_STATUS_ADV_LOADED = 0x00000001
        internal const val REWARD_VIDEO_STATUS_ADV_LOAD_FAIL = 0x00000002

        /**
         * 操作状态
         */
        internal const val OPERATION_STATE_INCENTIVE_VIDEO_SEED = 0x00000001 //激励视频完成播放条件=1
        internal const val OPERATION_STATE_INTERVAL_OVERED = 0x00000002      //广告播放回调定时器结束=2
        internal const val OPERATION_STATE_GOODS_LOADED = 0x00000004         //商品状态已改变=4
        internal const val OPERATION_STATE_GOODS_LOADING = 0x00000008        //商品状态加载中=8
        internal const val OPERATION_STATE_ORDER_PAYMENT = 0x00000010        //订单数据调起支付=16
        private const val OPERATION_STATE_IS_SHOW = 0x00000020               //Fragment正在显示中=32
        private const val OPERATION_STATE_INITIALIZED = 0x00000040           //初始化成功=64
        const val OPERATION_STATE_CLICK_PAYMENT: Int = 0x00000080          //点击了支付按钮=128
        const val OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV: Int = 0x00000100          //点击了自动解锁按钮=256

        /**
         * 活动状态
         */
        internal const val ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV = 0x00000001   //看广告=1
        internal const val ACTIVITY_STATE_INCENTIVE_PRIORITY =
            0x00000002      //广告优先当 ACTIVITY_STATE_NEED_PLAY_INCENTIVE 他也有值会走广告，否则走付费=2
        private const val ACTIVITY_STATE_NEED_PAYMENT = 0x00000004              //需要支付=4

        @JvmStatic
        fun newInstance(videoDetail: VideoDetailBean) =
            VideoAdvMaskFragment().apply {
                arguments = Bundle().apply {
                    // The episode travels as JSON and is parsed back in onCreate.
                    putString("videoDetail", videoDetail.toJson())
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val layoutParams =
            viewBinding.back.layoutParams as FrameLayout.LayoutParams
        // The layout params object is changed in place, pushing the back button down by the status
        // bar height.
        layoutParams.setMargins(0, getStatusBarHeight(mActivity), 0, 0)
        viewBinding.ivFragmentMask.setOnClickListener {
            // Stops the parent from intercepting touches once the mask is clicked.
            it.parent.requestDisallowInterceptTouchEvent(true)
        }
        // The cast requires mListener to also be an AdvUnlockCallback, because its detailFragment
        // is what gets passed to the back handler.
        viewBinding.back.setOnClickListener { mListener?.let { ActionRouter.handleBack((it as AdvUnlockCallback).detailFragment) } }
        viewBinding.btnToPayment.setOnClickListener {
            autoJumpTimerCancel()
            startPayment()
        }
        viewBinding.btnAuto.setOnClickListener {
            autoJumpTimerCancel()
            // While REWARD_STATE_VISITING_ADV is set, an ad task is already in progress, so a
            // repeat click only shows a toast.
            if ((REWARD_STATE_VISITING_ADV and rewardVideoStatus)
                == REWARD_STATE_VISITING_ADV
            ) {
                ToastUtil.show("点击太快了！")
                return@setOnClickListener
            }
            startAdv()
        }
        viewBinding.tvVideoContentTitle.text = mVideoDetail?.video_title
        // Masking with 4+2 and comparing to 4 picks the payment-only case. For example, a state of
        // 5 (ad + payment) gives 5 and 6 = 4, so the text changes. A state of 7 gives 6, so it
        // does not.
        if ((mActivityState and (ACTIVITY_STATE_NEED_PAYMENT + ACTIVITY_STATE_INCENTIVE_PRIORITY))
            == ACTIVITY_STATE_NEED_PAYMENT
        ) {
            //只支付
            viewBinding.tvVideoContentIntroduction.text =
                String.format("付费可解锁1集")
            viewBinding.btnAuto.text =
                String.format(getResources().getString(R.string.fragment_video_adv_mask_auto_unlock_tip))
        }

        viewBinding.btnVideoAdvTipButton.setOnClickListener {
            autoJumpTimerCancel()
            if ((REWARD_STATE_VISITING_ADV and rewardVideoStatus)
                == REWARD_STATE_VISITING_ADV
            ) {
                ToastUtil.show("点击太快了！")
                return@setOnClickListener
            }
            startAdv()
            // Once the ad starts, the countdown text is swapped for static text, so the tip no
            // longer shows seconds.
            viewBinding.tvVideoAdvTipCountDown.text =
                String.format("看广告免费解锁1集")
        }
        viewBinding.llVideoAdvTipIvClose.setOnClickListener {
            autoJumpTimerCancel()
            viewBinding.layoutVideoAdvTip.invisible()
        }
        // Unlike the other ad buttons, this retry does not cancel the countdown first.
        viewBinding.btnVideoAdvOutFailContinueButton.setOnClickListener {
            if ((REWARD_STATE_VISITING_ADV and rewardVideoStatus)
                == REWARD_STATE_VISITING_ADV
            ) {
                ToastUtil.show("点击太快了！")
                return@setOnClickListener
            }
            startAdv()
        }
        viewBinding.btnVideoAdvOutFailOutButton.setOnClickListener {
            viewBinding.layoutVideoAdvOutFailTip.invisible()
            ToastUtil.show("解锁失败")
        }
        viewBinding.ivVideoAdvOutFailTipClose.setOnClickListener {
            viewBinding.layoutVideoAdvOutFailTip.invisible()
            ToastUtil.show("解锁失败")
        }

        /**
         * 需要看广告且激励视频广告尚未创建时进行初始化
         */
        if ((mActivityState and ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV) == ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV &&
            rewardVideoAD == null
        ) {
            // The ad object sits in the companion, so it is created only once across instances
            // unless doPlayRewardVideoAd rebuilds it.
            initRewardVideoAd()
        }
    }

    private fun doPlayRewardVideoAd() {
        if (rewardVideoAD == null) {
            // With no ad object, the visiting bit is cleared so the ad buttons accept clicks
            // again.
            rewardVideoStatus = rewardVideoStatus and REWARD_STATE_VISITING_ADV.inv()
            ToastUtil.show("该视频不支持激励视频")
        } else {
            // An ad that has already been shown, or is no longer valid, is rebuilt before loading.
            // Every branch sets REWARD_STATE_INIT_PLAY_ADV and then calls loadNewAD.
            if (!rewardVideoAD!!.hasShown()) {
                if (rewardVideoAD!!.isValid) {
                    //广告可用
                    rewardVideoStatus = rewardVideoStatus or REWARD_STATE_INIT_PLAY_ADV
                    loadNewAD()
                } else {
                    //广告不可用,重新初始化
                    initRewardVideoAd()
                    rewardVideoStatus = rewardVideoStatus or REWARD_STATE_INIT_PLAY_ADV
                    loadNewAD()
                }
            } else {
                //重新初始化
                initRewardVideoAd()
                rewardVideoStatus = rewardVideoStatus or REWARD_STATE_INIT_PLAY_ADV
                loadNewAD()
            }
        }
    }

    private fun initView() {
        // In debug mode 1, the pay button appears even when the episode has no payment bit.
        if (((mActivityState and ACTIVITY_STATE_NEED_PAYMENT) == ACTIVITY_STATE_NEED_PAYMENT)
            || BCVideoSDK.getInstance().mDebug == 1
        ) {
            viewBinding.btnToPayment.visible()
        }
        // The auto button needs both the ad bit and the ad-priority bit, i.e. state and 3 == 3.
        if ((mActivityState and (ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV + ACTIVITY_STATE_INCENTIVE_PRIORITY))
            == ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV + ACTIVITY_STATE_INCENTIVE_PRIORITY
        ) {
            viewBinding.btnAuto.visible()
        }

        // Once the ad's playback condition has been reached, neither path is restarted, and the
        // initialized flag and tip text are skipped.
        if ((mOperationState and OPERATION_STATE_INCENTIVE_VIDEO_SEED) == OPERATION_STATE_INCENTIVE_VIDEO_SEED) {
            return
        }
        // The order is: a clicked payment first, then a clicked ad, then ad priority, else
        // payment. For example, show(OPERATION_STATE_CLICK_PAYMENT) with a state of 5 goes to
        // startPayment. With a state of 3 and no click flag, it goes to startAdv.
        if ((((mActivityState and ACTIVITY_STATE_NEED_PAYMENT) == ACTIVITY_STATE_NEED_PAYMENT)
                    || BCVideoSDK.getInstance().mDebug == 1)
            && (mOperationState and OPERATION_STATE_CLICK_PAYMENT) == OPERATION_STATE_CLICK_PAYMENT
        ) {
            startPayment()
        } else if ((mActivityState and ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV) == ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV
            && (mOperationState and OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV) == OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV
        ) {
            startAdv()
        } else if ((mActivityState and ACTIVITY_STATE_INCENTIVE_PRIORITY) == ACTIVITY_STATE_INCENTIVE_PRIORITY) {
            startAdv()
        } else {
            startPayment()
        }
        if ((mOperationState and OPERATION_STATE_INITIALIZED) != OPERATION_STATE_INITIALIZED) {
            mOperationState = mOperationState or OPERATION_STATE_INITIALIZED
        }


        val totalColoredText: SpannableString = SpannableString("获得免费解锁剧集名称")
        val moduleNameColorSpan = ForegroundColorSpan(getResourcesColor(R.color.color_FF5731))
        // Colors the characters at indices 2 through 7 of the text; the end index 8 is exclusive.
        totalColoredText.setSpan(moduleNameColorSpan, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.tvVideoAdvTipDesc.setText(totalColoredText)

    }

    override fun createObserver() {

    }

    override fun isNavigation(): Boolean {
        return true
    }

    override fun lazyLoadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string. If parsing yields null, the !! on the next
        // line throws.
        val json = arguments?.getString("videoDetail") ?: ""
        mVideoDetail = json.jsonToBean(VideoDetailBean::class.java)
        statusInit(mVideoDetail!!)
    }

    private fun statusInit(videoDetail: VideoDetailBean) {
        //launch_type 1优先付费，否则优先广告
        if ((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.launch_type == 1) {
            if (videoDetail.is_iaa == 1) {
                //是否支持广告
                mActivityState = mActivityState or ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV
            }
            // This branch only shows a toast and a log. Payment is still decided by the is_iap
            // check below, so launch_type 1 with is_iaa 1 and is_iap 0 leaves the state at 1.
            if (videoDetail.is_iap != 1) {
                ToastUtil.show("视频广告配置异常，优先付费，但该视频不支持付费！")
                var logInfo: String = String.format(
                    "launch_type: %s, videoDetail: %s",
                    (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.launch_type.toString(),
                    videoDetail.toString()
                )
                Logger.log(logInfo)
            }
        } else {
            // Both arms set the ad and ad-priority bits (3); is_iaa only decides whether a toast
            // and a log appear.
            if (videoDetail.is_iaa == 1) {
                mActivityState =
                    mActivityState or (ACTIVITY_STATE_INCENTIVE_PRIORITY + ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV)
            } else {
                mActivityState =
                    mActivityState or (ACTIVITY_STATE_INCENTIVE_PRIORITY + ACTIVITY_STATE_NEED_PLAY_INCENTIVE_ADV)
                ToastUtil.show("视频广告配置异常，优先激励广告，但该视频不支持激励广告！")
                var logInfo: String = String.format(
                    "launch_type: %s, videoDetail: %s",
                    (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.launch_type.toString(),
                    videoDetail.toString()
                )
                Logger.log(logInfo)
            }
        }

        /**
         * 判断是否需要支付
         */
        if (videoDetail.is_iap == 1) {
            mActivityState = mActivityState or ACTIVITY_STATE_NEED_PAYMENT
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh listener is made on every resume and published to the shared companion slot.
        mRewardListener = VideoAdvMaskRewardListener(this)
        videoRewardVideoListener = mRewardListener
    }

    override fun onDestroyView() {
        autoJumpTimerCancel()
        dialogPayment.destroy()
        dialogRechargePaymentAgreement.destroy()
        dialogMemberPaymentAgreement.destroy()
        // The identity check clears the shared slot only if it still holds this fragment's
        // listener, so a listener that another instance has since registered is kept.
        if (videoRewardVideoListener === mRewardListener) {
            videoRewardVideoListener = null
        }
        mRewardListener = null
        super.onDestroyView()
    }

    public fun setListener(listener: AdvMaskCallback) {
        mListener = listener
    }

    fun show(state: Int = 0) {
        // Calling show twice is harmless: the IS_SHOW bit makes the second call return before the
        // state is merged or initView runs again.
        if ((mOperationState and OPERATION_STATE_IS_SHOW) == OPERATION_STATE_IS_SHOW) {
            return
        }
        mOperationState = mOperationState or OPERATION_STATE_IS_SHOW
        viewBinding.ivFragmentMask.visible()
        viewBinding.layoutContent.visible()
        viewBinding.back.visible()

        // Caller flags are ORed in before initView reads them. Passing
        // OPERATION_STATE_CLICK_PLAY_INCENTIVE_ADV (256), for example, steers initView to startAdv
        // when the ad bit is set.
        if (state > 0) {
            mOperationState = mOperationState or state
        }
        initView()
    }

    fun hide() {
        // Returns at once if not showing. Otherwise it clears IS_SHOW, dismisses the loading
        // dialog and both tips, and closes payment through hidePayment.
        if ((mOperationState and OPERATION_STATE_IS_SHOW) != OPERATION_STATE_IS_SHOW) {
            return
        }
        mOperationState = mOperationState and OPERATION_STATE_IS_SHOW.inv()
        loadingDialog.dismiss()
        viewBinding.ivFragmentMask.invisible()
        viewBinding.layoutContent.invisible()
        viewBinding.back.invisible()
        viewBinding.layoutVideoAdvTip.invisible()
        viewBinding.layoutVideoAdvOutFailTip.invisible()
        hidePayment()
    }

    internal fun autoJumpTimerAdd() {
        // Clearing OPERATION_STATE_INTERVAL_OVERED marks the countdown as running. It shows "5s…"
        // and schedules the next tick with 4 after 1000 ms.
        mOperationState =
            mOperationState and OPERATION_STATE_INTERVAL_OVERED.inv()
        mAutoJumpTime = 5
        viewBinding.tvVideoAdvTipCountDown.text =
            createAutoSpannableString(mAutoJumpTime.toString())
        viewBinding.layoutVideoAdvTip.visible()
        autoJumpTask(mAutoJumpTime - 1)
    }

    internal fun autoJumpTask(autoJumpTime: Int) {
        // Each tick is a delayed AutoJumpCountdownAction that receives the remaining seconds.
        loadingDelay(1000, AutoJumpCountdownAction(this, autoJumpTime))
    }

    internal fun autoJumpTimerCancel() {
        // Cancelling only sets the OPERATION_STATE_INTERVAL_OVERED bit; nothing here removes the
        // already scheduled tick.
        mOperationState =
            mOperationState or OPERATION_STATE_INTERVAL_OVERED
    }

    internal fun taskChangeEvent(taskId: Long?) {
        // A null or non-positive task id is ignored, so no ad is loaded for it.
        if (taskId != null && taskId > 0) {
            doPlayRewardVideoAd()
        }
    }

    internal fun createAutoSpannableString(time: String): SpannableString {
        // Indices 0–2 cover the number and the "s" for single-digit times. For example, time "5"
        // colors "5s".
        val totalText = "${time}s后自动看广告免费解锁1集"

        val totalColoredText: SpannableString = SpannableString(totalText)
        var firstColorSpan: ForegroundColorSpan =
            ForegroundColorSpan(getResourcesColor(R.color.color_FC694A))
        totalColoredText.setSpan(firstColorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return totalColoredText
    }

    internal fun hidePayment() {
        // Clears the order bit and unregisters the SDK payment callback before dismissing, the
        // reverse of showPayment.
        mOperationState =
            mOperationState and OPERATION_STATE_ORDER_PAYMENT.inv()
        BCVideoSDK.getInstance().paymentCallback = null
        dialogPayment.dismiss()
    }

    internal fun showPayment() {
        dialogPayment.show()
        // Registers the callback on the SDK singleton only after the dialog is shown; hidePayment
        // sets it back to null.
        BCVideoSDK.getInstance().paymentCallback = PaymentCallbackImpl(this)
    }

    /**
     * 激励视频广告
     */
    private fun initRewardVideoAd() {
        // With an empty or null placement id, the method returns early and leaves any existing ad
        // object untouched.
        if (TextUtils.isEmpty((SdkConfigAccess.getSdkConfig() as SDKConfig?)?.motivation_placement_id)) {
            ToastUtil.show("激励视频id为空不可初始化")
            return
        }
        rewardVideoAD = null
        rewardVideoAD = RewardVideoAD(
            requireContext(),
            (SdkConfigAccess.getSdkConfig() as SDKConfig?)?.motivation_placement_id, VideoAdvRewardAdListener()
        )
    }

    private fun loadNewAD() {
        if (rewardVideoAD != null) {
            // 设置 ServerSideVerificationOptions
            val options =
                ServerSideVerificationOptions.Builder()
                    .setUserId(BCVideoSDK.getInstance().userId)
                    .setCustomData(mTaskId.toString() + "," + rewardVideoAD?.ecpm.toString())
                    .build()
            rewardVideoAD!!.setServerSideVerificationOptions(options)
        }
        // The safe call skips loading when no ad object exists.
        rewardVideoAD?.loadAD()
    }

    internal fun startAdv() {
        // TextUtils.isEmpty treats a null episode as empty, so this guard also keeps the !! below
        // from running on a null episode.
        if (!TextUtils.isEmpty(mVideoDetail?.episode_no)) {
            if ((REWARD_STATE_VISITING_ADV and rewardVideoStatus)
                == REWARD_STATE_VISITING_ADV
            ) {
                return
            }
            // The visiting bit is set before the task request, so the click guards reject repeats
            // until it is cleared.
            rewardVideoStatus = rewardVideoStatus or REWARD_STATE_VISITING_ADV
            mViewModel.motivationCreateTask(
                mVideoDetail!!.video_id,
                mVideoDetail!!.episode_no!!,
                1,
                CreateTaskCallback(this),
                AdTaskFailToast
            )
        } else {
            ToastUtil.show("视频详情不存在！")
        }
    }

    private fun startPayment() {
        // GOODS_LOADED and GOODS_LOADING are both set before the request, so a second call while
        // loading sees the masked value 12, not 4, and does nothing.
        if ((mOperationState and OPERATION_STATE_GOODS_LOADED) != OPERATION_STATE_GOODS_LOADED) {
            showLoading("商品数据加载中")
            mOperationState =
                mOperationState or (OPERATION_STATE_GOODS_LOADED + OPERATION_STATE_GOODS_LOADING)
            if (mVideoDetail != null) {
                mViewModel.getGoodsList(
                    mVideoDetail!!.video_id,
                    mVideoDetail?.episode_no!!,
                    GoodsListCallback(this),
                    PayGoodsLoadFailAction(this)
                )
            }
        } else if ((mOperationState and (OPERATION_STATE_GOODS_LOADED + OPERATION_STATE_GOODS_LOADING))
            == OPERATION_STATE_GOODS_LOADED && !dialogPayment.isShow
        ) {
            showPayment()
        }
    }
}
