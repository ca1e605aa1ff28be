/*
 * Plays a device's cloud recordings and events for a chosen day, using an IjkMediaPlayer that
 * draws onto a VideoPlayerView surface. All data comes through the activity-scoped
 * MonitorPlayBackVM. Changing the day string triggers a record fetch; the record result fills the
 * video grid and then triggers an event fetch; the event result may start the first item on its
 * own. Clicks on either list call playVideo, which gets a playable address in a coroutine and
 * passes it to setPlayerUrl. Player callbacks then set the shared stateCloud value, whose observer
 * switches overlays and list highlights, while a self-reposting one-second Runnable keeps the seek
 * bar in step.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import android.annotation.SuppressLint
import android.content.Context.AUDIO_SERVICE
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.cloud.MonitorCloudPlanDetailActivity
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM.VideoHistoryState
import com.mitano.m2m.adapter.MonitorCloudVideoHistoryListAdapter
import com.mitano.m2m.adapter.MonitorEventAdapter
import com.mitano.m2m.adapter.MonitorEventHeadAdapter
import com.mitano.m2m.databinding.DialogMonitorCalendarBinding
import com.mitano.m2m.databinding.FragmentCloudStorageBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.CloudServeData
import com.mitano.m2m.net.data.MonitorCloudEventHeadData
import com.mitano.m2m.net.data.MonitorCloudEventListData
import com.mitano.m2m.net.data.MonitorVideoListData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.VolumeMonitor
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

import java.text.ParseException
import java.text.SimpleDateFormat

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Runs coroutines on MainScope, so code after each suspend call in playVideo resumes on the main
 * thread and may touch views; the scope is cancelled in onDestroy. Also receives system volume
 * changes through VolumeMonitor.VolumeListener.
 */
