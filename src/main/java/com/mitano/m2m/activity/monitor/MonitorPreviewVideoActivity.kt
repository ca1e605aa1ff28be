/*
 * Shows a live P2P camera stream with direction-pad pan control, two-way talk, mute, definition
 * switching and a date-filtered list of cloud events. loadData fetches the device's P2P
 * credentials, builds the connection id, and either starts playback or shows the failure text. The
 * XP2P callback reacts to the ready event and, on disconnect, wakes a keep-alive thread that
 * restarts the service. Playback runs through an IjkMediaPlayer whose URL is urlPrefix plus a
 * definition suffix, and viewModel.state drives the loading, playing, paused and failed views.
 * Touches on the pad write area and touchDownTime into the view model, whose observers send move
 * and release commands over XP2P and share the area and timeControl locals.
 */
package com.mitano.m2m.activity.monitor

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Surface
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.monitor.playback.MonitorPlayBackActivity
import com.mitano.m2m.activity.monitor.setting.MonitorSettingActivity
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorPreviewVideoVM.VideoPreViewState
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.adapter.MonitorEventAdapter
import com.mitano.m2m.databinding.ActivityMonitorPreviewVideoBinding
import com.mitano.m2m.databinding.DialogMonitorBinding
import com.mitano.m2m.databinding.DialogMonitorCalendarBinding
import com.mitano.m2m.net.data.DeviceStatus
import com.mitano.m2m.net.data.MonitorCloudEventListData
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.PermissionUtils
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.VolumeMonitor
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.iot.video.link.util.audio.AudioRecordUtil
import com.tencent.xnet.XP2P
import com.tencent.xnet.XP2PCallback

import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The route path must match the one built in startAction, since ARouter resolves the activity by
 * this string.
 */
@Route(path = "/app/MonitorPreviewVideo")
class MonitorPreviewVideoActivity : BaseActivityKt(), CoroutineScope, VolumeMonitor.VolumeListener {

    @JvmField
    @Autowired(name = "url")
    var url = ""

    @JvmField
    @Autowired(name = "monitorNickname")
    var monitorNickname = ""

    @JvmField
    @Autowired(name = "deviceType")
    var deviceType = ""

    /**
     * deviceName is the key for every server request here and is the second half of the P2P id
     * built in loadData.
     */
    @JvmField
    @Autowired(name = "deviceName")
    var deviceName = ""

    /**
     * Assigned in onCreate, so any access before that throws as an uninitialised lateinit.
     */
    lateinit var binding: ActivityMonitorPreviewVideoBinding

    /**
     * Both view models come from one ViewModelProvider and are scoped to this activity, so they
     * survive rotation.
     */
    lateinit var viewModel: MonitorPreviewVideoVM
    lateinit var viewModelSetting: MonitorSettingVM

    /**
     * coroutineContext delegates to mainScope, so a bare launch runs on the main thread. onDestroy
     * cancels it, which stops every coroutine launched from this activity.
     */
    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Replaced by the server copy in loadData, after which the route fields are copied onto it.
     * The setting, playback and share screens receive this object.
     */
    var deviceInfo = MonitorP2pInfo()

    /**
     * Filled from the P2P info in loadData and read again by keepPlayerPlay each time it restarts
     * the service.
     */
    var secretId = ""
    var secretKey = ""
    var xp2pInfo = ""
    /**
     * Built in loadData; every XP2P call, audio recorder and PTZ command is keyed on it, and it
     * holds its initial value until the P2P info arrives.
     */
    var id = ""
    var productID = ""

    /**
     * Set by the move handlers once a press lasts longer than LONG_PRESS_TIME.
     */
    var isLongPress = false
    /**
     * Code that may run before the player exists guards with ::player.isInitialized.
     */
    lateinit var player: IjkMediaPlayer
    /**
     * True between confirming the microphone dialog and the permission result, so the pause caused
     * by the system request skips teardown.
     */
    private var isPermissions = false
    private var volumeChangeObserver: VolumeMonitor? = null

    @Volatile
    var urlPrefix = ""

    @Volatile
    var connected = false

    /**
     * A single Timer for the activity. onDestroy cancels it, and a cancelled Timer cannot be
     * scheduled again.
     */
    val timer = Timer()

    val permissions = arrayOf("android.permission.RECORD_AUDIO")

