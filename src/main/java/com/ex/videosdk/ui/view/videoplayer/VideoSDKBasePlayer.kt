/*
 * Hosts a Tencent TXVodPlayer inside a FrameLayout whose top, content and bottom sections are
 * filled from three ViewBinding types given as a subclass's type arguments. Every constructor runs
 * init, which inflates those bindings by reflection, builds the player on the embedded
 * TXCloudVideoView and wires the pause icon, root click and seek bar. Player callbacks arrive in
 * onPlayEvent, which forwards them to the optional PlayerEventListener and drives updatePlayState.
 * updatePlayState swaps the pause icon, starts or cancels the auto-dismiss timer and records
 * mCurrentPlayState, which the click handlers and resume then read. playWithUrl or playWithFileId
 * must run after init and remember the source, so resume can replay it after END.
 */
package com.ex.videosdk.ui.view.videoplayer

import state.PlayState
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R as ResourceIds
import com.ex.videosdk.databinding.LayoutVideoBaseBinding
import com.ex.videosdk.ext.util.getLayoutInflater
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import ui.player.ClickCallBack
import ui.player.DismissControlTask
import ui.player.PlayerEventListener
import ui.player.ProgressSeekBarListener
import java.lang.reflect.ParameterizedType

/**
 * Usable only through a subclass that extends this class directly with concrete binding classes,
 * because init casts javaClass.genericSuperclass to ParameterizedType and reads three type
 * arguments from it.
 */
