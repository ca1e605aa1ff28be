/*
 * Runs as an Android bound Service that listens to the KCT Bluetooth manager for scan,
 * connection-state and device-data events. Raw device frames arrive in the connect listener's
 * onCommand_d2a and go to one of two KCTBluetoothCommand parsers. The parsers hand decoded command
 * codes and object arrays back to iReceiveListener. That listener matches each code and turns the
 * objects into typed watch records, using fastjson or direct casts. It wraps them with
 * WatchHealthData.fromSamples, together with the connected device's address and a numeric type
 * value, and stores them through WatchHealthObjectBox. Scan results, live heart readings and
 * weather requests go to at most one client callback each, set after binding through LocalBinder,
 * while ECG samples build up in a shared field until an end code arrives.
 */
package com.mitano.m2m.utils.KCT

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.alibaba.fastjson.JSON
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.db.watchDevice.WatchBloodOxygenData
import com.mitano.m2m.db.watchDevice.WatchBloodPreData
import com.mitano.m2m.db.watchDevice.WatchECGData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.db.watchDevice.WatchHeartData
import com.mitano.m2m.db.watchDevice.WatchPressureData
import com.mitano.m2m.db.watchDevice.WatchSleepData2
import com.mitano.m2m.utils.BaseUtils
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.valbelia.bluetooth.callback.IConnectListener
import com.valbelia.command.IReceiveListener
import com.valbelia.command.KCTBluetoothCommand
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * KCT厂商蓝牙连接服务
 * Bluetooth connection service for KCT manufacturer
 */
class KCTService : Service() {
    // KCT 日志
    val TAG = "KCTService"

    fun inits() {
    }

    //通过binder实现调用者client与Service之间的通信
    private val mBinder: IBinder = LocalBinder()

    /**
     * Gives same-process clients a direct reference to this service: a client casts the IBinder
     * from onBind to LocalBinder and reads service to set its callbacks, which works only while
     * the binder is a local object.
     */
    inner class LocalBinder : Binder() {
        val service: KCTService
            get() = this@KCTService
    }