    lateinit var surface: Surface
    /**
     * False means portrait and true means landscape. llZoom and ivLeft both flip it and pass the
     * new value to switchOrientation.
     */
    private var isOrientation = false


    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        // A local copy of the lateinit property, so the listeners below capture an
        // already-initialised value.
        val binding = binding
        binding.vPreview.setVideoPlayerViewListener(object : VideoPlayerView.SurfaceListener{
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture?) {
                if (surface!=null){
                    // The SurfaceTexture is wrapped once it is available. setPlayerUrl attaches it
                    // only when this has happened. A null texture leaves any earlier surface in
                    // place.
                    this@MonitorPreviewVideoActivity.surface = Surface(surface)
                }
                TAG
            }

            override fun onSurfaceTextureUpdated() {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?) {
            }
        })
        binding.tbView.setItemOnClickCallBack { finish() }
        binding.tbView.setTitleText(monitorNickname)
        // llTitleBarText is the title bar shown in landscape. It gets the same nickname as the
        // toolbar.
        binding.llTitleBarText.text = monitorNickname
        binding.tbView.setItemRightImageOnClickCallBack { MonitorShareActivity.startAction(deviceName) }
        // Any touch on iv2Control hides all four portrait highlights and consumes the event.
        binding.iv2Control.setOnTouchListener { _, _ ->
            binding.ivControl1.visibility = View.GONE
            binding.ivControl2.visibility = View.GONE
            binding.ivControl3.visibility = View.GONE
            binding.ivControl4.visibility = View.GONE
            true
        }
        // Handles the portrait direction pad. A press highlights the area under the finger and
        // stamps the down time. Release clears both, and the observers in addObserver turn these
        // values into PTZ commands.
        binding.ivControl.setOnTouchListener { view, event ->
            val x = event.x
            val y = event.y

            val width = view.width
            val height = view.height

            val area = getArea(x, y, width, height)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // area is written before touchDownTime. The down-time observer reads the
                    // shared area, so reversing these two lines would send the move for the
                    // previous area.
                    viewModel.area.value = getArea(x, y, width, height)
                    viewModel.touchDownTime.value = System.currentTimeMillis()

                    when (area) {
                        1 -> binding.ivControl1.visibility = View.VISIBLE
                        2 -> binding.ivControl2.visibility = View.VISIBLE
                        3 -> binding.ivControl3.visibility = View.VISIBLE
                        4 -> binding.ivControl4.visibility = View.VISIBLE
                    }
                }
                // Writing 0 makes the down-time observer post the release command with no delay.
                MotionEvent.ACTION_UP -> {
                    viewModel.touchDownTime.value = 0L
                    binding.ivControl1.visibility = View.GONE
                    binding.ivControl2.visibility = View.GONE
                    binding.ivControl3.visibility = View.GONE
                    binding.ivControl4.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE -> {
                    // 记录移动时间
                    val moveTime = System.currentTimeMillis()
                    // The !! relies on ACTION_DOWN having stored a stamp first. Elapsed time above
                    // LONG_PRESS_TIME (1000 ms) marks a long press.
                    val downTime = viewModel.touchDownTime.value!!
                    if ((moveTime - downTime) > LONG_PRESS_TIME) {
                        // 如果移动时间大于长按时间，触发长按事件
                        isLongPress = true
                    }
                }
            }
            // Returning true consumes ACTION_DOWN, which is what makes the view receive the
            // following MOVE and UP events.
            true
        }

        // Same logic for the landscape pad inside clControlAll, highlighting the *All views
        // instead.
        binding.ivControlAll.setOnTouchListener { view, event ->
            val x = event.x
            val y = event.y

            val width = view.width
            val height = view.height

            val area = getArea(x, y, width, height)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    viewModel.area.value = getArea(x, y, width, height)
                    viewModel.touchDownTime.value = System.currentTimeMillis()

                    when (area) {
                        1 -> binding.ivControl1All.visibility = View.VISIBLE
                        2 -> binding.ivControl2All.visibility = View.VISIBLE
                        3 -> binding.ivControl3All.visibility = View.VISIBLE
                        4 -> binding.ivControl4All.visibility = View.VISIBLE
                    }
                }
                MotionEvent.ACTION_UP -> {
                    viewModel.touchDownTime.value = 0L
                    binding.ivControl1All.visibility = View.GONE
                    binding.ivControl2All.visibility = View.GONE
                    binding.ivControl3All.visibility = View.GONE
                    binding.ivControl4All.visibility = View.GONE
                }
                MotionEvent.ACTION_MOVE -> {
                    // 记录移动时间
                    val moveTime = System.currentTimeMillis()
                    val downTime = viewModel.touchDownTime.value!!
                    if ((moveTime - downTime) > LONG_PRESS_TIME) {
                        // 如果移动时间大于长按时间，触发长按事件
                        isLongPress = true
                    }
                }
            }
            true
        }
        // The Pause state is set first so the view shows the play button. finishPlayer then
        // releases the player and stops the P2P service.
        binding.llPause.setOnClickListener {
            viewModel.state.value = VideoPreViewState.Pause
            finishPlayer()
        }
        binding.ivPlay.setOnClickListener {
            startPlayer()
        }
        binding.llZoom.setOnClickListener {
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }
        binding.ivLeft.setOnClickListener {
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }
        // Opens a bottom sheet whose content comes from MonitorDefinitionBinder. A change to
        // tvDefinition is picked up by its observer, which rebuilds the player.
        binding.llDefinition.setOnClickListener {
            BottomDialog.build().setStyle(MaterialStyle.style()).setCustomView(MonitorDefinitionBinder(this)).show()
        }
        binding.tvSay.setOnClickListener {
            // This toggles talk: it is true only while the button shows the idle label that the
            // isSaying observer sets when talk stops.
            viewModel.isSaying.value = binding.tvSay.text == "对讲"
        }
        binding.tvSetting.setOnClickListener {
            MonitorSettingActivity.startAction(deviceInfo)
        }
        binding.tvVideoCall.setOnClickListener {
            // Skipped when deviceInfo has no deviceName, which is the case until loadData has
            // filled it.
            deviceInfo.deviceName?.let { name -> MonitorCallingActivity.startAction(name, 1) }
        }
        binding.tvControl.setOnClickListener {
            // The !! assumes isShowControl already holds a value. The observer swaps the control
            // pad and the event list.
            viewModel.isShowControl.value = !viewModel.isShowControl.value!!
        }

        binding.llCloseControlMove.setOnClickListener {
            viewModel.isShowControl.value = false
        }

        binding.tvPlayBack.setOnClickListener {
            MonitorPlayBackActivity.startAction(deviceInfo)
        }
        binding.llCalendar.setOnClickListener {
            showCalendar()
        }
        binding.llVoice.setOnClickListener {
            viewModel.isCloseVoice.value = !viewModel.isCloseVoice.value!!
        }


        // Refreshes the displayed date every 1000 ms starting at once. postValue is required
        // because TimerTask runs on the Timer's own thread.
        timer.schedule(object : TimerTask(){
            override fun run() {
                viewModel.date.postValue(BaseUtils.getDate())
            }
        }, 0, 1000)

        // The activity starts in portrait, so the landscape title bar stays hidden until
        // switchOrientation shows it.
        if (!isOrientation){
            binding.llTitleBar.visibility = View.GONE
        }

        // registerForActivityResult must run before the activity reaches STARTED, so this
        // registration has to happen during setup. The result callback ends the pending-permission
        // window and starts talk only if every permission was granted.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            isPermissions = false
            // One denied permission is enough to show the toast and return without starting talk.
            it.forEach { (_, granted) ->
                if (!granted) {
                    ToastUtils.showLongToast("获取“麦克风”权限失败，请前往手机设置授权“麦克风”权限")
                    return@registerForActivityResult
                }
            }
            // Talk needs a live P2P link. With connected false, for example after finishPlayer,
            // only a toast is shown.
            if (connected) speakAble(true) else ToastUtils.showLongToast("设备未连接！")
        }


        monitorEventAdapter = MonitorEventAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = monitorEventAdapter

        monitorEventAdapter.isStateViewEnable = true
        val stateView = View.inflate(this, R.layout.monitor_event_stateview, null)
        monitorEventAdapter.stateView = stateView

        monitorEventAdapter.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.getItem(position) as MonitorCloudEventListData?)
            if (item != null) {
                MonitorPlayBackActivity.startAction(deviceInfo, item.startTime ?: 0L, item.endTime ?: 0L, viewModel.monitorEventCloudUrl)
            }
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load more repeats the request for the selected date without resetting contentEvent
            // or monitorCloudEventItemData, which refresh clears first.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val tvCalendar = viewModel.tvCalendar.value
                viewModel.getDeviceCloudEventList(deviceName, tvCalendar?:"")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.contentEvent = ""
                viewModel.monitorCloudEventItemData = ArrayList()
                val tvCalendar = viewModel.tvCalendar.value
                viewModel.getDeviceCloudEventList(deviceName, tvCalendar?:"")
            }

        })

        // Reports system volume changes to onVolumeChanged. onDestroy unregisters the receiver.
        volumeChangeObserver = VolumeMonitor(this)
        volumeChangeObserver!!.setVolumeChangeListener(this)
        volumeChangeObserver?.registerReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection and the binding must be in place before initViews, addObserver and loadData
        // run, since those read the route fields, binding and viewModel.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this@MonitorPreviewVideoActivity, R.layout.activity_monitor_preview_video)
        binding.lifecycleOwner = this

        // titleBar(binding.tbView) lets ImmersionBar pad the toolbar under the transparent status
        // bar.
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(true).titleBar(binding.tbView).init()

        val instance = ViewModelProvider(this)
        viewModel = instance[MonitorPreviewVideoVM::class.java]
        viewModelSetting = instance[MonitorSettingVM::class.java]
        // Exposes the view model to the layout's data-binding expressions. lifecycleOwner above
        // lets those expressions observe LiveData.
        binding.vm = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel() is the CoroutineScope extension. It cancels mainScope's job, so IO and main
        // coroutines launched here stop with the activity.
        cancel()
        timer.cancel()

        volumeChangeObserver?.unregisterReceiver()
    }

    override fun addObserver() {
        // Maps each VideoPreViewState to which of the play button, loading text, video bar and
        // failure panel is visible.
        viewModel.state.observe(this) {
            when (it) {
                VideoPreViewState.Loading -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.tvLoading.visibility = View.VISIBLE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                }
                VideoPreViewState.Failed -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.VISIBLE
                }
                VideoPreViewState.Playing -> {
                    // Playing is expected only once the player exists. A muted setting is
                    // reapplied here because each new player starts at its own volume.
                    if (viewModel.isCloseVoice.value==true){
                        player.setVolume(0F,0F)
                    }
                    // The video bar appears 200 ms after Playing, giving the first frame time to
                    // reach the surface before the overlays change.
                    Handler(Looper.myLooper()!!).postDelayed({
                        binding.ivPlay.visibility = View.GONE
                        binding.tvLoading.visibility = View.GONE
                        binding.cslVideoBar.visibility = View.VISIBLE
                        binding.llFailed.visibility = View.GONE
                    }, 200)
                }
                VideoPreViewState.Pause -> {
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.tvLoading.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                }
                // Reconnecting shows the same failure panel as Failed. setPlayerUrl's error
                // listener leaves this state alone so a reconnect is not overwritten.
                VideoPreViewState.Reconnecting -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.VISIBLE
                }
                else -> {}
            }
        }


        // Locals shared by the area observer, the down-time observer and the release runnable.
        // area is the last pressed area and timeControl is when a move was last sent, where 0
        // means no move is active.
        var area = 0
        var timeControl = 0L
        viewModel.area.observe(this) {
            // isArea compares against the previous area before it is overwritten. Pressing area 2
            // twice gives true, so no second move is sent from here.
            val isArea = area==it
            area=it!!
            launch(Dispatchers.IO) {
                // When timeControl is 0, nothing is sent from here and the press observer sends
                // the move. A move goes out from here only for a different
                // area more than 1500 ms after the last stamp.
                if (timeControl==0L) return@launch
                if (System.currentTimeMillis()-timeControl > 1500&& !isArea){
                    timeControl = System.currentTimeMillis()
                    // The area-to-command mapping is 1 to getPtzMove(1,0), 2 to 3, 3 to 0 and 4 to
                    // 2. The down-time observer repeats the same mapping, so both must change
                    // together.
                    when (it) {
                        1 -> XP2P.postCommandRequestSync(id,
                            Command.getPtzMove(1, 0).toByteArray(Charsets.UTF_8),
                            Command.getPtzMove(1, 0).toByteArray(Charsets.UTF_8).size,
                            2000 * 1000L)
                        2 -> XP2P.postCommandRequestSync(id,
                            Command.getPtzMove(3, 0).toByteArray(Charsets.UTF_8),
                            Command.getPtzMove(3, 0).toByteArray(Charsets.UTF_8).size,
                            2000 * 1000L)
                        3 -> XP2P.postCommandRequestSync(id,
                            Command.getPtzMove(0, 0).toByteArray(Charsets.UTF_8),
                            Command.getPtzMove(0, 0).toByteArray(Charsets.UTF_8).size,
                            2000 * 1000L)
                        4 -> XP2P.postCommandRequestSync(id,
                            Command.getPtzMove(2, 0).toByteArray(Charsets.UTF_8),
                            Command.getPtzMove(2, 0).toByteArray(Charsets.UTF_8).size,
                            2000 * 1000L)
                    }
                }
            }
        }

        val handler = Handler(Looper.getMainLooper())
        // Sends one PTZ release on the IO dispatcher and resets timeControl and area, so the next
        // press is treated as a fresh start.
        val runnable = Runnable {
            val id = this@MonitorPreviewVideoActivity.id
            val ptzRelease = Command.getPtzRelease(0).toByteArray(Charsets.UTF_8)
            val ptzRelease1 = Command.getPtzRelease(0).toByteArray(Charsets.UTF_8)
            launch(Dispatchers.IO) { XP2P.postCommandRequestSync(id, ptzRelease, ptzRelease1.size, 2000 * 1000L) }
            timeControl = 0L
            area = 0
        }
        // Sends the first move of a press and schedules the release. It runs on IO and posts the
        // runnable to the main-thread handler.
        viewModel.touchDownTime.observe(this) { value ->
            value?.let { it ->
                launch(Dispatchers.IO) {
                    // A move is sent only when none is active, the stamp is a real down time and
                    // an area was hit. For example, a press in area 3 sends getPtzMove(0,0) and
                    // records the time.
                    if (timeControl <= 0 && it > 0 && area > 0) {
                        when (area) {
                            1 -> XP2P.postCommandRequestSync(id,
                                Command.getPtzMove(1, 0).toByteArray(Charsets.UTF_8),
                                Command.getPtzMove(1, 0).toByteArray(Charsets.UTF_8).size,
                                2000 * 1000L)
                            2 -> XP2P.postCommandRequestSync(id,
                                Command.getPtzMove(3, 0).toByteArray(Charsets.UTF_8),
                                Command.getPtzMove(3, 0).toByteArray(Charsets.UTF_8).size,
                                2000 * 1000L)
                            3 -> XP2P.postCommandRequestSync(id,
                                Command.getPtzMove(0, 0).toByteArray(Charsets.UTF_8),
                                Command.getPtzMove(0, 0).toByteArray(Charsets.UTF_8).size,
                                2000 * 1000L)
                            4 -> XP2P.postCommandRequestSync(id,
                                Command.getPtzMove(2, 0).toByteArray(Charsets.UTF_8),
                                Command.getPtzMove(2, 0).toByteArray(Charsets.UTF_8).size,
                                2000 * 1000L)
                        }
                        timeControl = System.currentTimeMillis()
                    }

                    // For a down stamp T observed at T+5 ms, the release is posted 1005 ms later.
                    // On release the stamp is 0, so the difference is positive, and the delay
                    // becomes 0 and the stop goes out at once.
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - it > 0) {
                        handler.postDelayed(runnable, if (it > 0) currentTimeMillis - it + 1000 else 0L)
                    } else {
                        // Reached only when the stamp is not earlier than the current time. It
                        // cancels any pending release.
                        handler.removeCallbacks(runnable)
                    }
                }
            }
        }
        viewModel.tvDefinition.observe(this){
            // Rebuilding is skipped until both the player and the surface exist, which also skips
            // the value delivered when the observer first attaches.
            if (::player.isInitialized && ::surface.isInitialized){
                resetPlayer()
            }
        }
        viewModel.isSaying.observe(this){
            if (it) {
                // When PermissionUtils.checkPermission2 returns false, the explanation dialog is
                // shown first; otherwise the system request is launched directly. Either way, talk
                // only starts from the launcher result.
                if (!PermissionUtils.checkPermission2(this,permissions)) {
                    showPermission()
                } else permissionLauncher.launch(permissions)
            }else{
                // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                // minimum width and height before being placed above the text.
                val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.icon_monitor_say)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                binding.tvSay.setCompoundDrawables(null, drawable, null, null)
                binding.tvSay.text = "对讲"
                binding.tvSay.setTextColor(Color.parseColor("#000000"))

                // Stops recording and the send service. The button label and icon are reset above
                // so the next tap reads as a start.
                speakAble(false)
            }
        }
        viewModel.isShowControl.observe(this) { it->
            if (it) {
                val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.icon_monitor_control_select)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                binding.tvControl.setCompoundDrawables(null, drawable, null, null)
                binding.tvControl.setTextColor(Color.parseColor("#FF8D0A"))

                binding.llControlMove.visibility = View.VISIBLE
                // The control pad and the event list share the same area; exactly one of them is
                // visible.
                binding.clsEvent.visibility = View.GONE
            } else {
                val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.icon_monitor_control)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                binding.tvControl.setCompoundDrawables(null, drawable, null, null)
                binding.tvControl.setTextColor(Color.parseColor("#000000"))
                binding.llControlMove.visibility = View.GONE
                binding.clsEvent.visibility = View.VISIBLE
            }
        }

        viewModel.isCloseVoice.observe(this){
            if (it){
                binding.ivVoice.setImageResource(R.drawable.icon_monitor_voice_close)
                if (::player.isInitialized)player.setVolume(0F,0F)
            }else{
                binding.ivVoice.setImageResource(R.drawable.icon_monitor_voice_open)
                // Unmuting reapplies a gain derived from the current STREAM_MUSIC volume, so
                // playback follows the system level instead of full gain.
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (::player.isInitialized) {
                    val gain = VolumeMonitor.gain(this, currentVolume)
                    player.setVolume(gain, gain)
                }
            }
        }

        viewModel.tvCalendar.observe(this){
            // Events are reloaded for a new date only for a device whose deviceInfo.isCsActive is
            // 1. The list is cleared first so rows from the old date do not linger.
            if (deviceInfo.isCsActive==1) {
                viewModel.monitorCloudEventItemData = ArrayList()
                viewModel.contentEvent = ""
                monitorEventAdapter.submitList(null)
                viewModel.getDeviceCloudEventList(deviceName, it?:"")
            }
        }

        viewModel.monitorCloudEventData.observe(this){
            if (it != null){
                monitorEventAdapter.submitList(it)
            }
            // Called on every emission, including null, so both the refresh and the load-more
            // indicators always stop.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModelSetting.monitorDeviceModelData.observe(this){
            // Once the device model data arrives, its ipcVersion value is handed to the firmware
            // update check.
            if (it!=null)viewModel.getUpdateInfo(deviceName, FirmwareCheckResultHandler(this, it.ipcVersion?.value))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // The callback is registered before any service starts, so connection events from
        // startPlayer reach xP2PCallback.
        XP2P.setCallback(xP2PCallback)
        // Set before any keep-alive thread waits. A thread woken while this is false exits instead
        // of reconnecting.
        keepAliveThreadRunning = true

        viewModel.getDeviceCloudRecordDate(deviceName)

        viewModel.getP2pInfo(deviceName) { result ->
            val data = result?.data
            if (data != null) {
                deviceInfo = data
                // Route arguments overwrite the server copy, so the other screens receive the
                // names the caller passed in.
                deviceInfo.monitorNickname = monitorNickname
                deviceInfo.url = url
                deviceInfo.deviceType = deviceType
                deviceInfo.deviceName = deviceName

                secretId = data.secretId ?: ""
                secretKey = data.secretKey ?: ""
                xp2pInfo = data.p2pInfo ?: ""
                productID = data.productId ?: ""
                // For productId P1 and deviceName cam01, this gives id xinXunP1/cam01.
                id = "xinXun" + productID + "/" + deviceName
                deviceInfo.id = id

                // The recorder is bound to this id at 16000 Hz. It exists only after this point,
                // which is why speakAble calls it through ?.
                audioRecordUtil =  AudioRecordUtil(this@MonitorPreviewVideoActivity,id,16000)


                // For an offline device the failure text comes from isOnlineString and playback is
                // not attempted. The cloud event request below still runs.
                if (data.isOnline != 1) {
                    viewModel.state.setValue(VideoPreViewState.Failed)
                    binding.tvFailed.text = data.isOnlineString()
                } else {
                    startPlayer()
                }
                if (data.isCsActive==1) {
                    val tvCalendar = viewModel.tvCalendar.value
                    viewModel.getDeviceCloudEventList(deviceName, tvCalendar ?: "")
                }
            }else{
                viewModel.state.value = VideoPreViewState.Failed
                // A missing result or missing data falls back to the server message, or to a fixed
                // error text when there is none.
                binding.tvFailed.text = result?.msg?:"服务器错误，请联系客服反馈！"
            }
        }

        viewModelSetting.getDevicePhysicalModelData(deviceName)

    }
    /**
     * Keep-alive loop on its own thread. It blocks on keepPlayThreadLock until notified, either by
     * the disconnect event or by finishPlayer. It exits if keepAliveThreadRunning is false
     * when it wakes or after a retry loop; otherwise it restarts the P2P service.
     */
    fun keepPlayerPlay(id: String) {
        // Runs on a plain thread because it blocks in wait. Each wake-up either ends the thread or
        // performs one full reconnect.
        Thread {
            // A private lock that no one notifies, so wait(2000L) on it is simply a 2-second pause
            // between retries.
            val lock = Object()
            while (true) {
                synchronized(keepPlayThreadLock) { keepPlayThreadLock.wait() }
                if (!keepAliveThreadRunning) break
                // The service for this id is stopped before restarting, so no half-open session is
                // reused.
                XP2P.stopService(id)
                // 重连直到服务启动成功或保活线程停止
                while (XP2P.startService(this, id, productID, deviceName) != 0
                    || XP2P.setParamsForXp2pInfo(id, secretId, secretKey, xp2pInfo) != 0) {
                    // A failure at either step stops the service again before the pause, and the
                    // next attempt starts from scratch.
                    XP2P.stopService(id)
                    synchronized(lock) { lock.wait(2000L) }
                    // This break leaves only the retry loop. The outer loop then checks the
                    // flag again and exits.
                    if (!keepAliveThreadRunning) break
                    TAG
                }
                if (!keepAliveThreadRunning) break
                TAG
            }
        }.start()
    }

    fun resetPlayer() {
        // postValue allows this to be called off the main thread. The Loading view shows while the
        // new player prepares.
        viewModel.state.postValue(VideoPreViewState.Loading)
        // Only the two definition labels rebuild the player. Any other value leaves the current
        // player running.
        when (viewModel.tvDefinition.value) {
            "高清" -> {
                setPlayerUrl(Command.getVideoHightQualityUrlSuffix(0))
            }
            "标清" -> {
                setPlayerUrl(Command.getVideoStandardQualityUrlSuffix(0))
            }
        }
    }

    private fun setPlayerUrl(suffix: String?) {
        // The old player is released before a new one is made. Callers check
        // ::player.isInitialized first, because release on an uninitialised lateinit throws.
        player.release()
        player = IjkMediaPlayer()
        // This local refers to the new instance, so the listeners below act on this player even if
        // the field is replaced later.
        val player = this.player

        val pullUrl = urlPrefix + suffix
        player.reset()
        // A small analyze duration and probe size, with packet buffering off, shorten the time to
        // the first frame of the live stream.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 25600L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "threads", 1L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "sync-av-start", 0L)
        // These enable MediaCodec hardware decoding, with automatic rotation and handling of
        // resolution changes when the definition switches.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1L)
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1L)
        // Without a surface the player still prepares. Video has no target until one is set.
        if (::surface.isInitialized) {
            player.setSurface(surface)
        }

        player.dataSource = pullUrl
        player.prepareAsync()
        // On prepare the player is started and Playing is posted, which also reapplies mute in the
        // state observer.
        player.setOnPreparedListener {
            it.start()
            viewModel.state.postValue(VideoPreViewState.Playing)
        }
        player.setOnErrorListener { _, _, _ ->
            if (viewModel.state.value!=VideoPreViewState.Reconnecting) {
                viewModel.state.value = VideoPreViewState.Failed
                binding.tvFailed.text = "播放失败，请稍后再试！"
            }
            true
        }
    }


    fun startPlayer() {
        // Loading is set synchronously so the spinner shows before the connection work begins. The
        // work runs as startPlayerCoroutine launched in the activity's main scope.
        viewModel.state.setValue(VideoPreViewState.Loading)
        Thread{
            launch {
                startPlayerCoroutine(this@MonitorPreviewVideoActivity)
            }
        }.start()
    }

    private fun finishPlayer() {
        try {
            // connected is cleared first, so a permission result arriving during teardown will not
            // start talk.
            connected = false
            if (::player.isInitialized)player.release()
            speakAble(false)
            XP2P.stopService(id)
            XP2P.setCallback(null)

            // The flag is cleared before notify. The woken keep-alive thread reads it and exits
            // rather than restarting the service.
            keepAliveThreadRunning = false
            synchronized(keepPlayThreadLock) { keepPlayThreadLock.notify() }
        } catch (e: Exception) {
            TAG
        }
    }

    private val xP2PCallback = object : XP2PCallback {
        override fun onDeviceMsgArrived(id: String?, data: ByteArray?, len: Int): String = ""
        override fun xp2pEventNotify(id: String?, msg: String?, event: Int) {
            // Only events 1003 and 1004 are handled; every other event code is ignored.
            when (event) {
                // 连接断开，唤醒保活线程
                1003 -> {
                    // UI work is moved to the main dispatcher because the callback's thread is not
                    // assumed to be the main thread.
                    launch(Dispatchers.Main) { showReconnectingState() }
                    synchronized(keepPlayThreadLock) { keepPlayThreadLock.notify() }
                }

                // 连接就绪
                1004 -> {
                    launch(Dispatchers.Main) { markConnected() }
                    // Runs on IO because resolving the stream address uses blocking P2P calls
                    // keyed on the event's id. A null id skips it.
                    launch(Dispatchers.IO) { if (id != null) resolveHttpFlv(id) }
                }
            }
        }

        override fun avDataRecvHandle(id: String?, data: ByteArray?, len: Int) {
            TAG
        }

        override fun avDataCloseHandle(id: String?, msg: String?, errorCode: Int) {
            TAG
        }

        override fun commandRequest(id: String?, msg: String?) {
            TAG
        }

        override fun fail(msg: String?, errorCode: Int) {
            TAG
        }
    }


    /**
     * Cloud-storage prompt. Confirming opens the playback screen for this device and closes the
     * dialog.
     */
    private fun showOpenStorageServer() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)
                    binding.content.text = "开通云存储服务，将录像存入云端，安全便捷"
                    BaseUtils.setTopMargin(binding.linearLayout13, 0)
                    binding.btnCancel.text = "我知道了"
                    binding.btnSure.text = "立即开通"
                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnSure.setOnClickListener {
                        MonitorPlayBackActivity.startAction(deviceInfo)
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    private fun showPermission() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding =  DialogMonitorBinding.bind(v)
                    binding.ivIcon.setBackgroundResource(R.drawable.icon_monitor_voice_permission)
                    binding.content.text = "是否允许“示例APP”获取麦克风权限？"
                    binding.content.textSize = 16f
                    binding.btnCancel.text = "禁止"
                    binding.btnSure.text = "仅使用期间允许"
                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnSure.setOnClickListener {
                        permissionLauncher.launch(permissions)
                        // The flag is set after launch, but the result always arrives later, so
                        // the pause caused by the system dialog already sees it.
                        isPermissions = true
                        dialog.dismiss()
                    }
                }
            }).show()
    }

    /**
     * Offline notice with the cancel button hidden. Confirming launches the microphone permission
     * request and dismisses the dialog.
     */
    private fun showDeviceOffline() {
        CustomDialog.build().setMaskColor(Color.parseColor("#4D000000"))
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_monitor) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogMonitorBinding.bind(v)
                    binding.ivIcon.setBackgroundResource(R.drawable.icon_monitor_offline)
                    binding.tvTittle.text = "设备已离线"
                    binding.content.text = """
                        1．设备是否已通电；
                        2．设备连接的路由器是否正常运行；
                        3．设备与路由器是否距离过远、隔墙或有
                            其它遮挡物；
                        4．若修改了路由器的名称或密码，请重置设
                            备并重新配网。
                        """.trimIndent()
                    binding.btnCancel.visibility = View.GONE
                    binding.view2.visibility = View.VISIBLE
                    binding.btnSure.text = "我知道了"
                    binding.btnCancel.setOnClickListener { dialog.dismiss() }
                    binding.btnSure.setOnClickListener {
                        permissionLauncher.launch(permissions)
                        dialog.dismiss()
                    }
                }
            }).show()
    }


    private var audioRecordUtil: AudioRecordUtil?=null
    /**
     * Starts or stops two-way talk. Starting shows a wait dialog, opens the send service, starts
     * recording and, after 1000 ms, shows the speaking state. Stopping stops the recorder and the
     * send service.
     */
    private fun speakAble(able: Boolean) {
        try {
            if (able) {
                MWaitDialog.show()
                XP2P.runSendService(id, Command.getTwoWayRadio(0), true)
                audioRecordUtil?.start()
                // Handler(Looper.myLooper()!!) requires a calling thread with a Looper. The
                // callers here run on the main thread.
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        WaitDialog.dismiss()
                        launch(Dispatchers.Main){
                            showSpeakingState()
                        }
                    },
                    1000
                )
            } else {
                audioRecordUtil?.stop()
                XP2P.stopSendService(id, null)
            }
        } catch (e: Exception) {
            TAG
        }
    }



    private var isAgainComing = false
    override fun onPause() {
        super.onPause()
        // While a permission request is pending, the player and connection are kept alive across
        // the pause.
        if (isPermissions)return
        // Marks that teardown happened on pause. onStart clears it again.
        isAgainComing = true
        finishPlayer()
    }

    override fun onResume() {
        super.onResume()
        TAG
    }

    override fun onStart() {
        super.onStart()
        isAgainComing = false
    }


    private lateinit var monitorEventAdapter: MonitorEventAdapter
    /**
     * Date picker for the event list. It preselects the current tvCalendar date, limits the range
     * to January 2024 through today, and writes the chosen day back to tvCalendar, whose observer
     * reloads events.
     */
    private fun showCalendar() {
        BottomDialog.build().setStyle(MaterialStyle.style())
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_monitor_calendar) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: BottomDialog, v: View) {
                    val binding = DialogMonitorCalendarBinding.bind(v)
                    binding.llCancel.setOnClickListener { dialog.dismiss() }
                    binding.llLeft.setOnClickListener {
                        binding.calendar.scrollToPre()
                    }
                    binding.llRight.setOnClickListener {
                        binding.calendar.scrollToNext()
                    }
                    // The cast requires tvCalendar to hold a yyyy-MM-dd string. A null value makes
                    // it throw.
                    val tvCalendar = viewModel.tvCalendar.value as String
                    val dateConvert2 = parseDateFormat2(tvCalendar)
                    val year = dateConvert2.get(java.util.Calendar.YEAR)
                    // java.util.Calendar months start at 0 while the calendar view uses 1 to 12,
                    // hence the +1.
                    val month = dateConvert2.get(java.util.Calendar.MONTH) + 1
                    val day = dateConvert2.get(java.util.Calendar.DATE)
                    val calendarData = Calendar()
                    calendarData.year = year
                    calendarData.month = month
                    calendarData.day = day
                    // The same day is passed as both start and end, so the preselection is a
                    // single date.
                    binding.calendar.setSelectCalendarRange(calendarData, calendarData)

                    binding.calendar.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
                        override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
                        }

                        override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
                        }

                        override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
                            if (calendar == null) return
                            // Day 5 of month 3 of 2024 becomes "2024-03-05", the format
                            // parseDateFormat2 reads back.
                            viewModel.tvCalendar.value = String.format("%d-%02d-%02d", calendar.year, calendar.month, calendar.day)
                            dialog.dismiss()
                        }
                    })
                    binding.calendar.setOnMonthChangeListener { year, month ->
                        binding.tvYearMonth.text = "${year}年${month}月"
                        val curYear1 = binding.calendar.curYear
                        val curMonth1 = binding.calendar.curMonth
                        // The current month disables the right arrow and January 2024 disables the
                        // left one. Months in between enable both arrows.
                        if (curYear1 == year && curMonth1 == month) {
                            binding.ivLeft.setImageResource(R.drawable.icon_calendar_left)
                            binding.ivRight.setImageResource(R.drawable.icon_calendar_right_prohibit)
                        } else if (year == 2024 && month == 1) {
                            binding.ivLeft.setImageResource(R.drawable.icon_calendar_left_prohibit)
                            binding.ivRight.setImageResource(R.drawable.icon_calendar_right)
                        } else if ((curYear1 == year && curMonth1 > month) || curYear1 > year) {
                            binding.ivLeft.setImageResource(R.drawable.icon_calendar_left)
                            binding.ivRight.setImageResource(R.drawable.icon_calendar_right)
                        }
                        // Dates from dateString are marked on the month now shown.
                        binding.calendar.setSchemeDate(convertDate(viewModel.dateString.value))

                        WaitDialog.dismiss()
                    }
                    // The lower bound matches the January 2024 check in the month listener. Both
                    // must change together.
                    binding.calendar.setRange(
                        2024, 1, 1, binding.calendar.curYear, binding.calendar.curMonth, binding.calendar.curDay
                    )
                }
            }).show()
    }

    /**
     * Turns yyyy-MM-dd strings into the marker map setSchemeDate expects, keyed by each Calendar's
     * toString. Duplicate dates collapse into one entry, and a null list gives an empty map.
     */
    private fun convertDate(data: List<String?>?): MutableMap<String, Calendar> {
        val map: MutableMap<String, Calendar> = HashMap()
        data?.forEach {
            // A null element fails the !! and a malformed date throws in parse.
            val parseDateFormat2 = parseDateFormat2(it!!)
            map[getSchemeCalendar(parseDateFormat2.get(java.util.Calendar.YEAR), parseDateFormat2.get(java.util.Calendar.MONTH) + 1, parseDateFormat2.get(java.util.Calendar.DATE)).toString()] =
                getSchemeCalendar(parseDateFormat2.get(java.util.Calendar.YEAR), parseDateFormat2.get(java.util.Calendar.MONTH) + 1, parseDateFormat2.get(java.util.Calendar.DATE))
        }
        return map
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * A system volume of 0 marks the audio as muted. The stream volume is passed to the
     * player as a 0..1 gain.
     */
    override fun onVolumeChanged(volume: Int) {
        viewModel.isCloseVoice.value = volume == 0
        // Before a player exists only the mute flag changes. The isCloseVoice observer also runs
        // from the line above and sets the volume first.
        if (::player.isInitialized) {
            val gain = VolumeMonitor.gain(this, volume)
            player.setVolume(gain, gain)
        }
    }
    /**
     * Assigned in initViews. The isSaying observer and both dialogs launch it, so it must be
     * registered before any of them runs.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>


    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): java.util.Calendar {
        // Uses the default locale and time zone. "2024-03-05" gives YEAR 2024, MONTH 2 and DATE 5.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        // Text that does not match the pattern makes parse throw ParseException.
        val date = formatter.parse(s)
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * Queries the device status over P2P and returns the first entry's status code, or -1 when the
     * reply is empty or the array has no entries.
     */
    private fun getDeviceStatus(id: String): Int {
        val deviceStatus = "action=inner_define&channel=0&cmd=get_device_st&type=live&quality=standard"
        val deviceStatusByte = deviceStatus.toByteArray(Charsets.UTF_8)
        // postCommandRequestSync blocks until a reply or timeout, so this must not run on the main
        // thread. The toasts below are posted with runOnUiThread for that reason.
        val postCommandRequestSync = XP2P.postCommandRequestSync(id, deviceStatusByte, deviceStatusByte.size, 2000 * 1000L)
        if (!TextUtils.isEmpty(postCommandRequestSync)) {
            val deviceStatuses = JSON.parseArray(postCommandRequestSync, DeviceStatus::class.java)
            if (deviceStatuses.isNotEmpty()) {
                runOnUiThread {
                    // Codes 1 and 404 to 407 each show a toast with the raw reply. Other codes
                    // show nothing but are still returned.
                    when (deviceStatuses[0].status) {
                        1 -> ToastUtils.showLongToast("设备状态异常, 拒绝请求: $postCommandRequestSync")
                        404 -> ToastUtils.showLongToast("设备状态异常, error request message: $postCommandRequestSync")
                        405 -> ToastUtils.showLongToast("设备状态异常, connect number too many: $postCommandRequestSync")
                        406 -> ToastUtils.showLongToast("设备状态异常, current command don't support: $postCommandRequestSync")
                        407 -> ToastUtils.showLongToast("设备状态异常, device process error: $postCommandRequestSync")
                    }
                }
                return deviceStatuses[0].status
            } else {
                runOnUiThread {
                    ToastUtils.showLongToast("获取设备状态失败")
                }
            }
        }
        return -1
    }

    private val LONG_PRESS_TIME = 1000L
    /**
     * Maps a touch to area 1 to 4 by quadrant and a diagonal test. In a 200 by 200 view, (60,20)
     * and (150,30) give 1, (190,60) gives 2, (60,190) gives 3, (30,150) gives 4, and a point on a
     * midline such as (100,30) gives 0, which highlights nothing and sends no move.
     */
    private fun getArea(x: Float, y: Float, width: Int, height: Int): Int {
        var position = 0
        // width / 2 and height / 2 are integer divisions compared against float coordinates. Each
        // branch below handles one quadrant.
        when (width / 2 > x && height / 2 > y) {
            true -> if (x > y) {
                position = 1
            } else position = 4
            false->
                when (x > width / 2 && height / 2 > y) {
                    true -> if (width - x > y) {
                        position = 1
                    } else position = 2
                    false -> when (width / 2 > x && y > height / 2) {
                        true -> if (width - y > x) {
                            position = 4
                        } else position = 3
                        false -> if (x > width / 2 && y > height / 2) {
                            position = 3
                            if (x > y) {
                                position = 2
                            }
                        }
                    }
                }
        }
        return position
    }

    /**
     * Switches between full-screen landscape and the portrait layout by toggling the title bars,
     * the landscape pad and the bottom controls, then resizing the video container.
     */
    private fun switchOrientation(isOrientation: Boolean) {
        val layoutParams = binding.constraintLayout5.layoutParams as ConstraintLayout.LayoutParams
        val controlVisibility: Int
        val videoSize: Int
        val screenOrientation: Int
        if (isOrientation) {
            controlVisibility = View.GONE
            // -1 is MATCH_PARENT, filling the screen in landscape. 0 is MATCH_CONSTRAINT, so in
            // portrait the layout's constraints size the video.
            videoSize = -1
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.llTitleBar.visibility = View.VISIBLE
            binding.clControlAll.visibility = View.VISIBLE
            binding.cslVideoBar.setPadding(BaseUtils.dp2px(12),BaseUtils.dp2px(12),BaseUtils.dp2px(12),BaseUtils.dp2px(12))
        } else {
            controlVisibility = View.VISIBLE
            videoSize = 0
            // UNSPECIFIED releases the forced landscape and lets the system choose the orientation
            // again.
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.llTitleBar.visibility = View.GONE
            binding.clControlAll.visibility = View.GONE
            binding.cslVideoBar.setPadding(BaseUtils.dp2px(0),BaseUtils.dp2px(0),BaseUtils.dp2px(0),BaseUtils.dp2px(0))
        }
        requestedOrientation = screenOrientation
        binding.llControl.visibility = controlVisibility
        binding.tbView.visibility = controlVisibility

        layoutParams.height = videoSize
        layoutParams.width = videoSize
        // The params are assigned back so the view is laid out again with the new size.
        binding.constraintLayout5.layoutParams = layoutParams
    }

    companion object {
        fun startAction(deviceName:String,deviceType: String,monitorNickname:String,url:String) {
            ARouter.getInstance().build("/app/MonitorPreviewVideo")
                .withString("deviceName", deviceName)
                .withString("deviceType", deviceType)
                .withString("url", url)
                .withString("monitorNickname", monitorNickname)
                .navigation()
        }
    }

}
