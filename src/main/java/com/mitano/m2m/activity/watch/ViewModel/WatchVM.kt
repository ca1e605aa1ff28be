/*
 * Holds the state of a watch screen as LiveData: one stored watch device, lists of health readings
 * by type, and a clock value taken from the server. On creation it asks the server for the date
 * and parses any non-empty answer into calendar. loadData and loadDataDetail read local stores and
 * set LiveData values directly, so they must run on the main thread. uploadWatchDevice posts the
 * user id, MAC and name as JSON and discards the result.
 */
package com.mitano.m2m.activity.watch.ViewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.mitano.m2m.db.watchDevice.WatchDevice
import com.mitano.m2m.db.watchDevice.WatchDeviceObjectBox
import com.mitano.m2m.db.watchDevice.WatchHealthData
import com.mitano.m2m.db.watchDevice.WatchHealthObjectBox
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class WatchVM : ViewModel() {
    var bluetoothLeDeviceList: MutableLiveData<List<BluetoothLeDevice>> = MutableLiveData()
    var watchDevice: MutableLiveData<WatchDevice> = MutableLiveData()
    var sleepList: MutableLiveData<List<WatchHealthData<*>>> = MutableLiveData()
    var heartLateList: MutableLiveData<List<WatchHealthData<*>>> = MutableLiveData()
    var bloodPressureList: MutableLiveData<List<WatchHealthData<*>>> = MutableLiveData()
    var bloodOxygenList: MutableLiveData<List<WatchHealthData<*>>> = MutableLiveData()
    var ecgList: MutableLiveData<List<WatchHealthData<*>>> = MutableLiveData()
    var pressureList: MutableLiveData<List<WatchHealthData<*>>> = MutableLiveData()

    /**
     * This stays null until the server date arrives, so read it through currentCalendar.
     */
    var calendar: MutableLiveData<Calendar> = MutableLiveData()

    init {
        getDate{
            // an empty date means the request failed; keep the local fallback then
            if (it.isNotEmpty())
                calendar.value = parseDateFormat(it)
        }
    }


    /**
     * Falls back to a fresh Calendar at the device's own time, so callers always get a non-null
     * value.
     */
    fun currentCalendar(): Calendar{
        return calendar.value?: Calendar.getInstance()
    }

    /**
     * action runs inside viewModelScope's main-thread coroutine, which is why the init callback
     * can set calendar.value directly.
     */
    fun getDate(action: ((date: String) -> Unit) ){
        this.viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getUdeviceNoAuthService().getDate().convertOf()
            var time = "";
            if(result?.isSuccess == true){
                val data = result.data
                if(data != null)
                    time = data
            }
            action(time)
        }
    }

    fun loadData(address: String) {
        // If no device matches the address, the query returns null and watchDevice keeps its
        // previous value.
        WatchDeviceObjectBox.queryWatchDevice(address)?.run {
            watchDevice.value = this
        }
    }

    fun loadDataDetail(address: String, type: Int, year: Int, month: Int, day: Int) {
        val list = WatchHealthObjectBox.queryWatchHealth(address, type, year, month, day)
        // For example, type 5 fills bloodPressureList. Codes with no branch, such as 3 or 4, are
        // still queried, but the result is dropped.
        when(type){
            1 -> {
                // 睡眠
                sleepList.value = list
            }
            2 ->{
                // 心率
                heartLateList.value = list
            }
            5 ->{
                // 血压
                bloodPressureList.value = list
            }
            8 ->{
                pressureList.value = list
            }
            7 ->{
                bloodOxygenList.value = list
            }
            6 ->{
                //  心电图
                ecgList.value = list
            }
        }
    }


    @SuppressLint("SimpleDateFormat")
    fun parseDateFormat(s: String): Calendar {
        // 注意：SimpleDateFormat默认不是线程安全的!
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A string that doesn't match the pattern makes parse throw ParseException, and the
        // exception propagates to the caller.
        val date: Date = sdf.parse(s)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }


    fun uploadWatchDevice(macId: String, name: String){
        // When Global.userdata is unset, userId is null and is kept in the map.
        var stringObjectHashMap = HashMap<String, Any?>()
        stringObjectHashMap["userId"] = Global.userdata?.id
        stringObjectHashMap["macId"] = JSON.toJSONString(macId)
        stringObjectHashMap["name"] = JSON.toJSONString(name)

        var body: RequestBody = ObjectMapper().writeValueAsString(stringObjectHashMap)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        // Nothing checks the converted result, so the caller never learns whether the upload
        // succeeded.
        this.viewModelScope.launch {
            ApiServiceManager.getSharedInstance().getUdeviceService().uploadWatchDevice(body).convertOf(false)
        }
    }


}