class CloudStorageFragment : BaseFragment(), CoroutineScope by MainScope(),
    VolumeMonitor.VolumeListener {
    /**
     * True while the fullscreen landscape layout is active; the zoom and back buttons toggle it
     * and pass it to switchOrientation.
     */
    private var isOrientation = false
    /**
     * Bound to the looper of the thread that constructs the fragment; the progress ticker is
     * posted to and removed from this handler, so every post and removeCallbacks targets the same
     * queue.
     */
    val handler = Handler(Looper.myLooper()!!)
    lateinit var binding: FragmentCloudStorageBinding
    /**
     * Adapter position of the event or recording being played, or -1 for none. Click handlers set
     * one and reset the other to -1, so at most one list is highlighted; the stateCloud observer
     * pushes these values to the adapters.
     */
    var currentEventPosition: Int = -1
    var currentVideoPosition: Int = -1

    /**
     * Replaced by a new instance on every setPlayerUrl call; null until the first playback.
     */
    private var player: IjkMediaPlayer? = null
    /**
     * Wraps the preview's SurfaceTexture once it becomes available; setPlayerUrl attaches it only
     * if it has been assigned.
     */
    lateinit var surface: Surface

    private var volumeChangeObserver: VolumeMonitor? = null

    /**
     * Progress ticker created in initView; it reposts itself every second until it is removed from
     * handler.
     */
    private lateinit var processBarHandler: Runnable

    lateinit var viewModel: MonitorPlayBackVM

    private lateinit var monitorEventHeadAdapter: MonitorEventHeadAdapter
    private lateinit var monitorEventAdapter: MonitorEventAdapter
    private lateinit var monitorCloudVideoHistoryListAdapter: MonitorCloudVideoHistoryListAdapter

    /**
     * Connects the view model's LiveData to this view. It must run after initView, because most
     * handlers use the adapters created in initRecyclerView without an isInitialized check.
     */
    private fun addObserver() {
        // Maps the playback state to one visible overlay: loading text, the control bar, the
        // failure panel or the play button; Waiting shows none of them.
        viewModel.stateCloud.observe(viewLifecycleOwner) {
            when (it) {
                VideoHistoryState.Loading -> {
                    binding.tvLoading.isGone = false
                    binding.ivPlay.isGone = true
                    binding.cslVideoBar.isGone = true
                    binding.llFailed.isGone = true
                    monitorEventAdapter.setCurPosition(currentEventPosition)
                    monitorCloudVideoHistoryListAdapter.setCurPosition(currentVideoPosition)
                }

                VideoHistoryState.Waiting -> {
                    binding.ivPlay.isGone = true
                    binding.cslVideoBar.isGone = true
                    binding.tvLoading.isGone = true
                    binding.llFailed.isGone = true
                    // Waiting is set by onPause; it forgets which item was playing so that no list
                    // keeps a highlight.
                    currentEventPosition = -1
                    currentVideoPosition = -1
                    if (this::monitorEventAdapter.isInitialized)
                        monitorEventAdapter.setCurPosition(currentEventPosition)
                    if (this::monitorCloudVideoHistoryListAdapter.isInitialized)
                        monitorCloudVideoHistoryListAdapter.setCurPosition(currentVideoPosition)
                }

                VideoHistoryState.Playing -> {
                    binding.ivPlay.isGone = true
                    binding.cslVideoBar.isGone = false
                    binding.tvLoading.isGone = true
                    binding.llFailed.isGone = true
                    monitorEventAdapter.setCurPosition(currentEventPosition)
                    monitorCloudVideoHistoryListAdapter.setCurPosition(currentVideoPosition)
                }

                // Failed leaves the list highlights as they were.
                VideoHistoryState.Failed -> {
                    binding.ivPlay.isGone = true
                    binding.cslVideoBar.isGone = true
                    binding.tvLoading.isGone = true
                    binding.llFailed.isGone = false
                }

                // Pause clears the highlights in the adapters but keeps currentEventPosition and
                // currentVideoPosition, so pressing play returns to Playing and restores the same
                // highlight.
                VideoHistoryState.Pause -> {
                    binding.ivPlay.isGone = false
                    binding.cslVideoBar.isGone = true
                    binding.tvLoading.isGone = true
                    binding.llFailed.isGone = true
                    if (this::monitorEventAdapter.isInitialized)
                        monitorEventAdapter.setCurPosition(-1)
                    if (this::monitorCloudVideoHistoryListAdapter.isInitialized)
                        monitorCloudVideoHistoryListAdapter.setCurPosition(-1)
                }
            }
        }

        // Applies the mute state to the live player. Muted sets both channels to 0; unmuted
        // converts the current music-stream level into a gain through VolumeMonitor.gain.
        viewModel.isCloseVoice.observe(viewLifecycleOwner) {

            if (it) {
                binding.ivVoice.setImageResource(R.mipmap.ic_cloud_sound_disable)
                if (player != null) {
                    player!!.setVolume(0f, 0f)
                }
            } else {
                binding.ivVoice.setImageResource(R.mipmap.ic_cloud_sound)
                val mAudioManager =
                    context?.getSystemService(AUDIO_SERVICE) as AudioManager
                val volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (player != null) {
                    val gain = VolumeMonitor.gain(context, volume)
                    player!!.setVolume(gain, gain)
                }
            }
        }
        // Chooses which list is shown: 0 shows the event list inside the refresh layout, while
        // null or any other value shows the recording grid.
        viewModel.type.observe(viewLifecycleOwner) {
            Log.i(TAG, "addObserver: $it")
            if (it == null) {
                binding.vEvent.isGone = true
                binding.vVideo.isGone = false
                binding.refreshLayout.isGone = true
                binding.recyclerView.isGone = false
            } else {
                if (it == 0) {
                    binding.vEvent.isGone = false
                    binding.vVideo.isGone = true
                    binding.refreshLayout.isGone = false
                    binding.recyclerView.isGone = true
                } else {
                    binding.vEvent.isGone = true
                    binding.vVideo.isGone = false
                    binding.refreshLayout.isGone = true
                    binding.recyclerView.isGone = false

                }
            }

        }

        // A new day string empties the recording grid and requests that day's records; the result
        // arrives through monitorCloudVideoData below. Nothing is requested when device info or
        // its name is missing.
        viewModel.tvCloudCalendar.observe(viewLifecycleOwner) { time ->

            monitorCloudVideoHistoryListAdapter.submitList(null)

            viewModel.deviceInfo.value?.let {
                it.deviceName?.let { deviceName ->
                    viewModel.getDeviceCloudRecord(deviceName, time ?: "")
                }
            }

        }

        // Each record result rebuilds the grid and then starts the event fetch, so a day change
        // loads records first and events second.
        viewModel.monitorCloudVideoData.observe(viewLifecycleOwner) {
            it?.let {
                val list = ArrayList<MonitorVideoListData.MonitorVideoData>()
                it.timeList?.forEach { time ->
                    list.add(
                        MonitorVideoListData.MonitorVideoData(
                            time.startTime,
                            time.endTime
                        )
                    )
                }
                // Reversed so the last entry of timeList appears first: ranges A, B, C are shown
                // as C, B, A.
                list.reverse()
                monitorCloudVideoHistoryListAdapter.submitList(list)

            }
            /**
             * 清理事件列表信息
             */
            viewModel.monitorCloudEventItemData = arrayListOf()
            // contentEvent is reset here, and again in onRefresh, before a fresh event request
            // starts from scratch.
            viewModel.contentEvent = ""
            monitorEventAdapter.submitList(null)

            /**
             * 刷新云事件列表
             */
            viewModel.deviceInfo.value?.let { d ->
                d.deviceName?.let {
                    viewModel.getDeviceCloudEventList(
                        it, viewModel.tvCloudCalendar.value ?: ""
                    )
                }
            }
        }

        // Shows the event page and, when nothing has been played yet, starts one item on its own.
        viewModel.monitorCloudEventData.observe(viewLifecycleOwner) {
            it?.let {
                Log.i(TAG, "addObserver: $it")
                monitorEventAdapter.submitList(it)
            }
            Log.i(TAG, "addObserver: ${viewModel.playUrl}")
            Log.i(TAG, "addObserver: ${binding.refreshLayout.isLoading}")
            Log.i(TAG, "addObserver: ${binding.refreshLayout.isRefreshing}")
            // 尚未播放且列表不在刷新/加载时，自动播放第一项
            if (viewModel.playUrl == "") {
                if (!binding.refreshLayout.isRefreshing) {
                    if (!binding.refreshLayout.isLoading) {
                        // Recordings take priority over events. A recording is started only while
                        // the state is Waiting, whereas the first event starts without that check.
                        // Nothing starts while the refresh layout is refreshing or loading.
                        if (monitorCloudVideoHistoryListAdapter.items.isNotEmpty()) {
                            viewModel.type.value = 1
                            if (viewModel.stateCloud.value == VideoHistoryState.Waiting) {
                                // Goes through btnClick so that currentVideoPosition becomes 0 and
                                // the first grid cell is highlighted.
                                monitorCloudVideoHistoryListAdapter.getItem(0)?.let { firstVideo ->
                                    OnClickVideoHistoryList().btnClick(firstVideo, 0)
                                }
                            }
                        } else if (monitorEventAdapter.items.isNotEmpty()) {
                            viewModel.type.value = 0
                            // Calls playVideo directly, so currentEventPosition keeps whatever
                            // value it had before.
                            monitorEventAdapter.getItem(0)?.let { firstEvent ->
                                playVideo(
                                    viewModel.monitorEventCloudUrl,
                                    firstEvent.startTime ?: 0L,
                                    firstEvent.endTime ?: 0L
                                )
                            }
                        }
                    }
                }
            }
        }

        // The header appears only when the head data reports status 1, and it is submitted as a
        // one-item list. Other statuses leave whatever the header adapter already shows.
        viewModel.monitorCloudEventHeadData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.status != null)
                    if (it.status == 1)
                        monitorEventHeadAdapter.submitList(
                            arrayListOf<MonitorCloudEventHeadData>().apply { add(it) }
                        )
            }
        }

    }

    /**
     * Builds the scheme map the calendar uses to mark days that have recordings. Each string must
     * be yyyy-MM-dd. java.util.Calendar counts months from 0, so a parsed month index 2 becomes
     * month 3 for the calendar view. Keys come from the calendar's toString, so repeated days
     * collapse into one entry, and a null list yields an empty map.
     */
    private fun convertDate(data: List<String>?): Map<String, Calendar> {
        val map = HashMap<String, Calendar>()
        data?.forEach {
            val parseDate = parseDateFormat2(it)
            map[getSchemeCalendar(
                parseDate.get(java.util.Calendar.YEAR),
                parseDate.get(java.util.Calendar.MONTH) + 1,
                parseDate.get(java.util.Calendar.DAY_OF_MONTH)
            ).toString()] = getSchemeCalendar(
                parseDate.get(java.util.Calendar.YEAR),
                parseDate.get(java.util.Calendar.MONTH) + 1,
                parseDate.get(java.util.Calendar.DAY_OF_MONTH)
            )
        }
        return map
    }

    /**
     * Creates a bare calendar-view day with a 1-based month and no scheme text or colour.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Sets up bindings, player controls, volume tracking and both lists; onViewCreated calls it
     * before addObserver.
     */
    private fun initView() {
        // 绑定生命周期
        binding.lifecycleOwner = this
        // 获取ViewModel
        viewModel = ViewModelProvider(requireActivity())[MonitorPlayBackVM::class.java]
        // 绑定ViewModel
        binding.vm = viewModel
        // The view model is taken from the activity, so device info, the selected day and the
        // playback state are shared with everything else in that activity. The fullscreen title
        // shows the device's nickname.
        binding.llTitleBarText.text = viewModel.deviceInfo.value?.monitorNickname
        // 设置视频视图的 Surface 监听
        binding.vPreview.setVideoPlayerViewListener(object :
            VideoPlayerView.SurfaceListener {
            // Runs each time the preview gets a texture, including after a layout rebuild. If the
            // view model already holds a range and a URL, playback restarts with them on the new
            // surface.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture?) {
                if (surface != null) this@CloudStorageFragment.surface = Surface(surface)

                // All three must be set; a zero bound or an empty playUrl means there is nothing
                // to resume.
                if (viewModel.startAt != 0L && viewModel.endAt != 0L && viewModel.playUrl != "") {
                    playVideo(
                        viewModel.playUrl,
                        viewModel.startAt,
                        viewModel.endAt
                    )
                }
                Log.i(TAG, "onSurfaceTextureAvailable: ")
            }

            override fun onSurfaceTextureUpdated() {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?) {

            }
        })

        // 每秒刷新一次进度条和当前播放时间
        processBarHandler = Runnable {
            // currentPosition is in milliseconds, and integer division truncates it to whole
            // seconds, so 12600 ms gives progress 12.
            val progress = (player!!.currentPosition / 1000).toInt()
            binding.progressbar.progress = progress
            Log.i(
                "CloudStorageFragment",
                "${player!!.currentPosition}: ${player!!.duration}: ${progress}"
            )
            // The label rounds instead of truncating, so the same 12600 ms shows 13 seconds.
            binding.tvProStartTime.text = BaseUtils.secondsToTimeFormat(
                (player!!.currentPosition.toDouble() / 1000).roundToInt().toLong()
            )
            // Reposting itself makes a once-per-second loop that runs until
            // handler.removeCallbacks is called with this Runnable.
            if (this::processBarHandler.isInitialized) handler.postDelayed(processBarHandler, 1000)
        }
        // The last position the user dragged to, in seconds; progress updates made by the ticker
        // are ignored so that they do not overwrite it.
        var seekToProcess = 0
        binding.progressbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i(TAG, "onProgressChanged: $progress --- $fromUser ----")
                if (fromUser)
                    seekToProcess = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops the ticker while dragging so it does not move the thumb under the user's
                // finger.
                handler.removeCallbacks(processBarHandler)
            }

            // Seek bar units are seconds and the player seeks in milliseconds, so dropping the
            // thumb at 30 seeks to 30000. The state shows Loading until the seek completes; only
            // then does the ticker restart and the state return to Playing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.i(TAG, "onStopTrackingTouch: $seekToProcess")
                val mp = player!!
                viewModel.stateCloud.value = VideoHistoryState.Loading
                mp.seekTo(seekToProcess.toLong() * 1000)
                mp.setOnSeekCompleteListener {
                    handler.post(processBarHandler)
                    viewModel.stateCloud.value = VideoHistoryState.Playing
                }
            }
        })
        // 设置播放按钮的点击事件
        binding.ivPlay.setOnClickListener {
            // 获取播放器实例
            val mp = player!!
            // Restarts the ticker that llPause and the completion listener stop.
            handler.post(processBarHandler)
            // 播放视频
            viewModel.stateCloud.value = VideoHistoryState.Playing
            mp.start()
        }
        // 设置暂停按钮的点击事件
        binding.llPause.setOnClickListener {
            // 获取播放器实例
            val mp = player!!
            handler.removeCallbacks(processBarHandler)
            // 暂停视频
            viewModel.stateCloud.value = VideoHistoryState.Pause
            mp.pause()
        }
        // 设置旋转方向按钮的点击事件
        binding.llZoom.setOnClickListener {
            // 切换屏幕旋转方向
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }
        // 设置左侧按钮的点击事件
        binding.ivLeft.setOnClickListener {
            // 切换屏幕旋转方向
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }
        // 设置音量按钮的点击事件
        binding.llVoice.setOnClickListener {
            // 切换静音状态
            viewModel.isCloseVoice.value = !viewModel.isCloseVoice.value!!
        }
        // 设置事件按钮的点击事件
        binding.llEvent.setOnClickListener {
            // 切换到事件列表
            viewModel.type.value = 0
        }
        // 设置视频按钮的点击事件
        binding.llVideo.setOnClickListener {
            // 切换到录像列表
            viewModel.type.value = 1
        }
        // 设置日历按钮的点击事件
        binding.llCalendar.setOnClickListener {
            // 显示时间选择器
            showCalendar()
        }
        // The title bar belongs only to the fullscreen layout, so it starts hidden in portrait.
        if (!isOrientation) {
            binding.llTitleBar.isGone = true
        }
        // Unregisters any monitor left from a previous view before creating a new one, so only one
        // receiver reports volume changes to this fragment.
        volumeChangeObserver?.unregisterReceiver()
        volumeChangeObserver = VolumeMonitor(context).also { it.setVolumeChangeListener(this) }
        // 注册音量变化广播
        volumeChangeObserver?.registerReceiver()
        // 初始化当前静音状态
        viewModel.isCloseVoice.value = volumeChangeObserver?.volume == 0

        // Runs last in initView; addObserver, which is called next, depends on the adapters
        // created here.
        initRecyclerView()

    }

    /**
     * Builds both lists. The same header adapter is placed in front of the recording grid and the
     * event list, so a header item submitted once shows in whichever list is visible.
     */
    private fun initRecyclerView() {
        // 初始化头
        monitorEventHeadAdapter = MonitorEventHeadAdapter()
        // 初始化回放列表
        val onClickVideoHistoryList = OnClickVideoHistoryList()
        monitorCloudVideoHistoryListAdapter = MonitorCloudVideoHistoryListAdapter(
            click = onClickVideoHistoryList
        )
        // 启用空视图
        monitorCloudVideoHistoryListAdapter.isStateViewEnable = true
        monitorCloudVideoHistoryListAdapter.stateView =
            View.inflate(context, R.layout.empty_monitor_history, null)
        QuickAdapterHelper.Builder(monitorCloudVideoHistoryListAdapter).build().let {
            binding.recyclerView.adapter = it.addBeforeAdapter(monitorEventHeadAdapter).adapter
        }
        // Two columns, and every position, including the header, takes one cell.
        binding.recyclerView.layoutManager = QuickGridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 1
            }
        }
        // 初始化事件列表
        monitorEventAdapter = MonitorEventAdapter()
        binding.recyclerView2.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        QuickAdapterHelper.Builder(monitorEventAdapter).build().let {
            binding.recyclerView2.adapter = it.addBeforeAdapter(monitorEventHeadAdapter).adapter
        }
        // 启用空视图
        monitorEventAdapter.isStateViewEnable = true
        monitorEventAdapter.stateView =
            View.inflate(context, R.layout.empty_monitor_event, null)
        // position comes from the event adapter's own list. Starting an event clears the recording
        // highlight by setting currentVideoPosition to -1.
        monitorEventAdapter.setOnItemClickListener { adapter, _, position ->
            currentEventPosition = position
            currentVideoPosition = -1
            val item =
                adapter.getItem(position) as MonitorCloudEventListData?
            if (item != null) {
                // Events play from the shared monitorEventCloudUrl, using the event's own start
                // and end; a missing time is sent as 0.
                playVideo(
                    viewModel.monitorEventCloudUrl,
                    item.startTime ?: 0,
                    item.endTime ?: 0,
                )
            }
        }
        // 点击头开通云服务
        monitorEventHeadAdapter.setOnItemClickListener { _, _, _ ->
            CloudServeData().apply {
                // Tapping the header opens the plan detail screen with this device's name,
                // nickname and image, flagged as opening cloud service.
                this.isOpenCloudServe = true
                this.deviceName = viewModel.deviceInfo.value?.deviceName
                this.name = viewModel.deviceInfo.value?.monitorNickname
                this.imgUrl = viewModel.deviceInfo.value?.url
            }.let { cloudServeData ->
                MonitorCloudPlanDetailActivity.startAction(cloudServeData)
            }
        }
        // 下拉刷新与上拉加载
        binding.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                // Load-more asks for more of the same day's event list without the refresh flag,
                // and its callback stops the footer animation. When device info or its name is
                // missing, nothing is requested and the animation is not finished here.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    Log.i(TAG, "onLoadMore: ")
                    viewModel.deviceInfo.value?.let {
                        it.deviceName?.let { deviceName ->
                            viewModel.getDeviceCloudEventList(
                                deviceName,
                                viewModel.tvCloudCalendar.value ?: ""
                            ) {
                                binding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }

                // Refresh clears contentEvent and passes true, then stops the header animation
                // when the request calls back. As with load-more, a missing device name skips both
                // the request and finishRefresh.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.deviceInfo.value?.let {
                        it.deviceName?.let { deviceName ->
                            viewModel.contentEvent = ""
                            viewModel.getDeviceCloudEventList(
                                deviceName,
                                viewModel.tvCloudCalendar.value ?: "",
                                true
                            ) {
                                binding.refreshLayout.finishRefresh()
                            }
                        }
                    }
                }
            }
        )

    }

    /**
     * Requests the dates that have cloud records for the device; this is the first fetch made when
     * the view is created.
     */
    private fun loadData() {
        viewModel.deviceInfo.value?.let {
            it.deviceName?.let { deviceName ->
                viewModel.getDeviceCloudRecordDate(deviceName)
            }
        }
    }

    /**
     * 播放云录像函数
     */
    private fun playVideo(url: String, startTime: Long, endTime: Long) {
        // Before the coroutine asks the view model for the playable address, mute is resynced with
        // the current volume, the ticker is stopped and the state is set to Loading.
        Log.i("CloudStorageFragment", "startTime $startTime endTime $endTime")
        viewModel.isCloseVoice.value = volumeChangeObserver?.volume == 0
        handler.removeCallbacks(processBarHandler)
        viewModel.stateCloud.value = VideoHistoryState.Loading
        // Runs on the main dispatcher of MainScope; cancel() in onDestroy abandons a request that
        // is still in flight.
        launch {
            // Appends the epoch bounds as query parameters: a base with bounds 100 and 700 becomes
            // base?&starttime_epoch=100&endtime_epoch=700.
            val url =
                "$url?&starttime_epoch=$startTime&endtime_epoch=$endTime"
            val videoUrl = viewModel.postDeviceCloudVideoUrl(url)
            // 播放视频
            Log.i(TAG, "playVideo: $videoUrl")
            // onPause set Waiting while the request was pending: no player is started in the background.
            if (viewModel.stateCloud.value == VideoHistoryState.Waiting) return@launch
            setPlayerUrl(videoUrl)
            // Provisional bar range taken from the requested bounds and treated as seconds: bounds
            // 100 and 700 give max 600. The prepared listener later replaces it with the stream's
            // real duration.
            val max = endTime - startTime
            binding.progressbar.max = max.toInt()
            binding.tvSeekBarMax.text =
                BaseUtils.secondsToTimeFormat(endTime - startTime)
        }
    }

    /**
     * Releases any previous player and builds a fresh one for url. Preparation is asynchronous,
     * and the listeners below set stateCloud from there.
     */
    private fun setPlayerUrl(url: String) {
        if (player != null) {
            player!!.release()
        }
        player = IjkMediaPlayer()
        val mp = player!!
        mp.reset()
        // These options control probing, buffering, hardware decoding and seek behaviour; they are
        // set on the new instance before its data source is assigned.
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 2560 * 10L)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "threads", 1)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "sync-av-start", 0)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1)
        mp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
        // The surface is attached only if the preview has already delivered one.
        if (this::surface.isInitialized)
            mp.setSurface(surface)
        mp.dataSource = url
        mp.prepareAsync()
        // 设置媒体播放器的监听器
        mp.setOnCompletionListener { // 清除进度条的回调
            handler.removeCallbacks(processBarHandler)
            // Reaching the end shows the play button, whose handler calls start on this same
            // player.
            viewModel.stateCloud.value = VideoHistoryState.Pause
        }
        mp.setOnPreparedListener { // 播放视频
            Log.i(TAG, "setPlayerUrl: ${it.duration}")
            // duration is in milliseconds: 125400 ms becomes 125 seconds, which replaces the bar
            // range set in playVideo.
            val duration =
                it.duration / 1000
            binding.progressbar.max = duration.toInt()
            binding.tvSeekBarMax.text =
                BaseUtils.secondsToTimeFormat(duration)
            handler.post(processBarHandler)
            viewModel.stateCloud.value = VideoHistoryState.Playing
            it.start()
        }
        // Returning true marks the error as handled; the failure panel and its message replace the
        // video.
        mp.setOnErrorListener { mediaPlayer, what, extra ->
            Log.i(TAG, "setPlayerUrl: $what --- $mediaPlayer --- $extra")
            viewModel.stateCloud.value = VideoHistoryState.Failed
            binding.tvFailed.text = "播放失败，请稍后再试！"
            true
        }
    }

    /**
     * 显示时间选择器的函数
     */
    private fun showCalendar() {
        // Shows a month calendar in a bottom sheet for picking the day. Selecting a day writes
        // tvCloudCalendar, which runs the record and event fetch again.
        BottomDialog.build()
            .setStyle(MaterialStyle.style())
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_monitor_calendar) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val binding = DialogMonitorCalendarBinding.bind(v)

                    binding.llCancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    binding.llLeft.setOnClickListener {
                        binding.calendar.scrollToPre()
                    }
                    binding.llRight.setOnClickListener {
                        binding.calendar.scrollToNext()
                    }

                    // tvCloudCalendar must hold a yyyy-MM-dd string here; that day is preselected
                    // as a one-day range.
                    val parseDate2 = parseDateFormat2(viewModel.tvCloudCalendar.value!!)
                    val calendar = Calendar().apply {
                        year = parseDate2.get(java.util.Calendar.YEAR)
                        month = parseDate2.get(java.util.Calendar.MONTH) + 1
                        day = parseDate2.get(java.util.Calendar.DAY_OF_MONTH)
                    }
                    // 选中时间
                    binding.calendar.setSelectCalendarRange(
                        calendar,
                        calendar
                    )

                    binding.calendar.setOnCalendarRangeSelectListener(
                        object : CalendarView.OnCalendarRangeSelectListener {
                            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
                            }

                            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {
                            }

                            // The first day picked closes the dialog, so the start of the range
                            // alone decides the date. The format matches parseDateFormat2: month 3
                            // and day 5 give a string ending in -03-05.
                            override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
                                if (calendar == null) return
                                viewModel.tvCloudCalendar.value = String.format(
                                    "%d-%02d-%02d",
                                    calendar.year,
                                    calendar.month,
                                    calendar.day
                                )
                                dialog.dismiss()
                            }
                        }
                    )

                    // Runs when the visible month changes: it updates the title and the arrow
                    // icons, then marks the days that have recordings.
                    binding.calendar.setOnMonthChangeListener { year, month ->
                        binding.tvYearMonth.text = "${year}年${month}月"

                        // Pads single-digit months, so 3 becomes 03; yearMonth is only logged.
                        val paddedMonth =
                            if (month.toString().toInt() > 9) month.toString() else ("0" + month.toString())

                        val yearMonth =
                            year.toString() + paddedMonth

                        Log.i(TAG, "onBind: $yearMonth")
                        Log.i(
                            "CloudStorageFragment", "onBind: ${
                                binding.calendar.curYear
                            } ${
                                binding.calendar.curMonth
                            }"
                        )

                        val curYear = binding.calendar.curYear
                        val curMonth = binding.calendar.curMonth

                        // The arrow icons follow the position within the range. On the current
                        // month the right arrow is disabled, on the first month of the range the
                        // left arrow is disabled, and earlier months enable both.
                        if (curYear == year && curMonth == month) {
                            binding.ivLeft.setImageResource(R.mipmap.ic_cloud_left)
                            binding.ivRight.setImageResource(R.mipmap.ic_cloud_right_disabled)
                        } else {
                            // Matches the lower bound passed to setRange below.
                            if (year == 2024 && month == 1) {
                                binding.ivLeft.setImageResource(R.mipmap.ic_cloud_left_disabled)
                                binding.ivRight.setImageResource(R.mipmap.ic_cloud_right)
                            } else if ((curYear == year && curMonth > month) || curYear > year) {
                                binding.ivLeft.setImageResource(R.mipmap.ic_cloud_left)
                                binding.ivRight.setImageResource(R.mipmap.ic_cloud_right)
                            }
                        }

                        // Day marks come from viewModel.dateString, converted by convertDate.
                        binding.calendar.setSchemeDate(
                            convertDate(
                                viewModel.dateString.value
                            )
                        )


                        // Closes any wait dialog still showing once a month has been drawn.
                        WaitDialog.dismiss()
                    }
                    // Limits selection to days from a fixed first day up to today, so future days
                    // cannot be picked.
                    binding.calendar.setRange(
                        2024,
                        1,
                        1,
                        binding.calendar.curYear,
                        binding.calendar.curMonth,
                        binding.calendar.curDay
                    )
                }
            })
            .show()
    }

    /**
     * true switches to fullscreen landscape; false returns to the unspecified orientation. The
     * preview container either becomes match-parent in both directions or falls back to its
     * constraints, the event panel hides in fullscreen, and isSetViewVisibility publishes the
     * mode.
     */
    private fun switchOrientation(orientation: Boolean) {
        val layoutParams = binding.constraintLayout5.layoutParams as ConstraintLayout.LayoutParams
        // 12 dp of padding around the control bar in landscape.
        val px: Int = BaseUtils.dp2px(12)
        if (orientation) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.llTitleBar.isVisible = true
            binding.cslVideoBar.setPadding(px, px, px, px)
        } else {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.llTitleBar.isGone = true
            binding.cslVideoBar.setPadding(0, 0, 0, 0)
        }
        binding.clsEvent.isGone =
            orientation
        viewModel.isSetViewVisibility.value = orientation

        val dimens: Int = if (orientation) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        }

        layoutParams.height = dimens
        layoutParams.width = dimens

        binding.constraintLayout5.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCloudStorageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * cancel() ends MainScope, so a pending playVideo coroutine never reaches setPlayerUrl after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
        handler.removeCallbacks(processBarHandler)
        volumeChangeObserver?.unregisterReceiver()
        player?.release()
    }

    /**
     * Only active playback is stopped, and a paused or failed player is kept. Setting Waiting
     * makes a playVideo coroutine that resumes later return without starting a player.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.stateCloud.value == VideoHistoryState.Playing || viewModel.stateCloud.value == VideoHistoryState.Loading) {
            viewModel.stateCloud.value = VideoHistoryState.Waiting
            player?.release()
            handler.removeCallbacks(processBarHandler)
        }
    }

    /**
     * The order matters: initView creates the view model and adapters that addObserver uses, and
     * loadData sends the first request only after the observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化视图
        initView()
        // 添加数据观察者
        addObserver()
        // 加载云记录
        loadData()
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun parseDateFormat(s: String): java.util.Calendar {
        // Parses a full date-time string and throws ParseException when the text does not match
        // the pattern.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(s)
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat2(s: String): java.util.Calendar {
        // Parses a yyyy-MM-dd day into a java.util.Calendar set to midnight in the default time
        // zone; text that does not match throws ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(s)
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * Keeps the mute state in step with the system volume: a level of 0 shows muted, any other
     * level unmutes and sets the player's gain for that level.
     */
    override fun onVolumeChanged(volume: Int) {
        // 音量变化时同步静音状态和播放器音量
        viewModel.isCloseVoice.value = volume == 0
        if (player != null) {
            val gain = VolumeMonitor.gain(context, volume)
            player!!.setVolume(gain, gain)
        }
    }

    /**
     * Inner so its handlers can read and write the fragment's playback positions; the recording
     * adapter receives it as its click handler.
     */
    inner class OnClickVideoHistoryList {
        fun btnDownload(item: MonitorVideoListData.MonitorVideoData) {
            // Only logs the tap.
            Log.i(TAG, "btnDownload: ")
        }

        /**
         * Plays the tapped range from the record result's videoURL, or from an empty base when
         * none is loaded; start_time and end_time become the epoch bounds, and the other list's
         * highlight is cleared.
         */
        fun btnClick(item: MonitorVideoListData.MonitorVideoData, position: Int) {
            Log.i(TAG, "btnClick: $position")
            currentVideoPosition = position
            currentEventPosition = -1
            playVideo(
                viewModel.monitorCloudVideoData.value?.videoURL ?: "",
                item.start_time.toLong(),
                item.end_time.toLong()
            )
        }
    }
}
