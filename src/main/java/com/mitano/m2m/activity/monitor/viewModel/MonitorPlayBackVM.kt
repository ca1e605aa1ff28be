/*
 * ViewModel state for a monitor playback screen: LiveData for the device, dates, calendar labels,
 * local and cloud playback state, and the results of cloud requests. Each request method launches
 * in viewModelScope, calls monitorService, unwraps the reply with convertOf and posts the data to
 * LiveData. The cloud event list is paged. contentEvent carries the server's context value between
 * calls, and isRefresh decides whether a page replaces or extends the loaded list. After each
 * page, missing thumbnail URLs are fetched one at a time before the caller's action runs.
 */
package com.mitano.m2m.activity.monitor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MonitorCloudEventHeadData
import com.mitano.m2m.net.data.MonitorCloudEventListData
import com.mitano.m2m.net.data.MonitorCloudVideoData
import com.mitano.m2m.net.data.MonitorP2pInfo
import com.mitano.m2m.utils.BaseUtils
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MonitorPlayBackVM: ViewModel() {
    // 设备信息
    var deviceInfo = MutableLiveData<MonitorP2pInfo>()
    // 日期
    var date = MutableLiveData<String>()
    var tvCalendar = MutableLiveData<String>()
    var tvCloudCalendar = MutableLiveData<String>()
    var isSetViewVisibility = MutableLiveData<Boolean>()
    var isCloseVoice = MutableLiveData<Boolean>()
    var startAt = 0L
    var endAt = 0L
    @Volatile
    var connected = MutableLiveData<Boolean>()

    @Volatile
    var isDownloading = false

    // 状态
    var state = MutableLiveData<VideoHistoryState>()
    var stateCloud = MutableLiveData<VideoHistoryState>()
    var type = MutableLiveData<Int>()

    var monitorCloudVideoData = MutableLiveData<MonitorCloudVideoData>()
    var monitorCloudVideoUrl =  ""
    var dateString = MutableLiveData<List<String>>()

    var monitorCloudEventData = MutableLiveData<List<MonitorCloudEventListData>>()
    var monitorCloudEventHeadData = MutableLiveData<MonitorCloudEventHeadData>()
    /**
     * Holds every event loaded so far across pages, and monitorCloudEventData is given this same
     * list object.
     */
    var monitorCloudEventItemData = mutableListOf<MonitorCloudEventListData>()
    var monitorEventCloudUrl = ""
    /**
     * Paging context from the last event page; while it is empty, no context is sent and the
     * server is asked for the first page.
     */
    var contentEvent = ""
    var playUrl = ""

    /**
     * Gives every observed value a starting value, so observers see non-null data before any
     * request returns.
     */
    init {
        connected.value = false
        date.value = BaseUtils.getDate()
        // Keeps the first 10 characters of the date string; substring throws if getDate returns
        // fewer.
        tvCalendar.value = BaseUtils.getDate().substring(0, 10)
        tvCloudCalendar.value = BaseUtils.getDate().substring(0, 10)
        isSetViewVisibility.value = false
        state.value = VideoHistoryState.Waiting
        stateCloud.value = VideoHistoryState.Waiting
        type.value = 0
        isCloseVoice.value = true
    }

    enum class VideoHistoryState(val id:Int){
        Waiting(0),
        Playing(1),
        Failed(2),
        Pause(3),
        Loading(4)
    }
    /**
     * Asks the server for the image address of one thumbnail key and returns data from
     * convertOf(false), or null when it is absent.
     */
    private suspend fun getDeviceCloudEventImage(deviceName:String,thumbnail:String) : String?{
        return withContext(Dispatchers.Main){
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudEventImage(deviceName,thumbnail)
                .convertOf(false)?.data
        }
    }

    fun getDeviceCloudEventList(deviceName: String,startAt:String,isRefresh: Boolean = false,action:() -> Unit = {}){
        viewModelScope.launch{
            val params: MutableMap<String, Any> = HashMap()
            params["deviceName"] = deviceName
            // startAt is a day string D, so the query covers D 00:00:00 through D 23:59:59.
            params["startAt"] = "$startAt 00:00:00"
            params["endAt"] = "$startAt 23:59:59"
            params["size"] = 10
            if(contentEvent != ""){
                params["context"] = contentEvent
            }
            val requestData = ObjectMapper().writeValueAsString(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudEventList(requestData)
                .convertOf()?.data?.let {
                // A null context is stored as empty, so the next call omits context.
                contentEvent = it.context ?: ""
                monitorEventCloudUrl = it.videoURL ?: ""
                monitorCloudEventHeadData.value = it.activeStorage
                // A refresh replaces the accumulated list, while a normal call appends the new
                // page to it.
                if(isRefresh){
                    monitorCloudEventItemData = (it.list?.toMutableList() ?: mutableListOf())
                }else{
                    monitorCloudEventItemData.addAll(it.list ?: mutableListOf())
                }
                // Published before the thumbnail lookups so the list shows at once; it is posted
                // again at the end with the filled-in URLs.
                monitorCloudEventData.value = monitorCloudEventItemData
                // action runs in both branches: at once when nothing is loaded, otherwise after
                // the thumbnails are fetched.
                if(monitorCloudEventItemData.size<=0){
                    action()
                }else{
                    // 请求缺少的缩略图地址
                    val list = monitorCloudEventItemData
                    for (index in 0 until monitorCloudEventItemData.size) {
                        // Only items with an empty thumbnailUrl and a non-empty thumbnail key are
                        // looked up, and each lookup suspends before the next one starts.
                        if(monitorCloudEventItemData[index].thumbnailUrl == "" && monitorCloudEventItemData[index].thumbnail != ""){
                            // The device name comes from deviceInfo, not from the deviceName
                            // argument, and is empty when deviceInfo is unset.
                            list[index].thumbnailUrl = getDeviceCloudEventImage(deviceInfo.value?.deviceName ?: "",monitorCloudEventItemData[index].thumbnail!!)
                        }
                    }
                    monitorCloudEventItemData = list
                    monitorCloudEventData.value = monitorCloudEventItemData
                    action()
                }
            }
        }
    }

    fun getDeviceCloudRecordDate(sn: String) {
        viewModelScope.launch{
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudRecordDate(sn)
                .convertOf().apply {
                // dateString becomes null when the reply has no data.
                dateString.value = this?.data
            }
        }
    }

    fun getDeviceCloudRecord(deviceName: String,date:String) {
        // The wait dialog is shown before launching and closed inside apply, which also runs when
        // the result is null.
        MWaitDialog.show("")
        viewModelScope.launch{
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudRecord(deviceName,date)
                .convertOf().apply {
                monitorCloudVideoData.value = this?.data
                WaitDialog.dismiss()
            }
        }
    }
    /**
     * Sends url as requestUri and returns the resolved address, or an empty string when the reply
     * has no data.
     */
    suspend fun  postDeviceCloudVideoUrl(url:String):String{
        return withContext(Dispatchers.Main){
            val params: MutableMap<String, Any> = HashMap()
            params["requestUri"] = url
            val requestData = ObjectMapper().writeValueAsString(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            ApiServiceManager.getSharedInstance().monitorService.getDeviceCloudVideoUrl(requestData)
                .convertOf()?.data?:""
        }
    }
}
