/*
 * Holds the state of a monitor video preview screen as LiveData and makes the device's network
 * calls through ApiServiceManager's monitorService, each launched in viewModelScope. POST bodies
 * are built as maps and turned into JSON with Jackson. The cloud event list adds each response to
 * monitorCloudEventItemData and sends the server's context value back on the next request. It then
 * fills in missing thumbnail URLs and publishes the list again. The P2P and update lookups pass
 * their result to a callback from the caller instead of to LiveData.
 */
package com.mitano.m2m.activity.monitor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorCloudEventListData
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MonitorPreviewVideoVM : ViewModel() {
    enum class VideoPreViewState(val id: Int) {
        Loading(0), Playing(1), Failed(2), Pause(3), Reconnecting(4),
    }

    var state: MutableLiveData<VideoPreViewState> = MutableLiveData()
    var tvDefinition: MutableLiveData<String> = MutableLiveData()//高清标清
    var date: MutableLiveData<String> = MutableLiveData()
    var area: MutableLiveData<Int> = MutableLiveData()
    var isSaying: MutableLiveData<Boolean> = MutableLiveData()//说话中
    var isShowControl: MutableLiveData<Boolean> = MutableLiveData()//是否需要显示控件
    var isCloseVoice: MutableLiveData<Boolean> = MutableLiveData()//播放器是否静音
    var tvCalendar: MutableLiveData<String> = MutableLiveData()
    var dateString: MutableLiveData<List<String>> = MutableLiveData()
    var touchDownTime: MutableLiveData<Long> = MutableLiveData()
    var monitorCloudEventData: MutableLiveData<List<MonitorCloudEventListData>> = MutableLiveData()
    /**
     * Backing list for monitorCloudEventData: this class only appends to it, so results from
     * successive getDeviceCloudEventList calls accumulate, and the same list instance is posted
     * each time.
     */
    var monitorCloudEventItemData: MutableList<MonitorCloudEventListData> = mutableListOf()
    var monitorEventCloudUrl: String = ""
    /**
     * Context value from the last event-list response; when it is not empty, it is sent back as
     * "context" in the next request.
     */
    var contentEvent: String = ""

    init {
        state.value = VideoPreViewState.Loading
        tvDefinition.value = "高清"
        date.value = BaseUtils.getDate()
        isSaying.value = false
        isShowControl.value = false
        // The player starts muted.
        isCloseVoice.value = true
        // Keeps only the first ten characters of BaseUtils.getDate(); substring throws if that string
        // is shorter.
        tvCalendar.value = BaseUtils.getDate().substring(0, 10)
    }

    //获取云端事件缩略图地址
    private suspend fun getDeviceCloudEventImage(deviceName: String, thumbnail: String): String? {
        // Runs the lookup in the Main context and returns the response's data, or null when the
        // converted result is null.
        return withContext(Dispatchers.Main) {
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudEventImage(
                deviceName,
                thumbnail,
            ).convertOf(false)?.data
        }
    }


    //清除离线id
    fun cleanID(userId: String) {
        // The response is converted and then discarded, so the caller gets no result.
        viewModelScope.launch {
            ApiServiceManager.getSharedInstance().monitorService.cleanUrora(userId)
                .convertOf(false)
        }
    }

    /**
     *手机主动呼叫设备
     */
    fun deviceCall(deviceName: String) {
        viewModelScope.launch {
            // The map allows null values, so a missing Global.userdata is sent as a JSON null
            // userId rather than being left out.
            var map = HashMap<String, Any?>()
            map.apply {
                put("deviceName", deviceName)
                put("userId", Global.userdata?.id)
            }
            val json = ObjectMapper().writeValueAsString(map)
            var body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val result = ApiServiceManager.getSharedInstance().monitorService.call(body).convertOf()
            "deviceHandUp: $result"
        }

    }


    fun deviceHangUp(deviceName: String) {
        viewModelScope.launch {
            var map = HashMap<String, Any?>()
            map.apply {
                put("deviceName", deviceName)
                put("userId", Global.userdata?.id)
            }
            val json = ObjectMapper().writeValueAsString(map)
            var body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val result = ApiServiceManager.getSharedInstance().monitorService.hangup(body).convertOf()
            "deviceHandUp: $result"
        }
    }

    fun getDeviceCloudEventList(deviceName: String, startAt: String) {
        viewModelScope.launch {
            var map = HashMap<String, Any>()
            map.apply {
                put("deviceName", deviceName)
                // startAt is taken as a day and widened to a full-day window, from "startAt
                // 00:00:00" to "startAt 23:59:59", with at most 20 items asked for per request.
                put("startAt", "$startAt 00:00:00")
                put("endAt", "$startAt 23:59:59")
                put("size", 20)
                // The context is included only when a previous response stored a non-empty one.
                if (contentEvent != "") put("context", contentEvent)
            }
            val json = ObjectMapper().writeValueAsString(map)
            var body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudEventList(body).convertOf()
                ?.let { result ->
                    result.data?.let {
                        // A null context is stored as "", which makes the next request leave the
                        // key out.
                        contentEvent = it.context ?: ""
                        monitorEventCloudUrl = it.videoURL ?: ""
                        // A null list adds nothing, but the accumulated list is still published
                        // below.
                        monitorCloudEventItemData.addAll(it.list ?: ArrayList())
                        // Observers get the list once before the thumbnails are resolved and again
                        // after the loop.
                        monitorCloudEventData.value = monitorCloudEventItemData
                        if (monitorCloudEventItemData.size > 0) {
                            val items = monitorCloudEventItemData
                            for (i in 0 until monitorCloudEventItemData.size) {
                                // Only an item with thumbnailUrl exactly "" and a thumbnail is
                                // fetched. The fetches run one after another, so five such items
                                // mean five requests in a row. If a lookup returns null, the URL
                                // becomes null and that item is not picked up again on later
                                // calls.
                                if (monitorCloudEventItemData[i].thumbnailUrl == "" && monitorCloudEventItemData[i].thumbnail != "") {
                                    items[i].thumbnailUrl = getDeviceCloudEventImage(deviceName, monitorCloudEventItemData[i].thumbnail!!)
                                }
                            }
                            monitorCloudEventItemData = items
                            monitorCloudEventData.value = monitorCloudEventItemData
                        }

                    }
                }
        }

    }

    fun getDeviceCloudRecordDate(deviceName: String) {
        viewModelScope.launch {
            // Posts null when the converted result or its data is null.
            dateString.value = ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudRecordDate(deviceName)
                .convertOf()?.data
        }
    }

    fun getP2pInfo(
        deviceName: String,
        action: (HttpResult<MonitorP2pInfo>?) -> Unit,
    ) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().monitorService.getP2pInfo(
                deviceName,
                Global.userdata!!.id
            ).convertOf(false)
            // The callback runs on viewModelScope's main dispatcher and may receive null.
            action(result)
        }
    }

    fun getUpdateInfo(
        deviceName: String,
        action: (HttpResult<Boolean>?) -> Unit,
    ) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().monitorService.getUpdateInfo(deviceName).convertOf(false)
            // Same contract as getP2pInfo: the result, possibly null, goes to the callback on the
            // main dispatcher.
            action(result)
        }
    }
}
