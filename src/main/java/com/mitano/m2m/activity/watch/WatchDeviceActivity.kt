/*
 * Shows the health summary for one paired watch. The device and an image URL arrive as route
 * extras, the device is posted to WatchVM, and six observers turn the first stored record of each
 * list into a tile showing its newest reading. Data reaches those lists in two steps: synHealth
 * asks the watch through KCTUtils to sync several record types, then loadDataDetail asks WatchVM
 * to load stored records for the connected address and the date from currentCalendar(). Both run
 * when the connection state is 3, whether seen in loadData, on pull-to-refresh or from
 * KCTService's connection callback; otherwise reconnect is tried. The bound service also pushes
 * single heart values, which are written to WatchHealthObjectBox, and a WatchHealthListener whose
 * callback reruns loadDataDetail is released with the service binding in onDestroy.
 */
package com.mitano.m2m.activity.watch

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.mitano.m2m.R
import com.mitano.m2m.activity.BaseActivityKt
import com.mitano.m2m.activity.watch.ViewModel.WatchVM
import com.mitano.m2m.databinding.ActivityWatchDeviceBinding
import com.mitano.m2m.db.watchDevice.WatchBloodOxygenData
import com.mitano.m2m.db.watchDevice.WatchBloodPreData
import com.mitano.m2m.db.watchDevice.WatchDevice
import com.mitano.m2m.db.watchDevice.WatchECGData
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthListener
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.db.watchDevice.WatchHeartData
import com.mitano.m2m.db.watchDevice.WatchPressureData
import com.mitano.m2m.db.watchDevice.WatchSleepData2
import com.mitano.m2m.utils.KCT.KCTService
import com.mitano.m2m.utils.KCT.KCTUtils
import com.mitano.m2m.utils.ToastUtils
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.scwang.smart.refresh.header.ClassicsHeader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking

/**
 * Route target for "/app/WatchDevice"; startAction builds the same path string, so the two must
 * change together. The activity is also the click listener for the reconnect text, the six tiles
 * and the unbind button.
 */
@Route(path = "/app/WatchDevice")
class WatchDeviceActivity : BaseActivityKt(), View.OnClickListener {

    /**
     * Filled by ARouter.inject in onCreate from the "device" extra that startAction puts;
     * initViews and reconnect dereference it with !!, so opening this screen without that extra
     * fails.
     */
    @Autowired
    @JvmField
    var device: WatchDevice? = null

    /**
     * Nullable image location handed to Glide in initViews, taken from the "imageUrl" extra.
     */
    @Autowired
    @JvmField
    var imageUrl: String? = null

    /**
     * Tile size in pixels, set once by the waitForLayout callback in initViews; both stay 0 until
     * the heart-rate tile has been laid out.
     */
    var itemHeight = 0
    var itemWidth = 0
    /**
     * Width-to-height ratio shared by all tiles: height = width / ratio, so a 300 px wide tile
     * gets (300 / 0.9667).toInt() = 310 px.
     */
    var ratio = 0.9667f
    /**
     * Created in initViews; every observer, synHealth, loadDataDetail and onClick read it, so none
     * of them may run before initViews.
     */
    lateinit var watchVM: WatchVM
    /**
     * Inflated lazily on first access; onCreate hands its root to setContentView, so every view
     * touched later belongs to the displayed layout.
     */
    val binding: ActivityWatchDeviceBinding by lazy {
        ActivityWatchDeviceBinding.inflate(layoutInflater)
    }

    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

    /**
     * Parses the date string returned by watchVM.getDate in sendHeart and formats the date passed
     * to every detail screen in onClick, so both sides use the yyyy-MM-dd HH:mm:ss pattern.
     */
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat3 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Formats the ECG tile's time as month/day hour:minute.
     */
    @SuppressLint("SimpleDateFormat")
    var simpleDateFormat2 = SimpleDateFormat("MM/dd HH:mm")

