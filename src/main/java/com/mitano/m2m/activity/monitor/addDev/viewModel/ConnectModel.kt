/*
 * Drives the phone side of adding a Bluetooth monitoring device. It opens a GATT connection, then
 * reacts to the connection library's callbacks one step at a time until the device has joined
 * Wi-Fi and been bound to a token, reporting progress through the state LiveData. connect must run
 * after bleDevice holds a device; it installs the callback listener and starts a background retry
 * loop on the GATT. Each successful callback hands the next step to a helper, an action object or
 * checkDeviceBindTokenState in the main-thread scope, while each failing callback goes through
 * bleFailed, which tears down the job, listener and GATT and later posts Failed. Separately,
 * loadFamilyAndRoom fills the shared MonitorData family and room lists, creating a family or room
 * over HTTP when none exist.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorFamilyData
import com.mitano.m2m.net.data.MonitorRoomData
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.tencent.iot.explorer.link.core.link.entity.BleDevBindCondition
import com.tencent.iot.explorer.link.core.link.entity.BleDevOtaUpdateResponse
import com.tencent.iot.explorer.link.core.link.entity.BleDevSignResult
import com.tencent.iot.explorer.link.core.link.entity.BleDevice
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceFirmwareVersion
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceInfo
import com.tencent.iot.explorer.link.core.link.entity.BleDeviceProperty
import com.tencent.iot.explorer.link.core.link.entity.BleWifiConnectInfo
import com.tencent.iot.explorer.link.core.link.entity.DeviceInfo
import com.tencent.iot.explorer.link.core.link.exception.TCLinkException
import com.tencent.iot.explorer.link.core.link.listener.BleDeviceConnectionListener
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 添加监控设备时，手机与设备连接模型
 */
class ConnectModel : ViewModel(), CoroutineScope {

    /**
     * Progress steps in order with stable ids 0 to 5; this class itself posts only Init,
     * MobileAndDeviceConnectSuccess, InitSuccess and Failed.
     */
    enum class ConnectProgressState(val id: Int){
        Init(0),// 初始值
        MobileAndDeviceConnectSuccess(1),// 手机与设备连接成功
        SendMessageToDeviceSuccess(2),// 手机发送信息给设备成功
        DeviceConnectServiceSuccess(3),// 设备连接互联网服务成功
        InitSuccess(4),// 初始化成功
        Failed(5)
    }

    /**
     * Delegates to a MainScope, so every plain launch in this class runs on the main thread and is
     * cancelled only in onCleared, not by finish or bleFailed. The getter reads coroutineDelegate
     * only when called, so declaring it afterwards works because nothing launches during
     * construction.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineDelegate.coroutineContext
    private val coroutineDelegate = MainScope()
    val TAG = "ConnectModel"

    /**
     * 连接进度
     */
    var state: MutableLiveData<ConnectProgressState> = MutableLiveData()

    /**
     * 失败描述
     */
    var errMsg : String? = ""

    /**
     * 手机与设备连接的蓝牙对象
     */
    @Volatile
    var bluetoothGatt: BluetoothGatt? = null

    /**
     * 手机与设备连接的一个协程
     */
    @Volatile
    var job: Job? = null

    /**
     * 设备绑定使用的 token
     */
    var tokenData : String? = null

    /**
     * 待连接设备
     */
    var bleDevice = MutableLiveData<BleDevice>()

    /**
     * 连接成功后设备返回的信息
     */
    var deviceInfo: DeviceInfo? = null

    /**
     * Set directly so the LiveData already holds Init before any observer attaches.
     */
    init {
        state.value = ConnectProgressState.Init
    }

    /**
     * 开始连接
     */
    fun connect(){
        launch {
            // Waits one second, then stops scanning and installs the listener before
            // connectBleDevice, so callbacks raised by the connection attempt have a receiver.
            delay(1000)
            BleConfigService.get().stopScanBluetoothDevices()
            BleConfigService.get().setConnetionListener(getBleListener())
            // With no device it returns without changing state, so observers stay at Init and no
            // retry loop starts.
            if(bleDevice.value == null) {
                Log.e(TAG, "待连接的蓝牙设备为null")
                return@launch
            }
            bleDevice?.value?.let {
                Log.e(TAG, "开始连接设备")
                // The returned GATT is kept for the retry loop and for closing in finish,
                // bleFailed and onCleared.
                bluetoothGatt = BleConfigService.get().connectBleDevice(it)
            }
            // The raw thread only starts the coroutine, and the loop runs on a Dispatchers.Default
            // worker. job is written from that thread and read from the main thread, matching its
            // @Volatile.
            Thread{
                job = GlobalScope.launch(Dispatchers.Default) {
                    // 1.连接设备
                    while (true){
                        // 当 job 结束或删除时，终止该轮询
                        if(!isActive) {
                            Log.e(TAG, "该轮连接结束，job 为 null")
                            // Cancelling job through finish, bleFailed or onCleared ends the loop
                            // here, but this check runs only once per round, because Thread.sleep
                            // does not react to cancellation.
                            break
                        }
                        // Retries connect on the same GATT roughly every 100 ms until it returns
                        // true. A null GATT makes the test false, so the loop keeps running until
                        // job is cancelled.
                        if(bluetoothGatt?.connect() == true) {
                            Log.e(TAG, "该轮连接结束，成功连接至 Ble")
                            // ble 连接成功，后面收发信息的效率更高
                            bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                            // Stops after the first true; a later disconnect is not retried, since
                            // onBleDeviceDisconnected only logs.
                            break
                        } else {
                            Log.e(TAG, "本轮未连接成功")
                        }
                        // 防止 CPU 高速运转，每轮结束 sleep 100 ms
                        Thread.sleep(100)
                    }
                }
            }.start()
        }
    }

