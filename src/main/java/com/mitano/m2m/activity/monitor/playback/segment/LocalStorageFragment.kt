/*
 * Plays a device's stored recordings over an XP2P connection and downloads them. loadData
 * registers xP2PCallback and startPlayer starts the SDK service. The connection event sets
 * connected, fetches the HTTP-FLV proxy prefix and starts the keep-alive thread, and the connected
 * observer then asks for the selected day's segment list through sendCmd. Picking a segment calls
 * playVideo, which rebuilds the IjkMediaPlayer in setPlayerUrl; processBarHandler ticks the seek
 * bar, and the view model's state LiveData picks which overlay is shown. A date picked in the
 * calendar dialog reloads the list, download bytes are appended to out, and finishPlayer in
 * onDestroy stops all of it.
 */
package com.mitano.m2m.activity.monitor.playback.segment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.mitano.m2m.R
import com.mitano.m2m.activity.monitor.utils.Command
import com.mitano.m2m.activity.monitor.viewModel.MonitorPlayBackVM
import com.mitano.m2m.activity.monitor.viewModel.MonitorSettingVM
import com.mitano.m2m.adapter.MonitorVideoHistoryAdapter
import com.mitano.m2m.adapter.MonitorVideoHistoryListAdapter
import com.mitano.m2m.adapter.RecyclerViewSpacesItemDecoration
import com.mitano.m2m.databinding.DialogMonitorCalendarBinding
import com.mitano.m2m.databinding.FragmentLocalStorageBinding
import com.mitano.m2m.fragment.BaseFragment
import com.mitano.m2m.net.data.MonitorVideoHistoryData
import com.mitano.m2m.net.data.PlaybackFile
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.DataCleanManager
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.mitano.m2m.utils.VolumeMonitor
import com.mitano.m2m.utils.scalevideoplayer.VideoPlayerView
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.iot.video.link.util.audio.AudioRecordUtil
import com.tencent.xnet.XP2P
import com.tencent.xnet.XP2PCallback
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Holds one latch per device id. The keep-alive thread replaces it each round and the connection
 * event counts it down. It is declared at file level, so every instance of this fragment shares
 * it, and finishPlayer clears it.
 */
private val countDownLatchs: MutableMap<String, CountDownLatch> = ConcurrentHashMap()

/**
 * The keep-alive thread parks on this monitor. The connection-lost event and finishPlayer notify
 * it.
 */
private val keepPlayThreadLock = Object()

/**
 * The keep-alive thread reads this after each wake-up, and false makes it exit instead of
 * restarting the service. finishPlayer sets it to false before it notifies, so the woken thread
 * sees false.
 */
@Volatile
private var keepAliveThreadRunning = true

/**
 * Implements VolumeListener, so a change of the device volume updates the mute state and the
 * player's gain through onVolumeChanged.
 */
class LocalStorageFragment : BaseFragment(), CoroutineScope ,VolumeMonitor.VolumeListener{
    private val scope = MainScope()
    lateinit var binding: FragmentLocalStorageBinding
    lateinit var viewModel: MonitorPlayBackVM
    lateinit var viewModelSettingVM: MonitorSettingVM
    lateinit var player: IjkMediaPlayer
    lateinit var processBarHandler: Runnable
    /**
     * Bound to the looper of the thread that builds the fragment, and the !! throws if that thread
     * has none. It runs processBarHandler.
     */
    val handler = Handler(Looper.myLooper()!!)
    private var deviceName= ""
    private var productID= ""
    private var secretId= ""
    private var secretKey= ""
    private var xp2pInfo= ""
    var id= ""
    /**
     * Segment list of the selected day, which setVideoHistory replaces.
     */
    var playbacks: MutableList<PlaybackFile> = ArrayList()
    /**
     * Bounds in seconds of the segment last passed to playVideo. Both stay 0 until a segment has
     * been played, and the seek listener uses that to ignore drags.
     */
    private var keepStartTime = 0L
    private var keepEndTime = 0L
    var videoName = ""
    private var isOrientation = false
    /**
     * Proxy prefix from XP2P.delegateHttpFlv, set on the connection event. setPlayerUrl puts it
     * before every playback path, so it stays empty until the device has connected once.
     */
    @Volatile
    var urlPrefix = ""
    /**
     * Resume offset in milliseconds. Pause and seek set it, and completion resets it to 0.
     */
    var currentProgress = 0L
    /**
     * Raw month-query replies keyed by year plus two-digit month, for example 2024 and 3 give
     * "202403". A key found here lets the calendar's month listener skip the device request.
     */
    var dateDataSet: MutableMap<String,String> = HashMap()
    var monitorVideoHistoryAdapter = MonitorVideoHistoryAdapter()
    private var updateSeekBarAble = true
    lateinit var surface: Surface
    private var volumeChangeObserver: VolumeMonitor? = null

    /**
     * Set on completion and cleared on prepare. It tells the play button whether to restart the
     * segment or resume at currentProgress.
     */
    var isPlayFinish = false

    /**
     * Sends cmd to device id, waits for the answer and returns the reply text. It returns an empty
     * string when not connected or when the SDK returns null. It blocks, so the callers in this
     * class run it on Dispatchers.IO. connected must already hold a value, or the !! throws.
     */
    fun sendCmd(id:String , cmd:String):String{
        if(viewModel.connected.value!!) {
            val response = XP2P.postCommandRequestSync(id, cmd.toByteArray(), cmd.toByteArray().size, 2000000L)
            if (response != null) {
                return response
            }
        }
        return ""
    }