open class VideoSDKBasePlayer<VBContent : ViewBinding, VBTop : ViewBinding, VBBottom : ViewBinding> :
    FrameLayout, ITXVodPlayListener {
   lateinit var vbRoot: LayoutVideoBaseBinding
   lateinit var vbContent: VBContent
   lateinit var vbTop: VBTop
   lateinit var vbBottom: VBBottom

    lateinit var txCloudView: TXCloudVideoView
    lateinit var txVodPlayer: TXVodPlayer
    /**
     * True from the moment startDismissControlViewTimer posts dismissControlTask until
     * cancelDismissControlViewTimer clears it.
     */
    var mPostDismiss = false
    /**
     * Delay in milliseconds before dismissControlTask runs.
     */
    var mDismissControlTime = 2500L

    var mAutoDismissAllWidget = true

    lateinit var seekBarProgress: SeekBar
    /**
     * Last clamped position passed to updateVideoProgress; onPlayEvent passes whole seconds.
     */
    private var mProgress: Long = 0
    @JvmField
    var mDuration: Long = 0
    var lastClickTime: Long = 0

    /**
     * Changed only at the end of updatePlayState.
     */
    var mCurrentPlayState: PlayState = PlayState.INIT

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    private fun initPlayer(context: Context) {
        // txCloudView must already be assigned; init calls this only after reading it from vbRoot.
        txVodPlayer = TXVodPlayer(context);
        txVodPlayer.setPlayerView(txCloudView);
        val vodPlayConfig = TXVodPlayConfig()
        // 1280 * 720 = 921600 pixels.
        vodPlayConfig.setPreferredResolution((1280 * 720).toLong())
        txVodPlayer.setConfig(vodPlayConfig);
        txVodPlayer.setBitrateIndex(-1);
        txVodPlayer.enableHardwareDecode(true)
        // This registration is what routes callbacks into onPlayEvent; reset removes it and resume
        // puts it back.
        txVodPlayer.setVodListener(this);
    }


    open fun init(context: Context?) {
        // The three binding classes come from the subclass's type arguments.
        val parameterizedType: ParameterizedType =
            javaClass.genericSuperclass as ParameterizedType
        // Index order must match the class's type parameters: content, then top, then bottom.
        val contentClass = parameterizedType.actualTypeArguments[0] as Class<Any>
        val topClass = parameterizedType.actualTypeArguments[1] as Class<Any>
        val bottomClass = parameterizedType.actualTypeArguments[2] as Class<Any>

        // Each binding class needs a static inflate(LayoutInflater), so invoke is called with a
        // null receiver.
        val inflateContent = contentClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val inflateTop = topClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        val inflateBottom = bottomClass.getDeclaredMethod("inflate", LayoutInflater::class.java)

        // These three views are inflated without a parent and attached below; context must be
        // non-null, as the !! checks that follow require.
        vbContent = inflateContent.invoke(null, context?.getLayoutInflater()) as VBContent
        vbTop = inflateTop.invoke(null, context?.getLayoutInflater()) as VBTop
        vbBottom = inflateBottom.invoke(null, context?.getLayoutInflater()) as VBBottom

        // Passing true attaches the base layout directly to this FrameLayout.
        vbRoot = LayoutVideoBaseBinding.inflate(context?.getLayoutInflater()!!, this, true)

        vbRoot.layoutVideoBaseTop.addView(vbTop.root)
        vbRoot.layoutVideoBaseContent.addView(vbContent.root)
        vbRoot.layoutVideoBaseBottom.addView(vbBottom.root)

        txCloudView = vbRoot.txCloudView

        initPlayer(context!!)

        // PAUSE or END resumes, PLAYING pauses, and INIT or LOADING leave the player untouched.
        vbRoot.ivPause.setOnClickListener {
            when (mCurrentPlayState) {
                PlayState.PAUSE, PlayState.END -> resume()
                PlayState.PLAYING -> pause()
                else -> {
                }
            }
        }


        // Any state but PAUSE pauses here; afterwards the widgets are shown and the hide timer is
        // restarted, so they disappear after mDismissControlTime.
        vbRoot.root.setOnClickListener {
            if (mCurrentPlayState == PlayState.PAUSE) {
                resume()
            } else pause()
            showAllWidget()
            startDismissControlViewTimer()

        }

        //seekbar
        // This is looked up after the bottom binding has been added to the tree, so a
        // bottomProgress view inside it can be found.
        seekBarProgress =  findViewById<SeekBar>(ResourceIds.id.bottomProgress)
        seekBarProgress.progress = -1
        seekBarProgress.invisible()
        seekBarProgress.setOnSeekBarChangeListener(ProgressSeekBarListener(this))

    }

    var videoPlayerObserver: PlayerEventListener? = null
    var clickCallBack: ClickCallBack? = null

    override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {

    }

    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            // Notifies the observer and starts the hide timer but leaves mCurrentPlayState
            // unchanged.
            2013 -> {
                startDismissControlViewTimer()
                videoPlayerObserver?.onPlayPrepare()
            }

            2004 -> {
                videoPlayerObserver?.onPlayBegin(param.getString("EVT_PLAY_NAME"))
                updatePlayState(PlayState.PLAYING)
            }

            2005 -> {
                // Bundle values are integer milliseconds; dividing by 1000L gives whole seconds,
                // so 61500 becomes 61.
                val progress = param.getInt("EVT_PLAY_PROGRESS_MS")
                val duration = param.getInt("EVT_PLAY_DURATION_MS")
                val playable = param.getInt("EVT_PLAYABLE_DURATION_MS")
                // A zero duration skips the seek bar update, but the observer below is still
                // notified.
                if (duration != 0) {
                    updateVideoProgress(
                        progress / 1000L,
                        duration / 1000L,
                        playable / 1000L
                    )
                }
                videoPlayerObserver?.onPlayProgress(
                    progress / 1000L,
                    duration / 1000L,
                    playable / 1000L
                )
            }

            2006 -> {
                videoPlayerObserver?.onPlayEvtEnd()
                updatePlayState(PlayState.END)
            }

            2007 -> {
                videoPlayerObserver?.onPlayLoading()
                updatePlayState(PlayState.LOADING)
            }

            2010 -> {
                // updateVideoProgress scales positions against this max.
                val playDuration = param.getInt("EVT_PLAY_DURATION")
                seekBarProgress.max = playDuration.toLong().toInt()
            }
        }
        // Any negative event stops playback and shows the play icon through END, after the
        // branches above have run.
        if (event < 0) {
            txVodPlayer.stopPlay(true)
            updatePlayState(PlayState.END)
            logVideo(40001, param.getString("EVT_MSG") ?: "")
        }


    }

    fun logVideo(code: Int, message: String) {
    }

    /**
     * Clears playUrl so that a resume after END replays this file ID; returns this for chaining.
     */
    fun playWithFileId(
        playInfo: TXPlayInfoParams
    ): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.playInfo = playInfo
        playUrl = null
        txVodPlayer.startVodPlay(playInfo)
        updateVideoProgress(0, 0, 0)
        return this
    }

    lateinit var playInfo: TXPlayInfoParams

    private var playUrl: String? = null

    fun playWithUrl(
        url: String
    ): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        // playInfo is left as it was; resume prefers playUrl whenever it is non-null.
        playUrl = url
        txVodPlayer.startVodPlay(url)
        updateVideoProgress(0, 0, 0)
        return this
    }

    fun setVideoPlayerCallBack(
        videoPlayerObserver: PlayerEventListener
    ): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.videoPlayerObserver = videoPlayerObserver
        return this
    }


    fun setClickCallBack(
        clickCallBack: ClickCallBack
    ): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.clickCallBack = clickCallBack
        return this
    }

    /**
     * updatePlayState(PAUSE) cancels the hide timer and shows the play icon.
     */
    fun pause() {
        txVodPlayer.pause()
        videoPlayerObserver?.onPlayPause()
        updatePlayState(PlayState.PAUSE)
    }

    /**
     * Neither changes mCurrentPlayState nor notifies the observer.
     */
    fun stop() {
        txVodPlayer.stopPlay(false)
        txCloudView.onDestroy()
    }

    /**
     * Restarting from END replays the source of the latest playWithUrl or playWithFileId call.
     */
    fun resume() {
        if (mCurrentPlayState == PlayState.END) {
            // reset removes the listener, so it has to be set again before replaying, or no events
            // would arrive.
            reset()
            txVodPlayer.setStartTime(0f)
            txVodPlayer.setVodListener(this);
            val url = playUrl
            if (url != null) playWithUrl(url) else playWithFileId(playInfo)
            updateVideoProgress(0, 0, 0)
        } else if (mCurrentPlayState != PlayState.PLAYING) {
            txVodPlayer.resume();
        }
    }

    /**
     * After this, onPlayEvent receives nothing until setVodListener(this) runs again, as resume
     * does; the INIT state shows the play icon.
     */
    fun reset() {
        txVodPlayer.setVodListener(null);
        txVodPlayer.stopPlay(false)
        videoPlayerObserver?.onPlayInit()
        updatePlayState(PlayState.INIT)

    }

    /**
     * Claims every touch that reaches this view, so none is passed on to views behind the player.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }


    fun setAutoPlayer(
        autoPlay: Boolean
    ): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        txVodPlayer.setAutoPlay(autoPlay)
        return this
    }


    /**
     * Cancelling first keeps at most one task pending, so repeated calls restart the delay instead
     * of stacking.
     */
    fun startDismissControlViewTimer() {
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(dismissControlTask, mDismissControlTime)
    }

    fun cancelDismissControlViewTimer() {
        mPostDismiss = false
        removeCallbacks(dismissControlTask)
    }

    /**
     * PLAYING and LOADING start the hide timer and show the pause icon, while PAUSE, END and INIT
     * cancel it and show the play icon. The state is stored last, so code run inside a branch
     * still sees the previous state. The seek bar is made visible on PLAYING and is not hidden
     * again here.
     */
    open fun updatePlayState(playState: PlayState) {
        when (playState) {
            PlayState.PAUSE -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(ResourceIds.mipmap.superplayer_ic_vod_play_normal)
            }

            PlayState.END -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(ResourceIds.mipmap.superplayer_ic_vod_play_normal)
            }

            PlayState.PLAYING -> {
                seekBarProgress.visible()
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(ResourceIds.mipmap.superplayer_ic_vod_pause_normal)

            }

            PlayState.INIT -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause?.setImageResource(ResourceIds.mipmap.superplayer_ic_vod_play_normal)
            }

            PlayState.LOADING -> {
                startDismissControlViewTimer()
                vbRoot.ivPause?.setImageResource(ResourceIds.mipmap.superplayer_ic_vod_pause_normal)
            }

            else -> {
            }
        }
        mCurrentPlayState = playState
    }


    /**
     * The same instance is posted and removed, which is what lets removeCallbacks find it.
     */
    var dismissControlTask: Runnable = DismissControlTask(this)

    /**
     * The pause icon stays visible unless playing; the top section is not changed here or in
     * showAllWidget.
     */
    open fun hideAllWidget() {
        vbRoot.ivPause.visibleOrGone(mCurrentPlayState != PlayState.PLAYING)
        vbContent.root.gone()
        vbBottom.root.gone()
    }

    open fun showAllWidget() {
        vbRoot.ivPause.visible()
        vbContent.root.visible()
        vbBottom.root.visible()
    }

    fun updateVideoProgress(
        current: Long,
        duration: Long,
        playable: Long
    ) {
        var current = current
        var duration = duration
        // Negative values are clamped to 0.
        if (current < 0) {
            current = 0
        }
        mProgress = current
        if (duration < 0) {
            duration = 0
        }
        mDuration = duration
        // A zero duration leaves pos at 1.0, filling the bar. For current 30, duration 120 and max
        // 1000: pos = 0.25, so progress = 250. When current exceeds duration, pos is above 1 and
        // the bar is left unchanged.
        var pos = 1.0f
        if (mDuration > 0) {
            pos = mProgress.toFloat() / mDuration
        }
        if (0 <= pos && pos <= 1) {
            val progress = Math.round(pos * seekBarProgress.max)
            seekBarProgress.progress = progress
        }
        // For playable 60, duration 120 and max 1000, secondary progress is 500. Zero gives 0, and
        // a negative value keeps 1.0, which fills the bar. A positive value with zero duration
        // gives Infinity, which fails the range check.
        var playablePro = 1.0f
        if (playable > 0) {
            playablePro = playable / mDuration.toFloat()
        }
        if (playable == 0L) {
            playablePro = 0.0f
        }
        val secProgress = Math.round(playablePro * seekBarProgress.max)
        if (0 <= playablePro && playablePro <= 1) {
            seekBarProgress.secondaryProgress = secProgress
        }
    }

    /**
     * Pads one digit with a leading zero, so 5 becomes "05".
     */
    fun asTwoDigit(digit: Long): String {
        return (if (digit < 10) "0" else "") + digit
    }

    /**
     * 3725 gives "01:02:05"; 125 gives "02:05", because the hour part is dropped when it is zero.
     */
    fun formattedTime(second: Long): String {
        val hour: Long = second / (60 * 60)
        val minute: Long = second % (60 * 60) / 60
        val second: Long = second % 60
        return if (hour == 0L) {
            asTwoDigit(minute).toString() + ":" + asTwoDigit(second)
        } else {
            (asTwoDigit(hour).toString() + ":" + asTwoDigit(minute)
                    + ":" + asTwoDigit(second))
        }
    }

    /**
     * Read from the player on every access.
     */
    val currentTime: Float
        get() = txVodPlayer.currentPlaybackTime



    fun seekTo(time: Int) {
        txVodPlayer.seek(time)
    }

    companion object {
        const val TAG = "VideoPlayer"
    }

}