    /**
     * Builds a fresh listener per call. Callbacks may arrive off the main thread, so state changes
     * use postValue and follow-up work is launched into the main scope. The empty overrides ignore
     * those events.
     */
    private fun getBleListener(): BleDeviceConnectionListener{
        return object : BleDeviceConnectionListener{

            override fun onBleBindSignInfo(bleDevBindCondition: BleDevBindCondition) {

            }

            override fun onBleControlPropertyResult(result: Int) {

            }

            override fun onBleDevOtaReceivedProgressResponse(progress: Int) {

            }

            override fun onBleDevOtaUpdateResponse(otaUpdateResponse: BleDevOtaUpdateResponse) {

            }

            override fun onBleDevOtaUpdateResult(success: Boolean, errorCode: Int) {

            }

            override fun onBleDeviceConnected() {
                Log.e(TAG, "连接通知：onBleDeviceConnected")
                // Posted from the callback thread; the next step then runs on the main thread
                // through launch.
                state.postValue(ConnectProgressState.MobileAndDeviceConnectSuccess) // 设置连接成功状态
                launch { bleDeviceConnected() }
            }

            override fun onBleDeviceDisconnected(exception: TCLinkException) {
                Log.e(TAG, "连接通知：onBleDeviceDisconnected")
            }

            override fun onBleDeviceFirmwareVersion(firmwareVersion: BleDeviceFirmwareVersion) {

            }

            override fun onBleDeviceFounded(bleDevice: BleDevice) {

            }

            override fun onBleDeviceInfo(bleDeviceInfo: BleDeviceInfo) {
                Log.e(TAG, "3 onBleDeviceInfo: ${bleDeviceInfo.devName}")
                // The product id comes from the device chosen for connect; it is null if bleDevice
                // has been cleared since.
                deviceInfo = DeviceInfo(bleDevice.value?.productId, bleDeviceInfo.devName)
                launch {
                    // 3.向设备下发Wifi 配网模式
                    bleDeviceInfo()
                }
            }

            override fun onBleDeviceMtuSize(size: Int) {

            }

            override fun onBleDeviceTimeOut(timeLong: Int) {

            }

            override fun onBleNeedPushProperty(
                eventId: Int,
                bleDeviceProperty: BleDeviceProperty
            ) {

            }

            override fun onBlePropertyValue(bleDeviceProperty: BleDeviceProperty) {

            }

            override fun onBlePushTokenResult(success: Boolean) {
                Log.e(TAG, "7 onBlePushTokenResult: $success")
                // A successful push starts bind polling at attempt 0 with a limit of 100.
                if(success){
                    launch {
                        // 校验设备与 token 的绑定状态
                        checkDeviceBindTokenState(0, 100)
                    }
                }else{
                    bleFailed("-5011", " ble设备wifi辅助配网时，设备绑定token失败")
                }
            }

            override fun onBleReportActionResult(
                reason: Int,
                actionId: Int,
                bleDeviceProperty: BleDeviceProperty
            ) {

            }

            override fun onBleRequestCurrentProperty() {

            }

            override fun onBleSendSignInfo(bleDevSignResult: BleDevSignResult) {

            }

            override fun onBleSendWifiInfoResult(success: Boolean) {
                Log.e(TAG, "onBleSendWifiInfoResult")
                if(!success) {
                    bleFailed("-5007", "向设备发送wifi info失败")
                    return
                } else{
                    launch { SendWifiInfoResultAction(this@ConnectModel).invoke() }
                }
            }

            override fun onBleSetWifiModeResult(success: Boolean) {
                Log.e(TAG, "onBleSetWifiModeResult")
                if(!success) {
                    bleFailed("-5006", "设备响应设置WiFi模式失败")
                    return
                }
                launch { SetWifiModeResultAction(this@ConnectModel).invoke() }
            }

            override fun onBleUnbindSignInfo(signInfo: String) {

            }

            override fun onBleWifiConnectedInfo(wifiConnectInfo: BleWifiConnectInfo) {
                Log.e(TAG, "6 onBleWifiConnectedInfo ${wifiConnectInfo.connected}")
                if(!wifiConnectInfo.connected) {
                    bleFailed("-5009", "设备连接wifi失败")
                    return
                }
                launch {
                    // 向设备传递 token
                    WifiConnectedInfoAction(this@ConnectModel).invoke()
                }
            }

            override fun onMtuChanged(mtu: Int, status: Int) {
                // Sequence: 1 connected sets the MTU, 2 MTU change asks for device info, 3 device
                // info sets the Wi-Fi mode, 4 mode set sends the Wi-Fi, 5 Wi-Fi sent asks the device
                // to connect, 6 Wi-Fi connected binds and sends the token, 7 the token result
                // starts bind polling.
                Log.e(TAG, "4 onMtuChanged")
                if(status != BluetoothGatt.GATT_SUCCESS) {
                    bleFailed("-5012", "设备响应设置MTU失败, mtu: $mtu")
                    return
                }
                launch { MtuChangedAction(this@ConnectModel).invoke() }
            }
        }
    }

