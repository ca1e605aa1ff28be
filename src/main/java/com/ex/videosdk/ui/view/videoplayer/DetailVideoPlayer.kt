/*
 * A video player view for a detail screen, built on VideoSDKBasePlayer with a content binding, a
 * top-bar binding and a bottom binding. init wires taps to show the controls and forwards button
 * taps to clickCallBack. initVideoInform fills the title, introduction and collect and like
 * counters from a VideoDetailBean and keeps it in videoInfo. setCollect and setLike later move
 * those counters by one. showLockInfo picks the unlock buttons from a bit mask, and setFastGoText
 * relabels the speed button and passes the rate to txVodPlayer.
 */
package com.ex.videosdk.ui.view.videoplayer

import state.PlayState

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import app.context.EventHub

import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.LayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.LayoutVideoDetailListTopBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.ext.setCompoundDrawable
import com.ex.videosdk.ext.util.formatToTenThousand
import com.ex.videosdk.ext.util.getResourcesDra
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible

import java.lang.reflect.InvocationTargetException

class DetailVideoPlayer : VideoSDKBasePlayer<LayoutVideoRecommendCententBinding,
        LayoutVideoDetailListTopBinding,
        LayoutVideoBaseBottomBinding> {
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context) : super(context)

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun init(context: Context?) {
        // The base setup runs before any binding below is touched. Then the top bar gets a top
        // margin of half homeHeadHeight, using integer division: 201 gives 100, and a null value
        // gives 0.
        super.init(context)
        // Push the top bar down by half of the home header height
        (vbTop.root.layoutParams as FrameLayout.LayoutParams).setMargins(
            0,
            (EventHub.getInstance().homeHeadHeight.value ?: 0) / 2,
            0,
            0)
        vbContent.btnVideoContentViewAll.setTextEx("选集")?.setBackground(
            getResourcesDra(
                ResourceIds.drawable.bg_change_color_100dp
            )
        )
        // Tapping the player while it plays brings the controls back
        vbRoot.root.setOnClickListener {
            // Taps while paused or in any other state do nothing here.
            if (mCurrentPlayState == PlayState.PLAYING) {
                showAllWidget()
                // Restarting the timer lets the controls hide again after being shown.
                startDismissControlViewTimer()
            }
        }

        vbContent.btnAuto.setOnClickListener {
            // If clickCallBack is null, the tap is ignored.
            clickCallBack?.onAutoClick()
        }

        vbContent.btnToPayment.setOnClickListener {
            clickCallBack?.onPaymentClick()
        }
    }

    /**
     * Stores the flag in the base class field mAutoDismissAllWidget.
     */
    fun setAutoDismissAllWidget(state: Boolean) {
        mAutoDismissAllWidget = state
    }

    fun hideLockInfo() {
        vbContent.llButtons.gone()
    }

    var videoInfo: VideoDetailBean = VideoDetailBean()

    fun setTrySeeTipText(text: String) {
        vbContent.tvTrySeeTip.text = text
    }

    /**
     * Shows the unlock buttons; [flags] is a combination of the LOCK_STYLE_FLAG_* values.
     */
    fun showLockInfo(flags: Int = LOCK_STYLE_FLAG_AUTO_BTN_SHOW) {
        vbContent.llButtons.visible()
        // Both the AUTO and INCENTIVE bits are required. With flags 6 (2 or 4), the ad button
        // appears with a 5-second text. With the default flags 2 alone, only the empty llButtons
        // container is shown.
        if (flags and LOCK_STYLE_FLAG_AUTO_BTN_SHOW == LOCK_STYLE_FLAG_AUTO_BTN_SHOW && flags and LOCK_STYLE_FLAG_INCENTIVE_PRIORITY == LOCK_STYLE_FLAG_INCENTIVE_PRIORITY) {
            setBtnAutoText(5)
            vbContent.btnAuto.visible()
        }

        // Bit 0 alone shows the payment button. For flags 1, its text is set to 5 seconds. For
        // flags 5, the incentive bit keeps whatever text the button already had.
        if (flags and LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW == LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW) {
            if (flags and LOCK_STYLE_FLAG_INCENTIVE_PRIORITY != LOCK_STYLE_FLAG_INCENTIVE_PRIORITY) {
                setBtnPaymentText(5)
            }
            vbContent.btnToPayment.visible()
        }

    }


    fun setBtnAutoText(time: Int) {
        // The number is put into the %s slot, so time 5 becomes a five-second ad-unlock prompt.
        vbContent.btnAuto.text = String.format("试看%s秒后看广告解锁", time)
    }

    fun setBtnPaymentText(time: Int) {
        vbContent.btnToPayment.text = String.format("试看%s秒后付费解锁", time)
    }

    fun showBack() {
        vbTop.back.visible()
    }

    fun hideBack() {
        vbTop.back.gone()
    }

    override fun showAllWidget() {
        // Controls are shown only while playing, so a paused player keeps its current widget
        // state.
        if (mCurrentPlayState == PlayState.PLAYING) {
            super.showAllWidget()
        }
    }

    override fun hideAllWidget() {
        // As with showing, hiding is skipped unless playing.
        if (mCurrentPlayState == PlayState.PLAYING) {
            super.hideAllWidget()
        }
    }

    fun initVideoInform(data: VideoDetailBean): DetailVideoPlayer {
        // The bean is kept so setCollect and setLike can adjust its counts later; the method
        // returns this for chaining.
        videoInfo = data
        vbTop.apply {
            back.setOnClickListener {
                clickCallBack?.onBackClick()
            }

            tvFastGo.setCompoundDrawable(
                10, 10, 0

                , ResourceIds.mipmap.icon_fast_go_white).setOnClickListener {
                clickCallBack?.onFastGoClick()
            }
        }

        vbContent.apply {
            tvVideoContentTitle.setTextEx("${data.video_title}")?.setCompoundDrawable(
                10, 10, 1
                , ResourceIds.mipmap.icon_right_white
            )
            tvVideoContentIntroduction.setText(
                data.introduce, data.episode_no, "${data.video_total}"
            )
            // Only is_favorites equal to 1 gives the collected icon; any other value shows the
            // uncollected one.
            tvVideoContentCollect.setCompoundDrawable(
                25, 25, 2
                , if (data.is_favorites == 1) ResourceIds.mipmap.icon_collect else ResourceIds.mipmap.icon_uncollect
            )?.setTextEx(formatToTenThousand(data.favorites_count))?.setOnClickListener {
                clickCallBack?.onCollectClick(data)
            }

            // Only is_like equal to 1 gives the liked icon.
            tvVideoContentLike.setCompoundDrawable(
                25, 25, 2
                , if (data.is_like == 1) ResourceIds.mipmap.icon_like else ResourceIds.mipmap.icon_dislike
            )?.setTextEx(formatToTenThousand(data.like_count))?.setOnClickListener {
                clickCallBack?.onLikeClick(data)
            }

            btnVideoContentViewAll.setOnClickListener {
                clickCallBack?.onViewAllClick(data)
            }
        }

        return this
    }


    fun setCollect(isCollect: Boolean) {
        // The count is computed as a Double. With favorites_count 12 and true, 13.0 is shown and
        // 13 is stored; with 0 and false, -1 results.
        val count = if (isCollect) videoInfo.favorites_count + 1.0 else videoInfo.favorites_count - 1.0
        vbContent.tvVideoContentCollect
            .setCompoundDrawable(
                25, 25, 2
                , if (isCollect) ResourceIds.mipmap.icon_collect else ResourceIds.mipmap.icon_uncollect
            )?.setTextEx(
                formatToTenThousand(
                    if (isCollect) videoInfo.favorites_count + 1.0 else videoInfo.favorites_count - 1.0
                )
            )
        // Writing back means each call moves from the last stored value, so two true calls in a
        // row add 2.
        videoInfo.favorites_count = count.toInt()
    }


    fun setLike(isLike: Boolean) {
        // Same steps as setCollect: like_count 7 with true shows and stores 8.
        val count = if (isLike) videoInfo.like_count + 1.0 else videoInfo.like_count - 1.0
        vbContent.tvVideoContentLike
            .setCompoundDrawable(
                25, 25, 2
                , if (isLike) ResourceIds.mipmap.icon_like else ResourceIds.mipmap.icon_dislike
            )?.setTextEx(
                formatToTenThousand(
                    if (isLike) videoInfo.like_count + 1.0 else videoInfo.like_count - 1.0
                )
            )
        videoInfo.like_count = count.toInt()
    }

    fun setFastGoText(rate: Float) {
        // The float rate is compared exactly with the constants below. Any other value, such as
        // 1.1, leaves the label unchanged.
        when (rate) {
            ONE -> {
                vbTop.tvFastGo.setTextEx("倍速")
                    ?.setCompoundDrawable(
                        10, 10, 0
                        , ResourceIds.mipmap.icon_fast_go_white
                    )
            }

            ZERO_SEVEN_FIVE -> {
                vbTop.tvFastGo.setTextEx("0.75X")?.setCompoundDrawable(
                    10, 10, 0
                    , ResourceIds.mipmap.icon_fast_go_white
                )
            }

            ONE_TWO_FIVE -> {
                vbTop.tvFastGo.setTextEx("1.25X")?.setCompoundDrawable(
                    10, 10, 0
                    , ResourceIds.mipmap.icon_fast_go_white
                )
            }

            ONE_FIVE -> {
                vbTop.tvFastGo.setTextEx("1.5X")?.setCompoundDrawable(
                    10, 10, 0
                    , ResourceIds.mipmap.icon_fast_go_white
                )
            }

            TWO -> {
                vbTop.tvFastGo.setTextEx("2.0X")?.setCompoundDrawable(
                    10, 10, 0
                    , ResourceIds.mipmap.icon_fast_go_white
                )
            }
        }
        // The rate reaches the player even when no label branch matched.
        txVodPlayer.setRate(rate)
    }

    companion object {
        /**
         * Playback speeds that setFastGoText recognises.
         */
        const val ONE = 1f
        const val ONE_FIVE = 1.5f
        const val ONE_TWO_FIVE = 1.25f
        const val TWO = 2f
        const val ZERO_SEVEN_FIVE = 0.75f

        /**
         * Bit masks for showLockInfo with values 1, 2 and 4, combined with or.
         */
        const val LOCK_STYLE_FLAG_PAYMENT_BTN_SHOW = 1 shl 0

        const val LOCK_STYLE_FLAG_AUTO_BTN_SHOW = 1 shl 1

        const val LOCK_STYLE_FLAG_INCENTIVE_PRIORITY = 1 shl 2
    }

    /**
     * Shows the three info views that hideVideBaseInfo hides.
     */
    fun showVideBaseInfo() {
        vbContent.apply {
            btnVideoContentViewAll.visible()
            tvVideoContentIntroduction.visible()
            tvVideoContentTitle.visible()
        }
    }

    fun hideVideBaseInfo() {
        vbContent.apply {
            // invisible rather than gone, so the views keep their space in the layout.
            btnVideoContentViewAll.invisible()
            tvVideoContentIntroduction.invisible()
            tvVideoContentTitle.invisible()
        }
    }
}
