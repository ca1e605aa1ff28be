/*
 * Runs a video call screen with one device, for either an incoming call waiting to be answered or
 * an outgoing call. The call starts with a looping ringtone and a 25-second countdown. Once the
 * video surface exists, P2P info is requested and startPlayer registers the XP2P callback, starts
 * the service and starts a keep-alive thread that waits on keepPlayThreadLock. The callback's
 * event 1003 branch marks the link down and wakes that thread to restart the service. The 1004
 * branch marks it up, fetches the FLV URL prefix and rebuilds the IjkMediaPlayer through
 * resetPlayer and setPlayerUrl. The view model's LiveData fields carry state between the touch
 * listeners and the observers in addObserver, and finishPlayer tears everything down in a fixed
 * order.
 */
package com.mitano.m2m.activity.monitor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.MainActivity
import com.mitano.m2m.activity.login.LoginActivity
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import com.mitano.m2m.databinding.ActivityMonitorCallingBinding
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.NotificationUtils
import com.mitano.m2m.utils.SPUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.VolumeMonitor
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.iot.video.link.util.audio.AudioRecordUtil
import com.tencent.xnet.XP2P
import com.tencent.xnet.XP2PCallback
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.permissionx.guolindev.PermissionX
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@Route(path = "/app/MonitorCalling")
class MonitorCallingActivity : BaseActivityKt(), VolumeMonitor.VolumeListener,
    CoroutineScope by MainScope() {
    private var isAgainComing: Boolean = false

    /** 保活线程是否继续运行；设为 false 后唤醒它，线程即退出 */
    @Volatile
    private var keepAliveThreadRunning = true
    /**
     * Monitor that the keep-alive thread in keepPlayerPlay waits on; the event 1003 branch of
     * xP2PCallback and the delayed block in finishPlayer are the two places that notify it.
     */
    private val keepPlayThreadLock = Object()

    private var isOrientation: Boolean = false
    var isLongPress: Boolean = false
    /**
     * Milliseconds a press must last before a move marks it as a long press.
     */
    private val LONG_PRESS_TIME: Long = 1000
    lateinit var viewModel: MonitorPreviewVideoVM
    lateinit var mediaPlayer: MediaPlayer
    /**
     * One timer for the whole activity: the Playing state schedules the tick task on it once, and
     * onDestroy cancels it.
     */
    val timer = Timer()
    lateinit var binding: ActivityMonitorCallingBinding

    private var isPrepared = false
    /**
     * The Playing observer schedules the tick task only while this is still 0L.
     */
    var time = 0L

    //静音
    var volumeChangeObserver: VolumeMonitor? = null

    lateinit var player: IjkMediaPlayer

    //对讲
    lateinit var audioRecordUtil: AudioRecordUtil

    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    @Autowired(name = "url")
    @JvmField
    var url: String = ""

    @Autowired(name = "monitorNickname")
    @JvmField
    var monitorNickname = ""

    @Autowired(name = "deviceType")
    @JvmField
    var deviceType = ""

    /**
     * Filled from the "KJPushName" extra that startAction sets; it is the device name sent to
     * getP2pInfo, deviceCall, deviceHangUp and XP2P.startService.
     */
    @Autowired(name = "KJPushName")
    @JvmField
    var deviceName = ""

    //呼叫Type 0 等待通话 1呼叫
    @JvmField
    @Autowired(name = "call")
    var call = 0

    //公共参数
    var deviceInfo = MonitorP2pInfo()
    /**
     * productID, secretId, secretKey and xp2pInfo are the arguments to XP2P.startService and
     * setParamsForXp2pInfo in both startPlayer and keepPlayerPlay; id keys every XP2P call and
     * command in this class.
     */
    var productID = ""
    var secretId = ""
    var secretKey = ""
    var xp2pInfo = ""
    var id = ""

    /**
     * Written on an IO coroutine when event 1004 arrives and read on the main thread in
     * setPlayerUrl; while still empty, a new player's URL is just the quality suffix.
     */
    @Volatile
    var urlPrefix = ""

    /**
     * Written on main coroutines and in finishPlayer, and read by the talk button, the permission
     * result and the delayed start for outgoing calls.
     */
    @Volatile
    var connected = false

    /**
     * The countdown coroutine. It is assigned from a worker thread, and the answer button, the
     * Playing state and onDestroy cancel it.
     */
    @Volatile
    var job: Job? = null

    private var isPermissions = false

    lateinit var surface: Surface

    /**
     * Only fail and xp2pEventNotify act; the other callbacks ignore their data, and
     * onDeviceMsgArrived replies with an empty string.
     */
    private val xP2PCallback = object : XP2PCallback {
        override fun avDataCloseHandle(id: String?, msg: String?, errorCode: Int) {
        }

        override fun avDataRecvHandle(id: String?, data: ByteArray?, len: Int) {
        }

        override fun commandRequest(id: String?, msg: String?) {
        }

        override fun fail(msg: String?, errorCode: Int) {
            Log.d(TAG, "fail: $errorCode")
        }

        override fun onDeviceMsgArrived(id: String?, data: ByteArray?, len: Int): String {
            return ""
        }

        override fun xp2pEventNotify(id: String?, msg: String?, event: Int) {
            Log.d(TAG, "xp2pEventNotify: $event")
            // The link is treated as lost: on the main thread it is marked disconnected, the
            // Reconnecting panel is shown and the keep-alive thread is woken to restart the
            // service.
            if (event == 1003) {
                launch(Dispatchers.Main) {
                    connected = false
                    viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Reconnecting
                    synchronized(keepPlayThreadLock) {
                        keepPlayThreadLock.notify()
                    }
                }
            } else if (event == 1004) {
                // The two coroutines run independently, so connected may turn true before or after
                // the new player is built.
                launch(Dispatchers.Main) {
                    connected = true
                }
                launch(Dispatchers.IO) {
                    // With a null id the player is not rebuilt, though connected is still set.
                    if (id != null) {
                        urlPrefix = XP2P.delegateHttpFlv(id)
                        withContext(Dispatchers.Main) {
                            resetPlayer()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        //初始化缩放视频播放器
        binding.vPreview.setVideoPlayerViewListener(object :
            VideoPlayerView.SurfaceListener {
            // The texture is wrapped in a Surface that every later player draws to, and each call
            // asks for the P2P info again.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture?) {
                if (surface != null) {
                    this@MonitorCallingActivity.surface = Surface(surface)
                }

                viewModel.getP2pInfo(deviceName, MonitorCallingActivityDeviceInfoCallback(this@MonitorCallingActivity))
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?) {}
            override fun onSurfaceTextureUpdated() {}
        })
        binding.llTitleBarText.text = monitorNickname
        binding.tvDeviceName.text = deviceName
        // call == 1 is an outgoing call: the answer/decline buttons are hidden, the text shows
        // connecting and the server is told of the call.
        binding.tvCallWord.text = if (call == 1) {
            "视频通话连接中..."
        } else {
            "邀您通话"
        }
        binding.clBtnWrap.visibility = if (call == 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        if (call == 1) {
            viewModel.deviceCall(deviceName)
        }

        //控制器View  左 上 右 下
        binding.iv2Control.setOnTouchListener { _, motionEvent ->
            Log.d(TAG, "initViews2: ${motionEvent.action}")
            // Any touch on this view hides all four direction indicators and consumes the event.
            binding.ivControl1.visibility = View.GONE
            binding.ivControl2.visibility = View.GONE
            binding.ivControl3.visibility = View.GONE
            binding.ivControl4.visibility = View.GONE
            true
        }

        //普通视频播放界面上的控制器view  左 上 右 下
        binding.ivControl.setOnTouchListener { motionView, motionEvent ->
            Log.d(TAG, "initViews: ${motionEvent.action}")
            var x = motionEvent.x
            var y = motionEvent.y
            var width = motionView.width
            var height = motionView.height
            // getArea returns 1 to 4, or 0 on a center line, in which case no indicator is shown
            // below.
            var area = getArea(x, y, width, height)
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Area is set before touchDownTime, so the area observer sends the direction
                    // command before the touch-time observer runs.
                    viewModel.area.value = area
                    viewModel.touchDownTime.value = System.currentTimeMillis()

                    if (area == 1) {
                        binding.ivControl1.visibility = View.VISIBLE
                    } else if (area == 2) {
                        binding.ivControl2.visibility = View.VISIBLE
                    } else if (area == 3) {
                        binding.ivControl3.visibility = View.VISIBLE
                    } else if (area == 4) {
                        binding.ivControl4.visibility = View.VISIBLE
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Posting 0L makes the touchDownTime observer pass 0L to onTouchRelease
                    // together with the release handler and runnable.
                    viewModel.touchDownTime.value = 0L
                    binding.ivControl1.visibility = View.GONE
                    binding.ivControl2.visibility = View.GONE
                    binding.ivControl3.visibility = View.GONE
                    binding.ivControl4.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE -> {
                    val currentTimeMill = System.currentTimeMillis()
                    // Needs a prior ACTION_DOWN to have set touchDownTime. Example: a down at 5000
                    // ms and a move at 6200 ms differ by 1200, which exceeds 1000, so isLongPress
                    // is set.
                    if (currentTimeMill - viewModel.touchDownTime.value!! > LONG_PRESS_TIME) {
                        isLongPress = true
                    }
                }
            }
            true
        }

        //暂停播放
        binding.llPause.setOnClickListener {
            viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Pause
        }

        binding.ivPlay.setOnClickListener {
        }

        //横屏操作
        binding.llZoom.setOnClickListener {
            // Each tap flips between landscape full screen and the normal layout.
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }

        //选择清晰度
        binding.llDefinition.setOnClickListener {
            BottomDialog.build().setStyle(MaterialStyle.style()).setCustomView(
                MonitorDefinitionBind(this)
            ).show()
        }

        binding.llVoice.setOnClickListener {
            // Flips the mute flag; the isCloseVoice observer then zeroes the player volume or
            // restores it from the music stream.
            viewModel.isCloseVoice.value = !viewModel.isCloseVoice.value!!
        }

        // isOrientation is still false at this point, so the title bar always starts hidden.
        if (!isOrientation) {
            binding.llTitleBar.visibility = View.GONE
        }
        //静音设置 监听系统音量改变
        volumeChangeObserver = VolumeMonitor(this)
        volumeChangeObserver?.setVolumeChangeListener(this)
        volumeChangeObserver?.registerReceiver()
        //接听通话
        binding.ivMonitorCallHand.setOnClickListener {
            // If the stream is already prepared, answering starts it and Playing hides the
            // overlay. Otherwise the overlay is hidden now, and the prepared listener starts
            // playback later because clCallOut is GONE.
            if (isPrepared && ::player.isInitialized) {
                player.start()
                viewModel.state.postValue(MonitorPreviewVideoVM.VideoPreViewState.Playing)
            } else {
                binding.clCallOut.visibility = View.GONE
                job?.cancel()
                mediaPlayer.stop()
            }
        }

        // Both hang-up buttons share finishPlayer.
        binding.ivMonitorCallUp.setOnClickListener {
            finishPlayer()
        }

        binding.ivMonitorCallUp2.setOnClickListener {
            finishPlayer()
        }

        //开启对讲
        binding.ivSaying.setOnClickListener {
            // Without the microphone permission, talk is not toggled here; the permission result
            // itself turns talk on if the device is connected.
            if (!PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                showPermission()
            } else {
                if (!connected) {
                    ToastUtils.showLongToast("设备不在线")
                    return@setOnClickListener
                }
                // Flips the talk flag and starts or stops sending to match it.
                viewModel.isSaying.value = !viewModel.isSaying.value!!
                viewModel.isSaying.value?.let { saying -> speakAble(saying) }
            }
        }
        //语音静音
        binding.ivCallVoice.setOnClickListener {
            viewModel.isCloseVoice.value = !viewModel.isCloseVoice.value!!
        }
        //开启倒数
        Thread {
            // Shows 00:25 and then counts 24 down to 0, one step per second, padding single digits
            // (i = 7 shows "00:07"). After 00:00 it hides the call overlay and stops the ringtone.
            job = launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    binding.tvCallTime.text = "00:25"
                }
                for (i in 24 downTo 0) {
                    delay(1000L)
                    withContext(Dispatchers.Main) {
                        if (i >= 10) {
                            binding.tvCallTime.text = "00:$i"
                        } else {
                            binding.tvCallTime.text = "00:0$i"
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    binding.clCallOut.visibility = View.GONE
                    mediaPlayer.stop()
                }
            }
        }.start()

        //播放铃声
        mediaPlayer = MediaPlayer.create(this, R.raw.callout)
        // Restarting on completion makes the ringtone loop until something calls stop.
        mediaPlayer.start()
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.start()
        }
        // Re-arms the flag so a keep-alive thread started later does not exit on its first wake.
        keepAliveThreadRunning = true
    }

    override fun addObserver() {
        //监听播放器状态
        viewModel.state.observe(this) {
            // Maps each playback state to which of the play button, loading text, video bar and
            // failure panel are visible.
            when (it) {
                MonitorPreviewVideoVM.VideoPreViewState.Loading -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.tvLoading.visibility = View.VISIBLE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                }
                MonitorPreviewVideoVM.VideoPreViewState.Playing -> {
                    // After 200 ms, Playing hides the call overlay, ends the countdown and
                    // ringtone and asks for the microphone. It schedules the tick task only while
                    // time is 0L.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.ivPlay.visibility = View.GONE
                        binding.tvLoading.visibility = View.GONE
                        binding.cslVideoBar.visibility = View.VISIBLE
                        binding.llFailed.visibility = View.GONE
                        binding.clCallOut.visibility = View.GONE
                        job?.cancel()
                        mediaPlayer.stop()
                        showPermission()
                        if (time == 0L) {
                            timer.schedule(MonitorCallingActivityTickTask(this@MonitorCallingActivity), 0, 1000)
                        }
                    }, 200)
                }
                MonitorPreviewVideoVM.VideoPreViewState.Failed -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.VISIBLE
                    // Failed hands off to onConnectTimeout on the main thread.
                    launch(Dispatchers.Main) {
                        onConnectTimeout()
                    }
                }
                MonitorPreviewVideoVM.VideoPreViewState.Pause -> {
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.tvLoading.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                }
                // Shows the same failure panel as Failed but does not call onConnectTimeout.
                MonitorPreviewVideoVM.VideoPreViewState.Reconnecting -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.VISIBLE
                }
            }
        }
        viewModel.isSaying.observe(this) {
        }

        // Muting sets both channels to 0; unmuting reads the music stream volume and applies
        // VolumeMonitor.gain of it, and nothing happens before a player exists.
        viewModel.isCloseVoice.observe(this) {
            if (it != null) {
                if (it) {
                    if (::player.isInitialized) {
                        player.setVolume(0f, 0f)
                    }
                } else {
                    val audioManager =
                        getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val volumeListener = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    if (::player.isInitialized) {
                        val gain = VolumeMonitor.gain(this, volumeListener)
                        player.setVolume(gain, gain)
                    }
                }
            }
        }

        // Holders shared by the area observer, the release runnable and onTouchRelease, so all
        // three see the same last area and time; area starts at 0.
        val area = Ref.IntRef()
        val time = Ref.LongRef()

        viewModel.area.observe(this) { newArea ->
            Log.d(TAG, "addObserver: $newArea")
            // True when the new area repeats the previous one, e.g. pressing area 1 twice in a
            // row; the release runnable resets area to 0 so the next press counts as new.
            val handlerUpDown = newArea == area.element
            area.element = newArea!!
            launch(Dispatchers.IO) {
                sendDirectionCommand(newArea, handlerUpDown, time)
            }
        }

        //发送云台释放指令
        val handler = Handler(Looper.getMainLooper())
        // Sends the PTZ release command on an IO coroutine, then clears area and time so the next press
        // is treated as a new area.
        val runnable = Runnable {
            launch(Dispatchers.IO) {
                XP2P.postCommandRequestSync(
                    id,
                    Command.getPtzRelease(0).toByteArray(),
                    Command.getPtzRelease(0).toByteArray().size,
                    2000000
                )
            }
            time.element = 0L
            area.element = 0
        }
        // Every change, including the 0L posted on ACTION_UP, runs onTouchRelease on an IO
        // coroutine with the shared holders, handler and release runnable.
        viewModel.touchDownTime.observe(this) {
            if (it != null) {
                launch(Dispatchers.IO) {
                    onTouchRelease(this@MonitorCallingActivity, time, area, it, handler, runnable)
                }
            }
        }

        // A quality change rebuilds the player only once both a player and a surface exist; before
        // that, event 1004 builds the first player.
        viewModel.tvDefinition.observe(this) {
            if (!::player.isInitialized) {
                return@observe
            }


            if (!::surface.isInitialized) {
                return@observe
            }

            resetPlayer()

        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //监听token
        val token = SPUtils.getString("token", "")
        // An empty token, "[]" or one of 10 characters or fewer sends the user to login. finish()
        // does not return, so the rest of onCreate still runs, while a null token skips the check.
        if (token != null && ("" == token || "[]" == token || token.length <= 10)) {
            LoginActivity.startAction()
            finish()
        }
        //删除通知
        NotificationUtils.instance.cancelAll()
        // inject must run before anything reads deviceName, call or the other routed fields.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitor_calling)
        binding.lifecycleOwner = this
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).init()
        // binding and viewModel are lateinit and first assigned here.
        viewModel = ViewModelProvider(this).get(MonitorPreviewVideoVM::class.java)
        binding.vm = viewModel
        onBackPressedDispatcher.addCallback(this, MonitorBackPressedCallback())
    }

    /**
     * Order: tell the server of the hang-up, mark disconnected, stop talking and sending, release
     * the player, schedule the service shutdown, then leave for the main screen. Exceptions are
     * only logged.
     */
    private fun finishPlayer() {
        try {
            viewModel.deviceHangUp(deviceName)
            connected = false
            isPrepared = false
            if (::audioRecordUtil.isInitialized) {
                audioRecordUtil.stop()
            }
            XP2P.stopSendService(id, null)
            if (::player.isInitialized) {
                player.release()
            }
            // After one second the service stops and the callback is cleared.
            // keepAliveThreadRunning is set false before the notify so the woken thread returns
            // instead of restarting the service, and the surface is released last.
            Handler(Looper.getMainLooper()).postDelayed({
                XP2P.stopService(id)
                XP2P.setCallback(null)
                keepAliveThreadRunning = false
                synchronized(keepPlayThreadLock) {
                    keepPlayThreadLock.notify()
                }
                if (::surface.isInitialized) {
                    surface.release()
                }
            }, 1000)
            finish()
            MainActivity.startAction()
        } catch (e: Exception) {
            Log.d(TAG, "finishPlayer: $e")
        }
    }

    /**
     * Registers the callback before the service starts so no event is missed, then shows Loading.
     * The launch runs on MainScope's main dispatcher even though it is started from a new thread,
     * and keepPlayerPlay then starts its own thread.
     */
    fun startPlayer() {
        XP2P.setCallback(xP2PCallback)
        viewModel.state.value = MonitorPreviewVideoVM.VideoPreViewState.Loading
        Thread {
            launch {
                XP2P.startService(this@MonitorCallingActivity, id, productID, deviceName)
                XP2P.setParamsForXp2pInfo(id, secretId, secretKey, xp2pInfo)
                keepPlayerPlay(id)
            }
        }.start()
    }

    private fun startPreview() {}

    /**
     * 断线后重新启动P2P服务
     * @param id String
     */
    fun keepPlayerPlay(id: String) {
        Thread {
            try {
                // Local monitor used only for the timed two-second pause between retries.
                val lock = Object()
                while (true) {
                    Log.d(TAG, "id=$id keepAliveThread wait disconnected msg")
                    // Blocks until the event 1003 branch or finishPlayer notifies.
                    synchronized(keepPlayThreadLock) {
                        keepPlayThreadLock.wait()
                    }
                    Log.d(
                        TAG,
                        "id=$id keepAliveThread do not wait and keepAliveThreadRuning=$keepAliveThreadRunning"
                    )
                    // finishPlayer clears this flag before notifying, which is how the thread is
                    // told to end.
                    if (!keepAliveThreadRunning) {
                        return@Thread
                    }
                    // The old service is stopped before every restart.
                    XP2P.stopService(id)
                    // Retries until startService and setParamsForXp2pInfo both return 0. It stops
                    // the service between tries and pauses 2 s each time. If
                    // keepAliveThreadRunning turns false, the thread ends.
                    while (XP2P.startService(this@MonitorCallingActivity, id, productID, deviceName) != 0
                        || XP2P.setParamsForXp2pInfo(id, secretId, secretKey, xp2pInfo) != 0
                    ) {
                        XP2P.stopService(id)
                        synchronized(lock) {
                            lock.wait(2000)
                        }
                        if (!keepAliveThreadRunning) {
                            return@Thread
                        }
                    }
                }
            } catch (e: Exception) {
                // An interrupt or any exception from XP2P ends the thread after logging.
                Log.d(TAG, "keepPlayerPlay: $e")
            }
        }.start()
    }

    fun resetPlayer() {
        // Loading is posted first. Only the two definition labels pick a suffix; any other value,
        // null included, leaves the current player as it is.
        viewModel.state.postValue(MonitorPreviewVideoVM.VideoPreViewState.Loading)
        when (viewModel.tvDefinition.value) {
            "高清" -> setPlayerUrl(Command.getVideoHightQualityUrlSuffix(0))
            "标清" -> setPlayerUrl(Command.getVideoStandardQualityUrlSuffix(0))
        }
    }

    /**
     * Releases any previous player before replacing it, so only one player ever holds the surface.
     */
    private fun setPlayerUrl(suffix: String) {
        if (::player.isInitialized) {
            player.release()
        }
        val newPlayer = IjkMediaPlayer()
        player = newPlayer
        // The URL is the prefix from XP2P.delegateHttpFlv followed by the quality suffix from
        // Command.
        val playUrl = urlPrefix + suffix
        Log.d(TAG, "setPlayerUrl: $playUrl")
        newPlayer.reset()
        // A value of 0 keeps the player from starting on prepare; the listener below decides when
        // to start.
        newPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L)
        if (::surface.isInitialized) {
            newPlayer.setSurface(surface)
        }
        newPlayer.setDataSource(playUrl)
        newPlayer.prepareAsync()
        // Outgoing calls start two seconds after prepare, and only if still connected. Incoming
        // calls start at once only if the overlay is already hidden; otherwise the answer button
        // starts them.
        newPlayer.setOnPreparedListener { preparedPlayer ->
            isPrepared = true
            if (call == 1) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!connected) {
                        return@postDelayed
                    }
                    preparedPlayer.start()
                    viewModel.state.postValue(MonitorPreviewVideoVM.VideoPreViewState.Playing)
                }, 2000)
                return@setOnPreparedListener
            }
            if (binding.clCallOut.visibility == View.GONE) {
                preparedPlayer.start()
                if (viewModel.state.value != MonitorPreviewVideoVM.VideoPreViewState.Playing) {
                    viewModel.state.postValue(MonitorPreviewVideoVM.VideoPreViewState.Playing)
                }
            }
        }
        // Returning true marks the error as handled. While Reconnecting, the failure panel already
        // shows and its text is left unchanged.
        newPlayer.setOnErrorListener { errorPlayer, what, extra ->
            Log.d(TAG, "setPlayerUrl: $what --- $errorPlayer --- $extra")
            if (viewModel.state.value != MonitorPreviewVideoVM.VideoPreViewState.Reconnecting) {
                binding.ivPlay.visibility = View.GONE
                binding.tvLoading.visibility = View.GONE
                binding.cslVideoBar.visibility = View.GONE
                binding.llFailed.visibility = View.VISIBLE
                binding.tvFailed.text = "播放失败，请稍后再试！"
            }
            true
        }
    }

    private fun showPermission() {
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "是否允许“示例APP”获取麦克风权限？", "允许", "拒绝")
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // Talk is turned on only if it is off and the device is connected; a denial
                    // only shows a toast.
                    if (viewModel.isSaying.value == false && connected) {
                        viewModel.isSaying.value = true
                        speakAble(true)
                    }
                } else {
                    ToastUtils.showLongToast("获取“麦克风”权限失败，请前往手机设置授权“麦克风”权限")
                }
            }
    }

    /**
     * 开启或关闭对讲
     * @param able Boolean
     */
    private fun speakAble(able: Boolean) {
        try {
            // Turning talk on starts the send service before recording, and turning it off stops
            // recording before the send service; exceptions are only logged.
            if (able) {
                XP2P.runSendService(id, Command.getTwoWayRadio(0), true)
                if (::audioRecordUtil.isInitialized) {
                    audioRecordUtil.start()
                }
            } else {
                if (::audioRecordUtil.isInitialized) {
                    audioRecordUtil.stop()
                }
                XP2P.stopSendService(id, null)
            }
        } catch (e: Exception) {
            Log.d(TAG, "speakAble: $e")
        }
    }

    override fun onPause() {
        super.onPause()

        if (!isPermissions) {
            isAgainComing = true
        }
    }

    /**
     * cancel() ends the MainScope, and with it every coroutine this activity launched, including
     * those from the XP2P callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        timer.cancel()
        volumeChangeObserver?.unregisterReceiver()
        cancel()
    }

    override fun onVolumeChanged(volume: Int) {
        Log.d(TAG, "onVolumeChanged: $volume")
        // A system volume of 0 sets the mute flag and runs its observer; otherwise the gain is
        // applied here only while the player is playing.
        viewModel.isCloseVoice.value = volume == 0
        if (!::player.isInitialized) {
            return
        }
        if (player.isPlaying) {
            val gain = VolumeMonitor.gain(this, volume)
            player.setVolume(gain, gain)
        }
    }

    /**
     * 翻转横屏
     * @param orientation Boolean
     */
    private fun switchOrientation(orientation: Boolean) {
        val layoutParams =
            binding.constraintLayout5.layoutParams as ConstraintLayout.LayoutParams
        // In landscape the title bar shows, the video bar gets 12 dp padding and constraintLayout5
        // fills the parent; in portrait a size of 0 makes the view follow its constraints again.
        if (orientation) {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.llTitleBar.visibility = View.VISIBLE
            binding.cslVideoBar.setPadding(
                BaseUtils.dp2px(12),
                BaseUtils.dp2px(12),
                BaseUtils.dp2px(12),
                BaseUtils.dp2px(12)
            )
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        } else {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.llTitleBar.visibility = View.GONE
            binding.cslVideoBar.setPadding(
                BaseUtils.dp2px(0),
                BaseUtils.dp2px(0),
                BaseUtils.dp2px(0),
                BaseUtils.dp2px(0)
            )
            layoutParams.width = 0
            layoutParams.height = 0
        }
        binding.constraintLayout5.layoutParams = layoutParams
    }

    /**
     * 获取点击到区域 上下左右
     * @param x Float
     * @param y Float
     * @param width Int
     * @param height Int
     * @return Int
     */
    private fun getArea(x: Float, y: Float, width: Int, height: Int): Int {
        // Splits the view into quadrants and then compares against the diagonals; width / 2 is
        // integer division. Example with 200x200: (150, 30) gives 200-150=50 > 30, so 1, and (30,
        // 150) gives 200-150=50 > 30, so 4. A point exactly on a center line gives 0.
        return when {
            x < width / 2 && y < height / 2 -> {
                if (x > y) {
                    1
                } else {
                    4
                }
            }
            x > width / 2 && y < height / 2 -> {
                if (width - x > y) {
                    1
                } else {
                    2
                }
            }
            x < width / 2 && y > height / 2 -> {
                if (width - y > x) {
                    4
                } else {
                    3
                }
            }
            x > width / 2 && y > height / 2 -> {
                if (x > y) {
                    2
                } else {
                    3
                }
            }
            else -> 0
        }
    }


    companion object {
        fun startAction(deviceName: String, call: Int = 0) {
            ARouter.getInstance().build("/app/MonitorCalling")
                .withString("KJPushName", deviceName)
                .withInt("call", call)//0 等待通话 1呼叫
                .navigation()
        }
    }
}