    /**
     * 轮询设备与 token 的绑定状态
     */
    suspend fun checkDeviceBindTokenState(currentNo: Int, maxTimes: Int){
        // 超过最大次数时结束
        if(currentNo >= maxTimes || currentNo < 0){
            // Every retry passes 100 as maxTimes whatever the first caller gave, and currentNo
            // grows by one per call, so starting from 0 it makes at most 100 checks about a second
            // apart. Example: attempt 99 fails, the next call gets 100 and ends here with -5010. A
            // negative count fails at once.
            bleFailed("-5010", "获取设备与 token 的绑定状态失败<")
            return
        }

        // token 为空时，该次任务结束
        if(!BaseUtils.notEmpty(tokenData)){
            // Checked on each round, so clearing tokenData during polling ends it with -5010.
            bleFailed("-5010", "token为空")
            return
        }

        var result = deviceTokenVerify()
        // Only code 1 counts as bound; any other code leads to another round.
        if (result?.code == 1) {
            // 绑定成功，更新状态
            state.postValue(ConnectProgressState.InitSuccess)
        }else{
            delay(1000)
            // Recursion, not a loop: each round nests one more suspended call, up to 100 deep.
            checkDeviceBindTokenState(currentNo + 1, 100)
        }
    }

    /**
     * 设备与用户token绑定状态校验
     */
    private suspend fun deviceTokenVerify() : HttpResult<String> {
        // JSON body with token and userId; userId is null when Global.userdata is null, and
        // Jackson writes it as null.
        val params: MutableMap<String, Any?> = HashMap()
        params["token"] = tokenData
        params["userId"] = Global.userdata?.id
        var body = ObjectMapper().writeValueAsString(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        // Runs the request on viewModelScope's context, which is cancelled when the ViewModel is
        // cleared.
        return withContext(viewModelScope.coroutineContext) {
            deviceTokenVerifyRequest(body)
        }
    }

    /**
     * 获取某个家下所有房间
     */
    private suspend fun getRoomList(familyId: Int) : MutableList<MonitorRoomData>{
        return withContext(viewModelScope.coroutineContext) {
            // A null fetch becomes an empty list, which loadFamilyAndRoom treats as having no
            // rooms and creates one.
            RoomListFetcher(familyId, this@ConnectModel).invoke()?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * 创建家庭
     */
    suspend fun createFamily(userId: String, familyName: String, address: String) :HttpResult<Any>{
        val params: MutableMap<String?, Any?> = HashMap()
        params["userId"] = userId
        params["familyName"] = familyName
        params["address"] = address
        var body = ObjectMapper().writeValueAsString(params)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        return withContext(viewModelScope.coroutineContext) {
            // A null response is replaced by a blank HttpResult so callers always get an object;
            // its code is whatever HttpResult defaults to.
            createFamilyRequest(body) ?: HttpResult()
        }
    }

    /**
     * 新增房间
     */
    suspend fun createRoom(userId: String, familyId: Int, roomName: String) :HttpResult<Any>{
        val params: MutableMap<String, Any?> = HashMap()
        params["userId"] = userId
        params["familyId"] = familyId
        params["roomName"] = roomName
        var body = ObjectMapper().writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        return withContext(viewModelScope.coroutineContext) {
            createRoomRequest(body) ?: HttpResult()
        }
    }

    /**
     * 添加设备
     */
    suspend fun deviceBind(deviceName: String, userId: String) : HttpResult<String> {
        val params: MutableMap<String, Any?> = HashMap()
        params["deviceName"] = deviceName
        params["userId"] = userId
        var body = ObjectMapper().writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        return withContext(viewModelScope.coroutineContext) {
            // Not called within this class; it returns the request's result as is.
            deviceBindRequest(body)
        }
    }

    /**
     * 获取家列表
     */
    suspend fun getFamilyList(userId: String): MutableList<MonitorFamilyData>{
        return withContext(viewModelScope.coroutineContext) {
            // A null fetch becomes an empty list, which loadFamilyAndRoom treats as having no
            // family and creates one.
            FamilyListFetcher(userId, this@ConnectModel).invoke()?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * 初始化 Family 与 room 信息
     */
    fun loadFamilyAndRoom() {
        // Requires Global.userdata with a non-null id; otherwise the !! throws inside the
        // coroutine. Results are stored in the shared MonitorData singleton.
        launch {
            // 获取第一个房间id, 先获取家列表，然后是房间，如果没有就新建
            if(MonitorData.instance.familyList.isEmpty()) {
                // Families are fetched only while the cached list is empty, so later calls reuse
                // the cache.
                var familyList = getFamilyList(Global.userdata?.id!!)
                if(!familyList.isNullOrEmpty()){
                    MonitorData.instance.familyList = familyList
                    // 先取第一个家庭为目前家庭
                    MonitorData.instance.setCurrentFamily(0)
                }else{
                    // 如果一个家庭都没有，就新建一个
                    var result = createFamily(Global.userdata?.id!!, "${Global.userdata?.mobile ?: "--"}的家", "")
                    // The family name is the mobile number, or "--", followed by the suffix. On
                    // code 1 the whole function runs again in a new coroutine and fetches families
                    // again; any other code stops here with the lists still empty. Each time
                    // creation succeeds but the fetch stays empty, another family is created.
                    if(result?.code == 1){
                        loadFamilyAndRoom()
                    }
                    // Returns so room setup happens only in the re-run, once a current family
                    // exists.
                    return@launch
                }
            }

            // 初始化room列表
            if(MonitorData.instance.roomList.isEmpty() &&
                MonitorData.instance.currentFamily.id != 0) {
                // Rooms load only when the cache is empty and the current family id is not 0; the
                // id must also be non-null for the !!.
                var roomList = getRoomList(MonitorData.instance.currentFamily.id!!)
                if(!roomList.isNullOrEmpty()){
                    MonitorData.instance.roomList = roomList
                    // 先取第一个为目前房间号
                    MonitorData.instance.setCurrentRoom(0)
                }else{
                    // 如果没有房间，新建一个房间，重试该函数
                    var result = createRoom(Global.userdata?.id!!, MonitorData.instance.currentFamily.id!!, "${Global.userdata?.nickname!!}的房间")
                    // Same retry pattern as for families; nickname must be non-null or the !!
                    // above throws.
                    if(result?.code == 1){
                        loadFamilyAndRoom()
                    }
                }
            }
        }
    }

    /**
     * 任务结束，释放Gatt，更新状态到界面
     */
    @SuppressLint("MissingPermission")
    fun finish() {
        // Posts Failed immediately, so finish reports Failed even after a successful bind, and
        // unlike bleFailed it shows no toast and sets no errMsg.
        launch(Dispatchers.Main) {
            job?.cancel()
            BleConfigService.get().setConnetionListener(null)
            bluetoothGatt?.close()
            state.postValue(ConnectProgressState.Failed) // 设置连接失败状态
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCleared() {
        // Same teardown as finish but done directly, plus cancelling the MainScope so pending
        // launched steps stop; no state is posted.
        job?.cancel()
        BleConfigService.get().setConnetionListener(null)
        bluetoothGatt?.close()
        coroutineDelegate.cancel()
        super.onCleared()
    }

    /**
     * 任务失败，释放Gatt，更新状态到界面
     */
    @SuppressLint("MissingPermission")
    fun bleFailed(errorCode: String, msg: String) {
        // The toast text is msg followed directly by the code; for example msg "x" with code
        // "-5007" shows "x-5007".
        launch(Dispatchers.Main) {
            job?.cancel()
            BleConfigService.get().setConnetionListener(null)
            ToastUtils.showLongToast("$msg$errorCode")
            // Set before Failed is posted, so observers reading errMsg on Failed see this message;
            // a later bleFailed overwrites it.
            errMsg = msg
            bluetoothGatt?.close()
            // Failed is posted 2000 ms later through a main-looper Handler rather than a
            // coroutine, so it still fires if the scope is cancelled in between. Two failures in a
            // row post Failed twice.
            Handler(Looper.getMainLooper()).postDelayed({
                state.postValue(ConnectProgressState.Failed) // 设置连接失败状态
            }, 2000)
        }
    }
}