    private fun addObserver() {
        // Each state shows at most one of the loading text, play button, video bar and failure
        // panel, and Waiting shows none of them. Loading and Playing highlight currentPosition in
        // the segment list, Waiting and Pause clear the highlight with -1, and Failed leaves it as
        // it is.
        viewModel.state.observe(viewLifecycleOwner){
            when(it){
                MonitorPlayBackVM.VideoHistoryState.Loading -> {
                    binding.tvLoading.visibility = View.VISIBLE
                    binding.ivPlay.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                    // The list adapter exists only after showVideoHistory has shown a non-empty
                    // segment list.
                    if(this::monitorVideoHistoryListAdapter.isInitialized)
                        monitorVideoHistoryListAdapter.setCurPosition(currentPosition)
                }

                MonitorPlayBackVM.VideoHistoryState.Waiting -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                    if(this::monitorVideoHistoryListAdapter.isInitialized)
                        monitorVideoHistoryListAdapter.setCurPosition(-1)
                }

                MonitorPlayBackVM.VideoHistoryState.Playing -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.VISIBLE
                    binding.tvLoading.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                    if(this::monitorVideoHistoryListAdapter.isInitialized)
                        monitorVideoHistoryListAdapter.setCurPosition(currentPosition)
                }

                MonitorPlayBackVM.VideoHistoryState.Failed -> {
                    binding.ivPlay.visibility = View.GONE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.llFailed.visibility = View.VISIBLE
                }

                MonitorPlayBackVM.VideoHistoryState.Pause -> {
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                    if(this::monitorVideoHistoryListAdapter.isInitialized)
                        monitorVideoHistoryListAdapter.setCurPosition(-1)
                }

                else -> {}
            }
        }
        // Loads the day list when connected turns true, but only while monitorVideoHistoryAdapter
        // has no items, so a reconnect does not reload a filled list.
        viewModel.connected.observe(viewLifecycleOwner){
            if(!it!!)return@observe
            if(monitorVideoHistoryAdapter.items.isNotEmpty())return@observe
            launch(Dispatchers.IO) {
                // The day ends at 23:59:59 of the selected date. For example "2024-03-05" becomes
                // 5 March, 23:59:59 local time, and setVideoHistory queries the 24 hours that end
                // there.
                val calendar = parseDateFormat(viewModel.tvCalendar.value!!)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                // setVideoHistory shows a dialog and launches its own IO work, so it is called
                // from the main dispatcher.
                launch(Dispatchers.Main) { setVideoHistory(calendar) }
            }
        }

        // A new date clears the hour list and reloads it, but only while connected. A date picked
        // while offline is read again by the connected observer when it next sees true with an
        // empty adapter.
        viewModel.tvCalendar.observe(viewLifecycleOwner){
            if(viewModel.connected.value!!) {
                val calendar = parseDateFormat(it!!)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                monitorVideoHistoryAdapter.submitList(null)
                setVideoHistory(calendar)
            }
        }

        // Muting sets the player volume to 0. Unmuting reads the music stream volume and turns it
        // into a gain with VolumeMonitor.gain. The player may not exist yet, so each branch checks
        // first.
        viewModel.isCloseVoice.observe(viewLifecycleOwner){
            if(it!!){
                binding.ivVoice.setImageResource(R.mipmap.ic_player_voice_mute)

                if(this::player.isInitialized)
                    player.setVolume(0F, 0F)
            }else{
                binding.ivVoice.setImageResource(R.mipmap.ic_player_voice)
                val mAudioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                if(this::player.isInitialized) {
                    val gain = VolumeMonitor.gain(context, currentVolume)
                    player.setVolume(gain, gain)
                }
            }
        }

        viewModelSettingVM.monitorDeviceModelData.observe(viewLifecycleOwner){
        }


    }

    /**
     * Turns a month-query reply into calendar marks keyed by each mark's toString(). Returns null
     * when the reply has no video_list or any parse step throws. month is passed on unchanged, in
     * the calendar view's 1-based form.
     */
    fun convertDate(res: String, year: Int, month: Int): Map<String, com.haibin.calendarview.Calendar>? {
        try {
            val jsonObject = JSON.parseObject(res)
            if (!jsonObject.containsKey("video_list")) return null
            // video_list is a bit mask: bit i set means day i + 1 has recordings
            val videoList: Int = jsonObject.getInteger("video_list")
            // Reversing puts bit 0 first. For example, video_list 5 is binary "101", so days 1 and
            // 3 are marked. The string is only as long as the highest set bit, so no day past that
            // bit is marked.
            val days = Integer.toBinaryString(videoList).reversed()
            val map = HashMap<String, com.haibin.calendarview.Calendar>()
            for (i in 0 until days.length) {
                if (days[i].toString() == "1") {
                    val date = year.toString().replace("-", "") + String.format("%02d", i + 1)
                    Timber.tag(TAG).e("xp2pEventNotify: $date")
                    map[getSchemeCalendar(year, month, String.format("%02d", i + 1).toInt()).toString()] =
                        getSchemeCalendar(year, month, String.format("%02d", i + 1).toInt())
                }
            }
            return map
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Stops playback, the SDK service and the keep-alive thread. keepAliveThreadRunning is cleared
     * before the notify, so the woken thread breaks out instead of restarting the service. Then
     * the download stream is closed and the download flag is reset.
     */
    private fun finishPlayer() {
        if(this::player.isInitialized)
            player.release()
        handler.removeCallbacks(processBarHandler)
        XP2P.stopService(id)
        countDownLatchs.clear()
        keepAliveThreadRunning = false
        synchronized(keepPlayThreadLock) {
            keepPlayThreadLock.notify()
        }
        out?.close()
        viewModel.isDownloading = false
    }

    /**
     * Builds a calendar-view Calendar with only year, month and day set; convertDate uses it for
     * the marks and showCalendar for the preselected day.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    lateinit var monitorVideoHistoryListAdapter:MonitorVideoHistoryListAdapter
    /**
     * Prepares local_playback/<file_name> under the app's files folder and opens out in append
     * mode. Returns -1 when the folder cannot be made or the name resolves outside it. Returns -2
     * when the file on disk already has file_size bytes. Otherwise it returns the byte offset to
     * resume from, 0 for a new file. Example: file_size 1000 with 400 bytes on disk returns 400,
     * and btnDownload then asks for offset=400.
     */
    private fun initDownload(playbackFile: PlaybackFile):Long{
        val storageRootPath = context?.filesDir?.absolutePath + File.separator + "local_playback"
        Timber.tag(TAG).e("initDownload: $storageRootPath")
        val file = File(storageRootPath)
        if(!file.exists()) {
            if(!file.mkdirs()){
                ToastUtils.showLongToast("创建本地回放存储路径失败")
                return -1
            }
        }
        val videoFile = File(file, playbackFile.file_name)
        // A name such as "../x" resolves outside the folder, fails this canonical-path check and
        // returns -1.
        if (!videoFile.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
            return -1
        }
        // onDownloadComplete saves the file found at this full path.
        videoName = "$storageRootPath${File.separator}${playbackFile.file_name}"
        var startLen = 0L
        if(videoFile.exists()) {
            val toDownLoadLen: Long = playbackFile.file_size - videoFile.length()
            if (toDownLoadLen == 0L) {//已经下载完成
                launch(Dispatchers.Main){ ToastUtils.showLongToast("文件已下载") }
                startLen = -2
            }else{
                startLen = videoFile.length()
            }
        }

        ToastUtils.showLongToast("正在下载：${playbackFile.file_name}")
        // Append mode keeps the bytes already on disk, so resumed data lands after them.
        out = FileOutputStream(videoFile,true)
        return startLen
    }

    private fun initView() {
        binding.lifecycleOwner = this
        // The playback view model is scoped to the activity, so its LiveData is shared beyond this
        // fragment. The settings view model belongs to this fragment alone.
        viewModel = ViewModelProvider(requireActivity())[MonitorPlayBackVM::class.java]
        viewModelSettingVM = ViewModelProvider(this)[MonitorSettingVM::class.java]
        binding.vm = viewModel
        binding.llTitleBarText.text = viewModel.deviceInfo.value?.monitorNickname

        // Wraps the preview's texture in a Surface that setPlayerUrl attaches. A player built
        // before the texture is ready gets no surface.
        binding.vPreview.setVideoPlayerViewListener(object: VideoPlayerView.SurfaceListener{
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture?) {
                if(surface!=null)this@LocalStorageFragment.surface = Surface(surface)
                Timber.tag(TAG).e("onSurfaceTextureAvailable ")
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?) {
            }

            override fun onSurfaceTextureUpdated() {
            }

        })


        // Runs once a second and moves the seek bar and time label in whole seconds. Right after a
        // seek the player may still report 0, so currentProgress is shown instead: 65000 ms shows
        // as 65 s. The runnable posts itself again, so only handler.removeCallbacks stops it.
        processBarHandler = Runnable{
            var currentTime =   (player.currentPosition/1000.0).roundToInt()
            if(currentTime == 0 && currentProgress!=0L)currentTime =  (currentProgress/1000.0).roundToInt()
            binding.progressbar.progress = currentTime
            Timber.tag(TAG).e("${(player.currentPosition/1000.0)}: ${(player.currentPosition/1000.0).roundToInt()}: $currentTime ----123")
            binding.tvProStartTime.text = BaseUtils.secondsToTimeFormat(currentTime.toLong())

            if(this::processBarHandler.isInitialized)
                handler.postDelayed(processBarHandler, 1000)

        }

        // Progress is counted in seconds, because playVideo sets max to the segment length in
        // seconds.
        binding.progressbar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                Timber.tag(TAG).e("onProgressChanged: $progress")
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                updateSeekBarAble = false
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Timber.tag(TAG).e("onStartTrackingTouch: ${seekBar!!.progress}")
                Timber.tag(TAG).e("onStopTrackingTouch: ${player.currentPosition}")
                // Letting go reopens the current segment at the dragged second, turned into
                // milliseconds, so 30 becomes 30000. If no segment has been played, both bounds
                // are 0 and the bar snaps back to 0.
                if(keepStartTime > 0 || keepEndTime > 0) {
                    currentProgress = (seekBar.progress) * 1000L
                    playVideo(keepStartTime,keepEndTime,currentProgress)
                }else seekBar.progress = 0

            }

        })

        binding.ivPlay.setOnClickListener {
            if(player != null){
                // After completion the segment restarts from its start; otherwise it resumes at
                // currentProgress.
                if(isPlayFinish){
                    playVideo(keepStartTime,keepEndTime)
                }else{
                    playVideo(keepStartTime,keepEndTime,currentProgress)
                }
            }
        }

        binding.llPause.setOnClickListener {
            if(player != null) {
                    handler.removeCallbacks(processBarHandler)
                    viewModel.state.value = MonitorPlayBackVM.VideoHistoryState.Pause
                    launch(Dispatchers.IO) {
                        Timber.tag(TAG).e("start_offset out == null:${out == null}")
                        Timber.tag(TAG).e("start_offset:${videoName}")
                    }
                    // Play reopens the segment at currentProgress, so it goes on from here.
                    currentProgress = player.currentPosition
                    player.pause()
            }
        }


        binding.llZoom.setOnClickListener {
            // llZoom and ivLeft both flip the same flag, so either one switches between landscape
            // and portrait.
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }
        binding.ivLeft.setOnClickListener {
            isOrientation = !isOrientation
            switchOrientation(isOrientation)
        }

        binding.llVoice.setOnClickListener {
            viewModel.isCloseVoice.value = !viewModel.isCloseVoice.value!!
        }

        binding.llCalendar.setOnClickListener {
            MWaitDialog.show("")
            showCalendar()
        }


        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = monitorVideoHistoryAdapter
        monitorVideoHistoryAdapter.isStateViewEnable = true
        monitorVideoHistoryAdapter.stateView =  View.inflate(context, R.layout.layout_recyclerview_state, null)

        // Tapping an hour row opens that row's segments in the panel. A row without a video list
        // does nothing.
        monitorVideoHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MonitorVideoHistoryData? ?:return@setOnItemClickListener
            val videoList = item.videoList ?: return@setOnItemClickListener
            showVideoHistory(videoList)
        }

        // The segment panel is a two-column grid, which showVideoHistory fills.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerView2.layoutManager = gridLayoutManager
        binding.recyclerView2.addItemDecoration(RecyclerViewSpacesItemDecoration(BaseUtils.Dp2px(5.0f), BaseUtils.Dp2px(0.0f), BaseUtils.Dp2px(5.0f), BaseUtils.Dp2px(10.0f)))



        // The view starts in the portrait layout, which hides the title bar.
        if(!isOrientation) binding.llTitleBar.visibility = View.GONE


        // Any monitor left from an earlier view is unregistered first, so rebuilding the view
        // leaves only one receiver. The first mute state follows whether the current volume is 0.
        volumeChangeObserver?.unregisterReceiver()
        volumeChangeObserver = VolumeMonitor(context)
        volumeChangeObserver!!.setVolumeChangeListener(this)
        volumeChangeObserver?.registerReceiver()
        viewModel.isCloseVoice.value = volumeChangeObserver?.getVolume()==0
    }


    /**
     * Index of the playing segment in the segment list, used for the highlight. It is reset to 0
     * when a new day loads.
     */
    private var currentPosition = 0
    /**
     * Loads the segments in the 24 hours that end at calendar. A reply that is empty or does not
     * start with "{" is tried again every 2 seconds with no limit, and that includes the empty
     * string sendCmd returns while disconnected. The loop ends on an accepted reply, or when
     * cancelling the scope stops the delay.
     */
    fun setVideoHistory(calendar: Calendar){
        MWaitDialog.show("")
        launch(Dispatchers.IO) {
            var vmRes = true
            while (vmRes) {
                vmRes = false
                val endTime = calendar.timeInMillis / 1000
                // The window covers 86399 seconds back from the end. From 23:59:59, start is
                // 00:00:00 of the same day.
                val startTime = endTime - (24 * 60 * 60 - 1)
                val cmd = Command.getVideoInfo(0, startTime, endTime)
                Timber.tag(TAG).e("setVideoHistory: $cmd  ${calendar.get(Calendar.MONTH) + 1}")
                val res = sendCmd(id, cmd)
                Timber.tag(TAG).e("setVideoHistory: $id ${calendar.get(Calendar.MONTH) + 1} $res")
                if (res.isNotEmpty() && res.startsWith("{")) {
                    launch(Dispatchers.Main) {
                        WaitDialog.dismiss()
                        // A reply without a "playback" array ends the loop and returns here, so
                        // the list is unchanged.
                        val playbackFile = JSON.parseObject(res).getJSONArray("playback")?.toJavaList(PlaybackFile::class.java) ?: return@launch
                        playbacks = playbackFile
                        currentPosition = 0
                        // Waiting hides every overlay until a segment is picked.
                        viewModel.state.postValue(MonitorPlayBackVM.VideoHistoryState.Waiting)
                        showVideoHistory(playbackFile)
                    }
                } else {
                    vmRes = true
                    delay(1000*2)
                }
            }
            }

    }

    /**
     * Opens the bottom-dialog calendar with tvCalendar's date preselected. Only days from 1
     * January 2024 through today can be picked.
     */
    private fun showCalendar() {
         BottomDialog.build()
            .setStyle(MaterialStyle.style())
            .setCustomView(object : OnBindView<BottomDialog>(R.layout.dialog_monitor_calendar) {
                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: BottomDialog, v: View) {

                    val binding: DialogMonitorCalendarBinding = DialogMonitorCalendarBinding.bind(v)


                    binding.llCancel.setOnClickListener { dialog.dismiss() }
                    binding.llLeft.setOnClickListener { binding.calendar.scrollToPre() }
                    binding.llRight.setOnClickListener { binding.calendar.scrollToNext() }

                    val calendar = parseDateFormat(viewModel.tvCalendar.value!!)

                    // The calendar view counts months from 1, while java.util.Calendar counts from
                    // 0, so MONTH is shifted by one.
                    val calendarCurrent = getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DATE))
                    binding.calendar.setSelectCalendarRange(calendarCurrent, calendarCurrent)
                    binding.calendar.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener{
                        override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar ?) {
                        }

                        override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar?, isOutOfMinRange: Boolean) {
                        }

                        override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar?, isEnd: Boolean) {
                            if (calendar != null) {
                                // Writes the date without zero padding, for example "2024-3-5".
                                // parseDateFormat still reads it, because SimpleDateFormat accepts
                                // fewer digits than the pattern when parsing, and the tvCalendar
                                // observer then reloads the day.
                                viewModel.tvCalendar.value = calendar.year.toString() +"-${calendar.month}-${
                                    calendar.day
                                }"
                            }
                            // The dialog closes even when the callback brings a null calendar.
                            dialog.dismiss()

                        }

                    })

                    // Runs for each month shown. It updates the header, picks the arrow icons and
                    // marks the days with recordings, using dateDataSet when the month was fetched
                    // before.
                    binding.calendar.setOnMonthChangeListener{year, month ->
                        binding.tvYearMonth.text = year.toString() +"年"+ month +"月"


                        // Cache key: year plus two-digit month, for example 2024 and 3 give
                        // "202403".
                        val yearMonthDay = year.toString() + (if (month > 9) month.toString() else  "0" + month.toString())
                        Timber.tag(TAG).e("onBind: $yearMonthDay")
                        Timber.tag(TAG).e("onBind: ${binding.calendar.curYear} ${binding.calendar.curMonth}")

                        // The arrow icons follow three cases: the current month, January 2024 (the
                        // lower bound set below) and any earlier month. A month after the current
                        // one leaves the icons as they are.
                        if(binding.calendar.curYear == year && binding.calendar.curMonth == month){
                            binding.ivLeft.setImageResource(R.mipmap.ic_message_left_a)
                            binding.ivRight.setImageResource(R.mipmap.ic_message_right_a)
                        }else if(year == 2024 && month == 1){
                            binding.ivLeft.setImageResource(R.mipmap.ic_message_left_b)
                            binding.ivRight.setImageResource(R.mipmap.ic_message_right_b)
                        }else if(binding.calendar.curYear == year && binding.calendar.curMonth > month || binding.calendar.curYear > year) {
                            binding.ivLeft.setImageResource(R.mipmap.ic_message_left_a)
                            binding.ivRight.setImageResource(R.mipmap.ic_message_right_b)
                        }

                        // A cached month is parsed again from the stored reply, with no device
                        // request.
                        if (dateDataSet.containsKey(yearMonthDay)) {
                            binding.calendar.setSchemeDate(
                                dateDataSet[yearMonthDay]?.let {
                                    convertDate(it, year, month)
                                } ?: HashMap()
                            )
                            WaitDialog.dismiss()
                        } else {
                            launch(Dispatchers.IO) {
                                    // Month bounds in local time, counted in seconds. March 2024
                                    // has 31 days, so endTime = startTime + 31 * 86400 - 1, the
                                    // last second of 31 March.
                                    val monthCalendar = Calendar.getInstance()
                                    monthCalendar.clear()
                                    monthCalendar.set(year, month - 1, 1)
                                    val startTime = monthCalendar.timeInMillis / 1000
                                    val endTime = startTime + monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) * 24 * 60 * 60 - 1
                                    Timber.tag(TAG).e("monthChange: $yearMonthDay  $startTime   $endTime")
                                    // The month query takes its bounds in milliseconds, so both
                                    // are multiplied by 1000.
                                    val cmd = Command.getVideoHistory(0 , startTime * 1000 , endTime * 1000)
                                    val res = sendCmd(id, cmd)
                                    if (res.isNotEmpty() && res.startsWith("{")) {
                                        val schemeDates = convertDate(res, year, month)
                                        // The reply is stored in a new copy of the map, so the
                                        // next visit to this month uses the cache.
                                        dateDataSet = dateDataSet.toMutableMap().apply { put(yearMonthDay, res) }
                                        launch(Dispatchers.Main) {
                                            WaitDialog.dismiss()
                                            binding.calendar.setSchemeDate(schemeDates ?: HashMap())
                                        }
                                    } else launch(Dispatchers.Main) { WaitDialog.dismiss() }

                            }
                        }
                    }
                    // Only days from 1 January 2024 through today can be picked.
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

    private fun showVideoHistory(data:List<PlaybackFile>) {
        // An empty list hides the segment panel, so no segments of an earlier day stay listed.
        if(data.isEmpty()){ binding.cslVideoHistoryList.visibility = View.GONE; return }
        binding.cslVideoHistoryList.visibility = View.VISIBLE
        // Each call builds a new adapter over data, and its item callbacks go to a new
        // OnClickVideoHistoryList.
        monitorVideoHistoryListAdapter = MonitorVideoHistoryListAdapter(data  , OnClickVideoHistoryList())
        binding.recyclerView2.adapter = monitorVideoHistoryListAdapter
        binding.tvTitle.text = data.size.toString() + "个片段"
        binding.llCancel.setOnClickListener {
            binding.cslVideoHistoryList.visibility = View.GONE
        }
    }

    /**
     * Callbacks from the segment list adapter: play a segment or download it.
     */
    inner class OnClickVideoHistoryList{
        fun btnClick(item: PlaybackFile,position: Int){
            Timber.tag(TAG).e("btnClick: $position")
            // The position is stored before playback, so the Loading and Playing states highlight
            // this row.
            currentPosition = position
            playVideo(item.start_time, item.end_time)
        }

        fun btnDownload(item: PlaybackFile){
            Timber.tag(TAG).e("btnDownload: $item")
            // Only one download runs at a time. The flag is set here and cleared by
            // onDownloadComplete, onDownloadFailed, finishPlayer and the connection events that
            // reset it.
            if(!viewModel.isDownloading){
                val res = initDownload(item)
                // -1 (folder failed or name refused) and -2 (already complete) start nothing. Any
                // other value asks the device to stream the file from that byte offset into out.
                if(res >= 0L){
                    XP2P.startAvRecvService(id, "action=download&channel=0&file_name=${item.file_name}&offset=$res" , false)
                    viewModel.isDownloading = true
                }

            }else ToastUtils.showLongToast("同时只支持一个录像下载")
        }
    }

    /**
     * Download stream, null until a download starts. initDownload opens it, avDataRecvHandle
     * writes to it, onDownloadComplete flushes it and finishPlayer closes it.
     */
    var out: FileOutputStream? = null
    /**
     * SDK callbacks. xp2pEventNotify updates the connection LiveData that the observers react to,
     * and avDataRecvHandle feeds downloads.
     */
    private val xP2PCallback: XP2PCallback = object : XP2PCallback {
        override fun onDeviceMsgArrived(id: String?, data: ByteArray?, len: Int): String {
            return ""
        }

        override fun xp2pEventNotify(id: String?, msg: String?, ev: Int) {
            Timber.tag(TAG).e("xp2pEventNotify: $ev")
            when (ev) {
                // connection lost
                1003 -> {
                    if (viewModel.isDownloading){
                        launch(Dispatchers.Main){ viewModel.isDownloading = false }
                    }
                    // Wakes the keep-alive thread, which restarts the service while
                    // keepAliveThreadRunning is still true.
                    synchronized(keepPlayThreadLock) { keepPlayThreadLock.notify() }
                    viewModel.connected.postValue(false)
                }

                // connection established
                1004 -> {
                    // Counts down the latch the keep-alive thread registered for this id, if there
                    // is one.
                    val countDownLatch = countDownLatchs[id]
                    countDownLatch?.apply {
                        Timber.tag(TAG).e("id=$id, countDownLatch=$this, countDownLatch.count=${count}")
                        countDown()
                    }
                    viewModel.connected.postValue(true)
                    // The keep-alive thread starts only when a proxy prefix comes back, and
                    // keepConnect returns at once while an earlier thread is still alive.
                    val url = XP2P.delegateHttpFlv(id)
                    if (url != null) {
                        urlPrefix = url
                        if (id != null) keepConnect(id)
                    }
                }

                1009 -> {
                    launch(Dispatchers.Main){ viewModel.isDownloading = false }
                }

            }

        }

        override fun fail(msg: String?, errCode: Int) {
            Timber.tag(TAG).e("fail: $errCode")
        }

        override fun commandRequest(id: String?, msg: String?) {}

        override fun avDataRecvHandle(id: String?, data: ByteArray?, len: Int) {
            Timber.tag(TAG).e("avDataRecvHandle: $len")
            // Appends the received bytes to the download file. With no download open, out is null
            // and the data is dropped.
            out?.write(data)
        }

        override fun avDataCloseHandle(id: String?, msg: String?, errcode: Int) {}
    }

    private fun loadData() {
        // The callback is registered before startPlayer, so connection events from the new service
        // reach this fragment.
        XP2P.setCallback(xP2PCallback)
        val deviceData = viewModel.deviceInfo.value
        // Missing device fields become empty strings. When deviceInfo holds no value, nothing is
        // started.
        deviceData?.let {
            Timber.tag(TAG).e("loadData: ${it.id}")

            id = it.id ?: ""
            productID = it.productId ?: ""
            deviceName = it.deviceName ?: ""
            secretId = it.secretId ?: ""
            secretKey = it.secretKey ?: ""
            xp2pInfo = it.p2pInfo ?: ""
            audioRecordUtil = AudioRecordUtil(context, id , 16000)
            startPlayer()
        }
    }


    /**
     * Opens the segment from startTime to endTime, both in seconds, at offsetTime milliseconds.
     * The seek bar max and length label are the length in seconds: 1000 to 1600 gives 600,
     * formatted by secondsToTimeFormat. Only a start from 0 removes pending progress ticks first.
     */
    private fun playVideo(startTime:Long , endTime: Long , offsetTime:Long = 0) {
        Timber.tag(TAG).e("startTime $startTime endTime $endTime offset $offsetTime")
        // The mute state is read again from the current volume before each playback.
        viewModel.isCloseVoice.postValue(volumeChangeObserver?.getVolume()==0)
        keepStartTime = startTime
        keepEndTime = endTime
        if (offsetTime.toInt()==0) handler.removeCallbacks(processBarHandler)
        viewModel.state.postValue(MonitorPlayBackVM.VideoHistoryState.Loading)
        setPlayerUrl(Command.getLocalVideoUrl(0, startTime , endTime), offsetTime)
        binding.progressbar.max = (endTime - startTime).toInt()
        binding.tvSeekBarMax.text = BaseUtils.secondsToTimeFormat(endTime - startTime)

        Timber.tag(TAG).e("playVideo: ${(endTime - startTime).toInt()}")
    }




    private var audioRecordUtil:AudioRecordUtil? = null

    /**
     * Runs on a thread of its own, off the main thread. It creates the first player, restarts the
     * SDK service for id and sets its parameters. A non-zero result shows a toast on the main
     * dispatcher, and -7 gets its own message. A successful connection shows up later as the
     * connection event.
     */
    private fun startPlayer() {
        //初始化播放器
        Thread {
            player = IjkMediaPlayer()
            //停止SDK 服务接口
            XP2P.stopService(id)
            //启动SDK 服务接口
            val startServiceRet: Int = XP2P.startService(context, id, productID, deviceName)
            Timber.tag(TAG).e("startPlayer: $startServiceRet ---$id")
            val setParamsRet: Int = XP2P.setParamsForXp2pInfo(id, secretId, secretKey, xp2pInfo)
            Timber.tag(TAG).e("startPlayer: $setParamsRet")
            if (setParamsRet != 0) {
                launch(Dispatchers.Main) {
                    if (setParamsRet == -7){
                        ToastUtils.showLongToast("设备网络异常\n请稍后重试")
                    }else ToastUtils.showLongToast("设备暂时不可用\n错误码：$setParamsRet")
                }
            }
        }.start()
    }



    private fun setPlayerUrl(url: String , offsetTime:Long) {
        // Each call releases the previous player and builds a new one, so each segment starts from
        // a new player with its own listeners. The source is urlPrefix followed by the command
        // path.
        player.release()
        player = IjkMediaPlayer()
        with(player) {
            reset()
            setOption(1, "analyzemaxduration", 100L)
            setOption(1, "probesize", 25600L)
            setOption(4, "packet-buffering", 0L)
            setOption(4, "start-on-prepared", 1L)
            setOption(2, "threads", 1L)
            setOption(4, "sync-av-start", 0L)
            setOption(4, "mediacodec", 1L)             //开启硬解   1开启0关闭
            setOption(4, "mediacodec-auto-rotate", 1L) //开启硬解旋转
            setOption(4, "mediacodec-handle-resolution-change", 1L)//处理分辨率变化
            setOption(4, "enable-accurate-seek", 1L)
            if(this@LocalStorageFragment::surface.isInitialized) setSurface(this@LocalStorageFragment.surface)
            dataSource = urlPrefix + url
            Timber.tag(TAG).e("setPlayerUrl: $urlPrefix$url")
            prepareAsync()
            // When the player is prepared, it starts the progress tick and clears isPlayFinish.
            // With an offset, Playing is posted and the seek and start run on the main dispatcher.
            // Without one, playback starts at once.
            setOnPreparedListener {
                Timber.tag(TAG).e("Prepared: $seekLoadDuration")
                handler.post(processBarHandler)
                isPlayFinish = false
                if (offsetTime > 0L){
                    Timber.tag(TAG).e("setPlayerUrl: $offsetTime")
                    launch(Dispatchers.IO) {
                        viewModel.state.postValue(MonitorPlayBackVM.VideoHistoryState.Playing)
                        launch(Dispatchers.Main) {
                            it.seekTo(offsetTime)
                            it.start()
                        }
                    }
                }else{
                    viewModel.state.value = MonitorPlayBackVM.VideoHistoryState.Playing
                    it.start()
                }
            }
            // On completion the overlay is reset directly and the state set to Pause.
            // currentProgress 0 and isPlayFinish true make the next play start from the beginning.
            setOnCompletionListener {
                launch(Dispatchers.Main){
                    Timber.tag(TAG).e("Completion")
                    binding.ivPlay.visibility = View.VISIBLE
                    binding.cslVideoBar.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.llFailed.visibility = View.GONE
                    handler.removeCallbacks(processBarHandler)
                    if(this@LocalStorageFragment::monitorVideoHistoryListAdapter.isInitialized)
                        monitorVideoHistoryListAdapter.setCurPosition(-1)
                    viewModel.state.value = MonitorPlayBackVM.VideoHistoryState.Pause
                    isPlayFinish = true
                    currentProgress = 0L
                }
            }
            // On an error the failure panel is shown and the highlight cleared. The listener
            // returns true, which marks the error as handled.
            setOnErrorListener { mp, what, extra ->
                Timber.tag(TAG).e("setPlayerUrl: $what --- $mp --- $extra")
                if(this@LocalStorageFragment::monitorVideoHistoryListAdapter.isInitialized)
                    monitorVideoHistoryListAdapter.setCurPosition(-1)
                viewModel.state.value = MonitorPlayBackVM.VideoHistoryState.Failed
                binding.tvFailed.text = "播放失败，请稍后再试！"
                true
            }
        }
    }





    /**
     * Landscape shows the title bar, pads the video bar, hides the event panel and sets the
     * preview height to -1 (MATCH_PARENT). Portrait does the reverse, with height 0, which
     * ConstraintLayout treats as match-constraint. The width is then copied from the height, and
     * isSetViewVisibility passes the mode on through the shared view model.
     */
    private fun switchOrientation(orientation: Boolean) {
        val params = binding.constraintLayout5.layoutParams as ConstraintLayout.LayoutParams

        if (orientation) {
            requireActivity().requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.llTitleBar.visibility = View.VISIBLE
            params.height = -1
            binding.cslVideoBar.setPadding(BaseUtils.dp2px(12) ,BaseUtils.dp2px(12),BaseUtils.dp2px(12) ,BaseUtils.dp2px(12) )
            binding.clsEvent.visibility = View.GONE
        } else {
            requireActivity().requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.llTitleBar.visibility = View.GONE
            params.height = 0
            binding.cslVideoBar.setPadding(BaseUtils.dp2px(0) ,BaseUtils.dp2px(0),BaseUtils.dp2px(0) ,BaseUtils.dp2px(0) )
            binding.clsEvent.visibility = View.VISIBLE
        }
        viewModel.isSetViewVisibility.value = orientation

        params.width = params.height;

        binding.constraintLayout5.layoutParams = params
    }

    /**
     * The current keep-alive thread, which keepConnect checks before starting another.
     */
    private var keepAliveThread: Thread? = null

    /**
     * Each round registers a fresh latch for this id, then parks until keepPlayThreadLock is
     * notified on disconnect or by finishPlayer. If keepAliveThreadRunning is still true, the
     * service is restarted and the parameters are retried once per second until they return 0.
     * The flag is set again here, since finishPlayer of an earlier page left it false. A thread
     * still running is kept, so the connection event of a reconnect starts no second one.
     */
    private fun keepConnect(id: String) {
        if (keepAliveThread?.isAlive == true) return
        keepAliveThreadRunning = true
        keepAliveThread = Thread {
            // Serves only the one-second pause between retries.
            val waitLock = Object()
            while (true) {
                // A new latch each round, counted down by the next connection event.
                val countDownLatch = CountDownLatch(1)
                countDownLatchs[id] = countDownLatch

                Timber.tag(TAG).e("id=$id keepAliveThread wait disconnected msg")

                synchronized(keepPlayThreadLock) {
                    // Any notify on keepPlayThreadLock ends this wait, whether it comes from the
                    // connection-lost event or from finishPlayer.
                    keepPlayThreadLock.wait() //等待断链的消息后，进行拉活
                }

                Timber.tag(TAG).e("id=$id keepAliveThread do not wait and keepAliveThreadRuning=$keepAliveThreadRunning")

                if (!keepAliveThreadRunning) {
                    break
                }
                XP2P.stopService(id)
                XP2P.startService(context, id, productID, deviceName)
                while (XP2P.setParamsForXp2pInfo(id, secretId, secretKey, xp2pInfo) != 0) {
                    XP2P.stopService(id)
                    synchronized(waitLock) {
                        waitLock.wait(1000)
                    }
                    Timber.tag(TAG).e("id=$id, try to call startServiceWithXp2pInfo")
                }
            }
        }.apply { start() }
    }

    fun getPlayBackProgress() {

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocalStorageBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Every bare launch in this class runs on this MainScope, on the main thread unless a
     * dispatcher is passed, and stops when onDestroy cancels the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext




    /**
     * Tears down in order: first the player, service and keep-alive thread. Then the SDK callback
     * is removed, so later events no longer reach this fragment. Then the coroutine scope and
     * volume receiver are stopped. Last, the local_playback folder that downloads are written into
     * is passed to DataCleanManager.cleanCustomCache.
     */
    override fun onDestroy() {
        super.onDestroy()
        finishPlayer()
        XP2P.setCallback(null)
        scope.cancel()
        volumeChangeObserver?.unregisterReceiver()
        val storageRootPath = context?.filesDir?.absolutePath + File.separator + "local_playback"
        DataCleanManager.cleanCustomCache(storageRootPath)
    }

    override fun onPause() {
        super.onPause()
        // Only a playing or loading segment is stopped: the player is released, the ticks stop,
        // the highlight clears and the state goes back to Waiting. A paused or finished segment is
        // left as it is.
        if(viewModel.state.value == MonitorPlayBackVM.VideoHistoryState.Playing || viewModel.state.value == MonitorPlayBackVM.VideoHistoryState.Loading) {
            viewModel.state.value = MonitorPlayBackVM.VideoHistoryState.Waiting
            if (this::player.isInitialized)
                player.release()
            handler.removeCallbacks(processBarHandler)
            if (this::monitorVideoHistoryListAdapter.isInitialized)
                monitorVideoHistoryListAdapter.setCurPosition(-1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first because it assigns viewModel, which addObserver and loadData read.
        // loadData comes last, since it starts the connection whose events drive the observers.
        initView()
        addObserver()
        loadData()
    }

    /**
     * Parses yyyy-MM-dd in the device time zone to 00:00:00 of that day, and callers then move it
     * to 23:59:59. Text that does not match makes parse throw ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    public fun parseDateFormat(s: String) : Calendar {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val data  = simpleDateFormat.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = data
        return calendar
    }

    override fun onVolumeChanged(volume: Int) {
       // A volume of 0 turns mute on. Every change also sets the player's gain from the new level.
       viewModel.isCloseVoice.value = volume == 0
        if(this::player.isInitialized) {
            val gain = VolumeMonitor.gain(context, volume)
            player.setVolume(gain, gain)
        }
    }
}