    /**
     * Returns the same binder instance for every bind, so all clients reach this one service
     * object.
     */
    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    override fun onCreate() {
        // KCTUtils.inits runs before the listener is registered, so whatever it prepares is in
        // place before any scan or data event can arrive.
        KCTUtils.inits()
        // Registration is the only way manager events reach this service; onDestroy removes the
        // same listener instance.
        KCTBluetoothManager.getInstance().registerListener(iConnectListener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        KCTBluetoothManager.getInstance().unregisterListener(iConnectListener)
    }

    // 连接设置接口
    private val iConnectListener: IConnectListener = object : IConnectListener {
        // 扫描到设备
        override fun onScanDevice(bluetoothLeDevice: BluetoothLeDevice) {
            Log.d(TAG, "onScanDevice: $bluetoothLeDevice")
            // Forwarded only if a client has set ScanDeviceCallback2; otherwise the device is just
            // logged and dropped.
            scanDeviceCallback2?.onScanDevice(bluetoothLeDevice)
        }

        // 连接设备
        override fun onConnectDevice(bluetoothDevice: BluetoothDevice) {
            Log.d(TAG, "onConnectDevice: $bluetoothDevice")
        }

        // 回复手机状态改变
        override fun onConnectState(status: Int, newState: Int) {
            Log.d(TAG, "onConnectState: $status")
            // Both values are passed unchanged to the client callback, though only status is
            // logged.
            scanDeviceCallback2?.onConnectState(status, newState)
        }

        // 要求手机向设备发送数据
        override fun onCommand_d2a(data: ByteArray) {
            Log.d(TAG, "onCommand_d2a")
            // The raw frame goes to the MTK parser when deviceType equals 2 and to
            // d2a_command_Parse, with the application context, for any other value; both report
            // results through iReceiveListener, so all later handling is shared.
            if (KCTBluetoothManager.getInstance().deviceType == 2) {
                KCTBluetoothCommand.getInstance().d2a_MTK_command(data, iReceiveListener)
            } else {
                KCTBluetoothCommand.getInstance().d2a_command_Parse(GlobalApplication.getContext(), data, iReceiveListener)
            }
        }
    }

    /**
     * Holds the ECG recording in progress across callbacks: each 0x01110700 event adds one sample
     * and overwrites the header fields, and the 0x01110800 event stores it and replaces it with a
     * fresh instance, so only one recording is built at a time.
     */
    var ecgData: WatchECGData = WatchECGData()

    // 硬件上传回调
    @SuppressLint("SimpleDateFormat")
    val iReceiveListener =
        IReceiveListener { commandCode: Int, receiveMessage: Boolean, objects: Array<Any>? ->

            Log.d(TAG, "iReceiveCallback: type=$commandCode(${String.format(Locale.ENGLISH, "0x%08X", commandCode)}), objects: ${objects?.size}")

            // Matching on the formatted string keeps negative codes readable: as a 32-bit
            // two's-complement value, commandCode -94 formats as "0xFFFFFFA2". Codes not listed
            // fall through with no action.
            when (String.format(Locale.ENGLISH, "0x%08X", commandCode)) {
                // 睡眠
                "0xFFFFFFA2" -> {
                    Log.d(TAG, "$receiveMessage: ")
                    // Frames with fewer than five objects are skipped; objects[0..2] are cast to
                    // Int as year, month and day, and objects[3] is only logged.
                    if (objects != null && objects.size >= 5) {
                        Log.d(TAG, "睡眠: ${objects.size} --- ${JSON.toJSONString(objects[3])} --- ${JSON.toJSONString(objects[4])}")
                        // Serializing objects[4] to JSON and parsing it back converts whatever
                        // list the parser returned into WatchSleepData2 objects by matching
                        // property names.
                        val watchSleepData: List<WatchSleepData2> = JSON.parseArray(
                            JSON.toJSONString(objects[4]),
                            WatchSleepData2::class.java
                        )
                        // The address is read from the manager's current connection at the moment
                        // of the event and passed with type value 1.
                        val address = KCTBluetoothManager.getInstance().connectDevice.address
                        val year = objects[0] as Int
                        val month = objects[1] as Int
                        val day = objects[2] as Int
                        Log.d(TAG, "$year: $month:$day")

                        val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                            address,
                            1, year, month, day, watchSleepData
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    }
                }
                // 心率
                "0xFFFFFFA4" -> {
                    Log.d(TAG, "心率: ${JSON.toJSONString(objects!![0])} --- ${BaseUtils.notEmpty(JSON.toJSONString(objects[0]))}")
                    // Proceeds only when BaseUtils.notEmpty accepts the string form of objects[0];
                    // objects!! throws if the array itself is null.
                    if (BaseUtils.notEmpty(objects[0].toString())) {
                        Log.d(TAG,
                            "心率: ${objects.size} --- ${objects[0]}")
                        val watchHeartData: List<WatchHeartData> =
                            JSON.parseArray(
                                JSON.toJSONString(objects[0]),
                                WatchHeartData::class.java
                            )
                        val address = KCTBluetoothManager.getInstance().connectDevice.address

                        if (watchHeartData.isEmpty()) return@IReceiveListener
                        // The date for the whole batch comes from the first record; an empty list
                        // or a null year, month or day drops the frame.
                        val year = watchHeartData[0].year ?: return@IReceiveListener
                        val month = watchHeartData[0].month ?: return@IReceiveListener
                        val day = watchHeartData[0].day ?: return@IReceiveListener
                        Log.d(TAG, "$year: $month:$day")
                        val calendar =
                            Calendar.getInstance()
                        calendar[year, month - 1, day, watchHeartData[0].hour ?: 0, watchHeartData[0].minute ?: 0] =
                            watchHeartData[0].second ?: 0
                        val sameYearRecords =
                            ArrayList<WatchHeartData>()
                        // Keeps only records whose year and day equal those of the first record;
                        // with a first record on day 5, records from day 5 pass and one from day 6
                        // is left out.
                        for (heartData in watchHeartData) {
                            if (heartData.year != year) {
                                continue
                            }
                            sameYearRecords.add(heartData)
                        }

                        val sameDayRecords =
                            ArrayList<WatchHeartData>()
                        for (record in sameYearRecords) {
                            if (record.day != day) {
                                continue
                            }
                            sameDayRecords.add(record)
                        }
                        // Only the filtered records are stored, under type value 2.
                        val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                            address,
                            2, year, month, day, sameDayRecords
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    }
                }
                // 心率上报
                "0xFFFFFFAB" -> {
                    Log.d(TAG, "心率上报: ${JSON.toJSONString(objects!![0])} --- ${BaseUtils.notEmpty(JSON.toJSONString(objects[0]))}")
                    // Live reading: objects[0] is cast to Int and passed to HeartCallback if one
                    // is set; nothing is stored.
                    if (objects.size > 0) {
                        heartCallback?.sendHeart(objects[0] as Int)
                    }
                }
                // 心电图
                "0x01110700" -> {
                    if (objects != null) {
                        Log.d(TAG, "$receiveMessage --心电图: ${objects.size} ---${objects[0]} ---${objects[1]}---${objects[2]}---${objects[3]}---${objects[4]}---${JSON.toJSONString(objects[5])}")
                        // A sample is added only if leadData exists; every event overwrites
                        // timestamp (seconds times 1000, giving milliseconds), speed, gain and
                        // rate, so the last event's header values are kept.
                        ecgData.leadData?.add(objects[4] as Int)
                        ecgData.timestamp = (objects[0] as Long) * 1000
                        ecgData.speed = objects[1] as Int
                        ecgData.gain = objects[2] as Int
                        ecgData.rate = objects[3] as Int
                    }
                }
                "0x01110800" -> {
                    Log.d(TAG, "$receiveMessage --心电图: 结束")
                    // Nothing is stored unless leadData and timestamp are set; on these early
                    // returns ecgData is left as it is, so later samples join the same recording.
                    if (objects!!.isEmpty() || ecgData.leadData == null) return@IReceiveListener
                    if (ecgData.timestamp == null) return@IReceiveListener

                    //平均述值
                    if ((objects[1] as? Int) == 0) {
                        var sum = 0
                        for (s in ecgData.leadData!!) {
                            sum += s
                        }
                        ecgData.heartRate = (sum / ecgData.leadData!!.size)
                        Log.d(TAG, "${ecgData.heartRate}: ")
                    }

                    val address = KCTBluetoothManager.getInstance().connectDevice.address
                    // Formatting the millisecond timestamp with dash separators and splitting
                    // yields six fields; only year, month (1-based) and day go to fromSamples, and
                    // toInt drops leading zeros ("05" becomes 5).
                    val dateSdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                    val times = dateSdf.format(ecgData.timestamp).split("-")
                    ecgData.leadData = ArrayList()
                    val readings = ArrayList<WatchECGData>(1)
                    readings.add(ecgData)
                    val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                        address,
                        6, times[0].toInt(), times[1].toInt(), times[2].toInt(), readings
                    )
                    WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    // A new WatchECGData starts the next recording, so later samples never touch
                    // the object just handed to storage.
                    ecgData = WatchECGData()
                }
                // 血压
                "0xFFFFFFAD" -> {
                    // Only objects[0] is checked for null; objects!! throws if the array is null.
                    if (objects!![0] == null) return@IReceiveListener

                    Log.d(TAG,
                        "血压: ${objects.size} --- ${objects[0]}")
                    // Same JSON round trip as for sleep, here into WatchBloodPreData; the date
                    // comes from the first record and every record is stored under type value 5.
                    val data = JSON.parseArray(
                        JSON.toJSONString(objects[0]),
                        WatchBloodPreData::class.java
                    )
                    val address = KCTBluetoothManager.getInstance().connectDevice.address
                    if (data.size > 0) {
                        val head = data[0]
                        val year = head.year ?: return@IReceiveListener
                        val month = head.month ?: return@IReceiveListener
                        val day = head.day ?: return@IReceiveListener
                        Log.d(TAG, "$year: $month:$day")
                        val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                            address, 5, year, month, day, data
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    }
                }

                "0xFFFFFFB1" -> {
                    if (objects!!.isEmpty()) return@IReceiveListener
                    Log.d(TAG, "血压上报: ${objects.size} --- ${objects[0]}")

                    if (BaseUtils.notEmpty(
                            JSON.toJSONString(objects[0])
                        )
                    ) {
                        // objects[2] must be a Date; its local date-time fields form one
                        // WatchBloodPreData reading, with objects[0] and objects[1] taken as Int,
                        // or null if they hold another type.
                        val now = objects[2] as Date
                        // SimpleDateFormat built without a Locale uses the device's default locale
                        // and time zone, so the fields reflect local time.
                        val dateSdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                        val times = dateSdf.format(now).split("-")

                        val readings = ArrayList<WatchBloodPreData>(1)
                        readings.add(
                            WatchBloodPreData(
                                times[0].toInt(), times[1].toInt(), times[2].toInt(), times[3].toInt(), times[4].toInt(), times[5].toInt(),
                                objects[0] as? Int, objects[1] as? Int
                            )
                        )
                        // Uses the same type value 5 as the history branch, so live and history
                        // readings go through the same fromSamples path.
                        val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                            KCTBluetoothManager.getInstance().connectDevice.address,
                            5, times[0].toInt(), times[1].toInt(), times[2].toInt(), readings
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    }
                }
                // 血氧
                "0x010AAF00" -> {
                    if (objects!![0] == null) return@IReceiveListener

                    Log.d(TAG, "血氧: ${objects.size} --- ${objects[0]}")
                    // JSON round trip into WatchBloodOxygenData; the date comes from the first
                    // record and all records are stored under type value 7.
                    val data = JSON.parseArray(
                        JSON.toJSONString(objects[0]),
                        WatchBloodOxygenData::class.java
                    )
                    val address = KCTBluetoothManager.getInstance().connectDevice.address
                    if (data.size > 0) {
                        val head = data[0]
                        val year = head.year ?: return@IReceiveListener
                        val month = head.month ?: return@IReceiveListener
                        val day = head.day ?: return@IReceiveListener
                        Log.d(TAG, "$year: $month:$day")
                        val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                            address, 7, year, month, day, data
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    }
                }
                "0xFFFFFFB2" -> {
                    if (objects!!.isEmpty()) return@IReceiveListener
                    Log.d(TAG,
                        "血氧上报:${objects.size} --- ${objects[0]} --- ${objects[1]} ")
                    // A boxed Int 0 in objects[0] is not stored; objects[1] must be a Date.
                    if (objects[0] == 0) return@IReceiveListener
                    val now = objects[1] as Date
                    val dateSdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                    val times = dateSdf.format(now).split("-")

                    val readings = ArrayList<WatchBloodOxygenData>(1)
                    // The reading leaves its second-to-last field null and puts objects[0], or
                    // null if it is not an Int, last.
                    readings.add(
                        WatchBloodOxygenData(
                            times[0].toInt(), times[1].toInt(), times[2].toInt(), times[3].toInt(), times[4].toInt(), times[5].toInt(),
                            null, objects[0] as? Int
                        )
                    )
                    val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                        KCTBluetoothManager.getInstance().connectDevice.address,
                        7, times[0].toInt(), times[1].toInt(), times[2].toInt(), readings
                    )
                    WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                }
                // 压力
                "0x010ABB00" -> {
                    if (objects == null) return@IReceiveListener
                    Log.d(TAG,
                        "压力: --- ${objects[0]} ---${objects[1]} ---${objects[2]} ---${objects[3]}  --- ${JSON.toJSONString(objects[3])}")

                    // objects[0..2] are year, month and day; objects[3] must be a ByteArray or the
                    // frame is dropped.
                    val pressureBytes = objects[3] as? ByteArray
                    if (pressureBytes == null) return@IReceiveListener
                    val address = KCTBluetoothManager.getInstance().connectDevice.address
                    val list: MutableList<WatchPressureData> =
                        ArrayList()
                    for (i in pressureBytes.indices) {
                        // Each positive byte becomes one record whose fourth field is its index;
                        // Kotlin bytes are signed, so zero and values 0x80 and above are skipped.
                        // For example, [0, 35, 0, 42] gives index 1 with 35 and index 3 with 42.
                        if (pressureBytes[i] > 0) {
                            Log.d(TAG, "$i: ${pressureBytes[i]} ")
                            list.add(
                                WatchPressureData(
                                    objects[0] as Int,
                                    objects[1] as Int,
                                    objects[2] as Int,
                                    i,
                                    pressureBytes[i].toInt()
                                )
                            )
                        }
                    }
                    // Stored under type value 8 only if at least one positive byte was found.
                    if (list.isNotEmpty()) {
                        val healthData = com.mitano.m2m.db.watchDevice.WatchHealthData.fromSamples(
                            address,
                            8, objects[0] as Int, objects[1] as Int, objects[2] as Int, list
                        )
                        WatchHealthObjectBox.addOrUpdateWatchHealth(healthData)
                    }
                }
                // 天气
                "0x01023800" -> {
                    Log.d(TAG,
                        "设备请求天气: --- ${objects!![0]}")
                    // The request is only passed on to WeatherCallback; with no callback set it is
                    // dropped after logging.
                    weatherCallback?.sendWeather()
                }
            }
        }

    /**
     * Each setter replaces the previous listener: there is one slot per kind, and none can be
     * cleared back to null here.
     */
    private var scanDeviceCallback2: ScanDeviceCallback2? = null
    fun setScanDeviceCallback2(scanDeviceCallbacks2: ScanDeviceCallback2) {
        this.scanDeviceCallback2 = scanDeviceCallbacks2
    }

    /**
     * Implemented by a client to receive scan results and connection-state changes relayed from
     * the manager.
     */
    interface ScanDeviceCallback2 {
        fun onScanDevice(bluetoothLeDevice: BluetoothLeDevice)
        fun onConnectState(status: Int, newState: Int)
    }

    // 心率
    private var heartCallback: HeartCallback? = null

    fun setHeartCallback(heartCallback: HeartCallback) {
        this.heartCallback = heartCallback
    }

    /**
     * Receives the live heart values taken from 0xFFFFFFAB frames.
     */
    interface HeartCallback {
        fun sendHeart(heart: Int)
    }

    // 天气
    private var weatherCallback: WeatherCallback? = null
    fun setWeatherCallback(weatherCallback: WeatherCallback) {
        this.weatherCallback = weatherCallback
    }

    /**
     * Called when the device sends 0x01023800; it carries no data.
     */
    interface WeatherCallback {
        fun sendWeather()
    }
}