    companion object {
        // Opens this screen from anywhere; the extra keys "device" and "imageUrl" match the
        // @Autowired field names, which is how ARouter.inject finds them.
        fun startAction(device: WatchDevice, imageUrl: String?) {
            ARouter.getInstance().build("/app/WatchDevice")
                .withParcelable("device", device)
                .withString("imageUrl", imageUrl)
                .navigation()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun addObserver() {
        // Fires with the device posted in initViews. It sets the title and address and, only if
        // the watch is connected at that moment, starts a WatchHealthListener on the ObjectBox
        // query for that address whose callback reloads every tile through loadDataDetail;
        // address!! requires a non-null address.
        watchVM.watchDevice.observe(this) {
            if (it != null) {
                binding.tbView.setLeftText(it.name)
                binding.tvAddress.text = it.address
                // connect state 3 means the watch is connected
                if (KCTBluetoothManager.getInstance().connectState == 3) {
                    val builder = WatchHealthObjectBox.getQuery(it.address!!)
                    dataListener = WatchHealthListener(builder) {
                        loadDataDetail()
                    }
                    dataListener.startListening()
                }
            }
        }
        // Uses only the first sleep record. Its json is parsed into segments, and the durations of
        // mode-2 and mode-1 segments are summed separately, each total divided by 60 with
        // truncation; segments of any other mode are ignored.
        watchVM.sleepList.observe(this) {
            if (it.isNotEmpty()) {
                val sleep = JSON.parseArray(it[0].json, WatchSleepData2::class.java)
                if (sleep != null) {
                    // Replaces the placeholder background from setBackGround and reveals the value
                    // area; every tile does the same swap once it has data.
                    binding.llSleep.setBackgroundResource(R.mipmap.watch_bg)
                    binding.llSleep2.visibility = View.VISIBLE
                    val totalTime = sleep.filter {
                        it.mode == 2
                    }.map {
                        it.endTime - it.beginTime
                    }.fold(0L) { total, current -> (total + current) } / 60
                    val totalTime2 = sleep.filter {
                        it.mode == 1
                    }.map {
                        it.endTime - it.beginTime
                    }.fold(0L) { total, current -> (total + current) } / 60
                    // The label adds 1 to Calendar.MONTH because Calendar months are zero-based.
                    binding.tvSleepTime.text =
                        "${watchVM.currentCalendar().get(Calendar.MONTH) + 1}/${watchVM.currentCalendar().get(Calendar.DAY_OF_MONTH)}"

                    // Whole hours and remaining minutes of the combined total: totals of 18000 and
                    // 9000 give 300 + 150 = 450, shown as 7 here and 30 below.
                    binding.tvSleep.text = ((totalTime + totalTime2) / 60).toInt().toString()
                    binding.tvSleep2.text = ((totalTime + totalTime2) % 60).toInt().toString()
                }
            }
        }
        // The newest sample is chosen by hour, minute and second only, so this relies on all
        // samples in the first record belonging to one day, like the per-day records written in
        // sendHeart. An empty sample list gives null and leaves the tile unchanged.
        watchVM.heartLateList.observe(this) { it ->
            if (it.isNotEmpty()) {
                val samples = JSON.parseArray(it[0].json, WatchHeartData::class.java)
                val latest = samples.maxWithOrNull(
                    compareBy<WatchHeartData>({ it.hour }, { it.minute }, { it.second })
                )
                if (latest != null) {
                    binding.llHeartRate.setBackgroundResource(R.mipmap.watch_bg)
                    binding.llHeartRate2.visibility = View.VISIBLE
                    // Hour and minute are zero-padded to two digits while month and day are not;
                    // hour 9 and minute 5 show as 09:05.
                    binding.tvHeartLateTime.text =
                        "${latest.month}/${latest.day} ${if (latest.hour!! >= 10) latest.hour else "0${latest.hour}"}:${if (latest.minute!! >= 10) latest.minute else "0${latest.minute}"}"
                    binding.tvHeartLate.text = latest.heart.toString()
                }
            }
        }
        watchVM.bloodPressureList.observe(this) { it ->
            if (it.isNotEmpty()) {
                val samples = JSON.parseArray(it[0].json, WatchBloodPreData::class.java)
                val latest = samples.maxWithOrNull(
                    compareBy<WatchBloodPreData>({ it.hour }, { it.minute }, { it.second })
                )
                if (latest != null) {
                    binding.llBloodPressure.setBackgroundResource(R.mipmap.watch_bg)
                    binding.llBloodPressure2.visibility = View.VISIBLE
                    // Shown as heightBlood over minBlood, so 120 and 80 become 120/80; the minute
                    // padding below is written the other way round but gives the same two-digit
                    // result.
                    binding.tvBloodPressure.text = "${latest.heightBlood}/${latest.minBlood}"
                    binding.tvBloodPressureTime.text =
                        "${latest.month}/${latest.day} ${if (latest.hour!! >= 10) latest.hour else "0${latest.hour}"}:${if (latest.minute!! < 10) "0${latest.minute}" else latest.minute}"
                }
            }
        }
        watchVM.bloodOxygenList.observe(this) { it ->
            if (it.isNotEmpty()) {
                val samples = JSON.parseArray(it[0].json, WatchBloodOxygenData::class.java)
                val latest = samples.maxWithOrNull(
                    compareBy<WatchBloodOxygenData>({ it.hour }, { it.minute }, { it.second })
                )
                if (latest != null) {
                    binding.llBloodOxygen.setBackgroundResource(R.mipmap.watch_bg)
                    binding.llBloodOxygen2.visibility = View.VISIBLE
                    binding.tvBloodOxygenTime.text = "${latest.month}/${latest.day} ${
                        if (latest.hour!! >= 10) latest.hour else "0${latest.hour}"
                    }:${if (latest.minute!! >= 10) latest.minute else "0${latest.minute}"}"
                    binding.tvBloodOxygen.text = latest.oxygen.toString()
                    // Icon bands: 90 and above use icon1, 70 to 89 use icon2, anything lower uses
                    // icon3; for example 95 gives icon1, 80 gives icon2 and 65 gives icon3.
                    if (latest.oxygen!! >= 90) {
                        binding.ivBloodOxygen.setBackgroundResource(R.mipmap.watch_blood_oxygen_icon1)
                    } else if (latest.oxygen!! in 70..<90) {
                        binding.ivBloodOxygen.setBackgroundResource(R.mipmap.watch_blood_oxygen_icon2)
                    } else {
                        binding.ivBloodOxygen.setBackgroundResource(R.mipmap.watch_blood_oxygen_icon3)
                    }
                }
            }
        }
        watchVM.pressureList.observe(this) { it ->
            if (it.isNotEmpty()) {
                val samples = JSON.parseArray(it[0].json, WatchPressureData::class.java)
                // position is read as a half-hour slot: the hour is position / 2 and an odd
                // position adds 30 minutes, so 27 shows as 13:30 and 8 as 08:00.
                val latest = samples.maxByOrNull { it.position!! }
                if (latest != null) {
                    binding.llPressure.setBackgroundResource(R.mipmap.watch_bg)
                    binding.llPressure2.visibility = View.VISIBLE
                    binding.tvPressureTime.text = "${latest.month}/${latest.day} ${
                        if ((latest.position!!.toInt() / 2) >= 10) (latest.position!!.toInt() / 2) else "0${
                            (latest.position!!.toInt() / 2)
                        }"
                    }:${if (latest.position!!.toInt() % 2 > 0) "30" else "00"}"
                    binding.tvPressure.text = latest.pressure.toString()
                    // The bands do not overlap: 0 to 29 gives icon1, 30 to 59 icon2, 60 to 79
                    // icon3, and 80 or above, or a negative value, falls through to icon4.
                    if (latest.pressure!! in 60..<80) {
                        binding.ivPressure.setBackgroundResource(R.mipmap.watch_pressure_icon3)
                    } else if (latest.pressure!! in 30..<60) {
                        binding.ivPressure.setBackgroundResource(R.mipmap.watch_pressure_icon2)
                    } else if (latest.pressure!! in 0..<30) {
                        binding.ivPressure.setBackgroundResource(R.mipmap.watch_pressure_icon1)
                    } else {
                        binding.ivPressure.setBackgroundResource(R.mipmap.watch_pressure_icon4)
                    }
                }
            }
        }
        watchVM.ecgList.observe(this) { it ->
            if (it.isNotEmpty()) {
                val samples = JSON.parseArray(it[0].json, WatchECGData::class.java)
                // The newest sample is the one with the largest timestamp, which goes to
                // simpleDateFormat2.format as an object; java.text.DateFormat accepts a Date or a
                // Number, the latter taken as epoch milliseconds.
                val latest = samples.maxByOrNull { it.timestamp!! }
                if (latest != null) {
                    binding.llECG.setBackgroundResource(R.mipmap.watch_bg)
                    binding.llECG2.visibility = View.VISIBLE
                    binding.tvECGTime.text = simpleDateFormat2.format(latest.timestamp)
                    binding.tvECG.text = latest.heartRate.toString()
                }
            }
        }

    }

    override fun initViews() {
        // KCTUtils.inits() runs before anything else on this screen calls KCTUtils.
        KCTUtils.inits()
        watchVM = ViewModelProvider(this)[WatchVM::class.java]
        // Posting the injected device triggers the watchDevice observer; LiveData hands its latest
        // value to observers once they are active, so the value is not lost if addObserver
        // registers later.
        watchVM.watchDevice.value = device!!
        Glide.with(this).load(imageUrl)
            .into(binding.ivUrl)


        binding.tbView.setItemOnClickCallBack {
            finish()
        }
        // Waits for the first layout so the heart tile's width is known, then derives the height
        // from ratio.
        binding.llHeartRate.waitForLayout {
            itemWidth = binding.llHeartRate.width
            itemHeight = (itemWidth / ratio).toInt()
            // One LayoutParams object is assigned to all six tiles, so they share it and a later
            // change to one tile's params affects the others; the cast requires the tiles' parent
            // to be a LinearLayout.
            var layoutParams = binding.llHeartRate.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = itemHeight
            // 设置布局参数
            binding.llHeartRate.layoutParams = layoutParams
            binding.llSleep.layoutParams = layoutParams
            binding.llBloodPressure.layoutParams = layoutParams
            binding.llBloodOxygen.layoutParams = layoutParams
            binding.llPressure.layoutParams = layoutParams
            binding.llECG.layoutParams = layoutParams
        }
        // Starts with the not-connected text until loadData or the service's connection callback
        // replaces it.
        binding.tvStatus.text = "未连接"
        binding.tvReConnect.setOnClickListener(this)
        binding.llHeartRate.setOnClickListener(this)
        binding.llBloodOxygen.setOnClickListener(this)
        binding.llPressure.setOnClickListener(this)
        binding.llSleep.setOnClickListener(this)
        binding.llBloodPressure.setOnClickListener(this)
        binding.llECG.setOnClickListener(this)
        binding.btnUnBind.setOnClickListener(this)
        binding.refreshLayout
            .setRefreshHeader(ClassicsHeader(this))
        // When connected, the handler syncs and reloads, then ends the refresh animation as a
        // success after 2000 ms; otherwise it starts a reconnect and ends the refresh as a failure
        // at once.
        binding.refreshLayout.setOnRefreshListener { _ ->
            isRefreshing = true
            if (KCTBluetoothManager.getInstance().connectState == 3) {
                synHealth()
                loadDataDetail()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.refreshLayout.finishRefresh(true)

                }, 2000)
            } else {
                reconnect()
                binding.refreshLayout.finishRefresh(false)
            }
        }
        setBackGround()
        // BIND_AUTO_CREATE starts KCTService if it is not already running; the matching
        // unbindService is in onDestroy.
        bindService(Intent(this, KCTService::class.java), mServiceConnection, BIND_AUTO_CREATE)


    }

    /**
     * Receives KCTService's binder and registers this screen's connection and heart callbacks on
     * it; the cast to KCTService.LocalBinder needs the binder to be that local class, as it is
     * when the service runs in the same process.
     */
    private var mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName,
            service: IBinder,
        ) {
            val localService = (service as KCTService.LocalBinder).service
            localService.setScanDeviceCallback2(object :
                KCTService.ScanDeviceCallback2 {
                override fun onConnectState(status: Int, newState: Int) {
                    // State 3 syncs and reloads just as loadData does. States 2 and 3 hide the
                    // reconnect text, while 4 and every other value show it, each with its own
                    // status text.
                    when (newState) {
                        3 -> {
                            binding.tvStatus.text = "已连接"
                            binding.tvReConnect.visibility = View.GONE
                            synHealth()
                            loadDataDetail()
                        }

                        2 -> {
                            binding.tvStatus.text = "连接中"
                            binding.tvReConnect.visibility = View.GONE
                        }

                        4 -> {
                            binding.tvStatus.text = "连接断开"
                            binding.tvReConnect.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.tvStatus.text = "连接失败"
                            binding.tvReConnect.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onScanDevice(device: BluetoothLeDevice) {
                    device.toString()
                }
            })
            localService.setHeartCallback(object :
                KCTService.HeartCallback {
                override fun sendHeart(heart: Int) {
                    // watchVM.getDate supplies a date-time string that simpleDateFormat3 parses; a
                    // string in any other shape makes parse throw ParseException. The parsed time
                    // stamps a single heart sample, stored as a type-2 record for that day under
                    // the connected device's address, with the same one-based month that
                    // loadDataDetail passes.
                    watchVM.getDate {
                        val date: Date = simpleDateFormat3.parse(it)
                        val cal = Calendar.getInstance()
                        cal.time = date
                        val address = KCTBluetoothManager.getInstance().connectDevice.address
                        val watchHeartData = WatchHeartData(
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH) + 1,
                            cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE),
                            cal.get(Calendar.SECOND),
                            heart
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(
                            WatchHealthData.fromSamples(
                                address!!,
                                2,
                                cal.get(Calendar.YEAR),
                                cal.get(Calendar.MONTH) + 1,
                                cal.get(Calendar.DAY_OF_MONTH),
                                arrayListOf(
                                    watchHeartData
                                )
                            ))
                    }

                }
            })
        }

        override fun onServiceDisconnected(componentName: ComponentName) {

        }
    }

    /**
     * Asks the watch through KCTUtils to sync record types 1, 2, 5 and 8, type 1 for the previous
     * day and the others for the current one; loadDataDetail reads stored records with the same
     * day split.
     */
    internal fun synHealth() {
        val calendar = watchVM.currentCalendar()
        // Once the server date has arrived, currentCalendar() is the view model's own instance, not a
        // copy, so this shift changes the date every other screen reader sees. Type 1 is requested for the day before, and the +1 below
        // must always follow to restore the shared date.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        KCTUtils.synHealth(
            1,
            calendar

        )
        calendar.add(Calendar.DAY_OF_YEAR, +1)
        KCTUtils.synHealth(
            2,
            calendar

        )
        KCTUtils.synHealth(
            5,
            calendar

        )
        KCTUtils.synHealth(
            8,
            calendar

        )

    }

    /**
     * Runs f once, on the first global layout after registration, when the view's size is known.
     * The listener removes itself before calling f so later layouts do not rerun it; crossinline
     * is needed because f is called from inside the anonymous listener.
     */
    private inline fun View.waitForLayout(crossinline f: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 在这里确保宽高已知，移除监听器
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        })
    }

    /**
     * With Bluetooth on, connects through KCTBluetoothManager to the injected device's address,
     * type and pairing flag. With Bluetooth off, it shows a dialog whose settings button opens the
     * system Bluetooth settings, and it shows the reconnect text so the user can retry afterwards.
     */
    private fun reconnect() {
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter = bluetoothManager.adapter
        if (bluetoothAdapter.isEnabled) {
            KCTBluetoothManager.getInstance().connect(
                bluetoothAdapter.getRemoteDevice(device!!.address),
                device!!.deviceType,
                device!!.shouldPairBeforeConnectGatt,
                true,
                true
            )
        } else {
            MessageDialog.build()
                .setTitle("提示")
                .setMessage("打开蓝牙允许“新讯”连接配件")
                .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#999999")))
                .setCancelButton("设置") { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
                    startActivity(intent)
                    false
                }
                .setCancelTextInfo(TextInfo().setFontColor(Color.parseColor("#FF9E31")))
                .setOkButton("关闭") { _, _ ->
                    false
                }
                .show()
            binding.tvReConnect.visibility = View.VISIBLE
        }
    }

    /**
     * Sets each tile's placeholder artwork; the observers in addObserver swap it for watch_bg once
     * that tile has data.
     */
    private fun setBackGround() {
        binding.llHeartRate.setBackgroundResource(R.mipmap.watch_heart_rate)
        binding.llSleep.setBackgroundResource(R.mipmap.watch_sleep)
        binding.llBloodPressure.setBackgroundResource(R.mipmap.watch_blood_pressure)
        binding.llBloodOxygen.setBackgroundResource(R.mipmap.watch_blood_oxygen)
        binding.llPressure.setBackgroundResource(R.mipmap.watch_pressure)
        binding.llECG.setBackgroundResource(R.mipmap.wactch_ecg)
    }

    override fun onClick(v: View?) {
        // Every detail screen receives the currently selected date from currentCalendar().
        val dateData = simpleDateFormat3.format(watchVM.currentCalendar().time)
        // Every tile except ECG checks the connection first and, if the state is not 3, shows a
        // toast and returns without opening anything; the ECG screen opens regardless.
        when (v?.id) {
            binding.tvReConnect.id -> {
                reconnect()
            }

            binding.llHeartRate.id -> {
                if (KCTBluetoothManager.getInstance().connectState != 3) {
                    ToastUtils.showLongToast("设备未连接，请重新连接")
                    return
                }
                HeartLateActivity.startAction(dateData)
            }

            binding.llBloodOxygen.id -> {
                if (KCTBluetoothManager.getInstance().connectState != 3) {
                    ToastUtils.showLongToast("设备未连接，请重新连接")
                    return
                }
                BloodOxygenActivity.startAction(dateData)
            }

            binding.llPressure.id -> {
                if (KCTBluetoothManager.getInstance().connectState != 3) {
                    ToastUtils.showLongToast("设备未连接，请重新连接")
                    return
                }
                PressureActivity.startAction(dateData)
            }

            binding.llSleep.id -> {
                if (KCTBluetoothManager.getInstance().connectState != 3) {
                    ToastUtils.showLongToast("设备未连接，请重新连接")
                    return
                }
                SleepActivity.startAction(dateData)
            }

            binding.llBloodPressure.id -> {
                if (KCTBluetoothManager.getInstance().connectState != 3) {
                    ToastUtils.showLongToast("设备未连接，请重新连接")
                    return
                }
                BloodPressureActivity.startAction(dateData)
            }

            binding.llECG.id -> {
                EcgActivity.startAction(dateData)
            }

            binding.btnUnBind.id -> {
                CustomDialog.build()
                    .setMaskColor(Color.parseColor("#4D000000"))
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_unbind) {
                        @SuppressLint("SetTextI18n")
                        override fun onBind(dialog: CustomDialog, v: View) {
                            v.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                                dialog.dismiss()
                            }
                            v.findViewById<View>(R.id.tv_unbind).setOnClickListener {
                                // runBlocking holds the click handler until
                                // KCTUtils.cleanWatchDevice returns, so finish() runs only after
                                // that cleanup; the address comes from KCTBluetoothManager's
                                // connected device, not from the injected device.
                                runBlocking {
                                    val address =
                                        KCTBluetoothManager.getInstance().connectDevice.address
                                    KCTUtils.cleanWatchDevice(address
                                    )
                                }
                                finish()
                            }
                        }

                    })// 显示内容
                    .setAutoUnsafePlacePadding(false)
                    .show()
            }
        }
    }

    /**
     * Asks WatchVM to load stored records of types 1, 2, 5, 6, 7 and 8 for the connected address.
     * Unlike synHealth, it also reads types 6 and 7, and it does not shift the calendar returned
     * by currentCalendar().
     */
    internal fun loadDataDetail() {
        val address = KCTBluetoothManager.getInstance().connectDevice.address
        val calendar = watchVM.currentCalendar()
        // sleep is synced and stored for the day before (see synHealth)
        val dayBefore = (calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        watchVM.loadDataDetail(
            address,
            1,
            dayBefore.get(Calendar.YEAR),
            dayBefore.get(Calendar.MONTH) + 1,
            dayBefore.get(Calendar.DAY_OF_MONTH)
        )
        watchVM.loadDataDetail(
            address,
            2,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        watchVM.loadDataDetail(address, 5, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH))
        watchVM.loadDataDetail(address, 6, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH))
        watchVM.loadDataDetail(address, 7, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH))
        watchVM.loadDataDetail(address, 8, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * ARouter.inject fills device and imageUrl from the intent extras after super.onCreate and
     * setContentView; initViews relies on this because it reads device with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
    }

    /**
     * First load: a connected watch is synced and read at once; otherwise reconnect either starts
     * a connection or prompts the user to enable Bluetooth.
     */
    override fun loadData() {
        if (KCTBluetoothManager.getInstance().connectState == 3) {
            binding.tvStatus.text = "已连接"
            synHealth()
            loadDataDetail()
        } else {
            reconnect()
        }
    }

    /**
     * The isInitialized guard is needed because dataListener exists only if the watch was
     * connected when the device was observed; unbindService matches the bind made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::dataListener.isInitialized) {
            dataListener.stopListening()
        }
        unbindService(mServiceConnection)
    }

    /**
     * Set by the watchDevice observer and stopped in onDestroy.
     */
    private lateinit var dataListener: WatchHealthListener
    private var isRefreshing = false

}
