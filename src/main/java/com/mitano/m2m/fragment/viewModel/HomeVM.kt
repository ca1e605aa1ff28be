/*
 * Holds the home screen's state as LiveData and starts each load in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Most public methods just launch a coroutine and hand
 * their arguments to top-level functions of the same name in this package. Some of those functions
 * also receive this instance. loadData stores the device types before it asks for the device list.
 * getGoodsList keeps a page counter across calls, so each call continues from where the previous
 * one stopped.
 */
package com.mitano.m2m.fragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AdsMsgData
import com.mitano.m2m.net.data.GoldChangeData
import com.mitano.m2m.net.data.HomeDeviceData2
import com.mitano.m2m.net.data.HomeDeviceTypeData
import com.mitano.m2m.net.data.HomeICCIDData
import com.mitano.m2m.net.data.NewDeviceData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.WeatherData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.SPUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeVM : ViewModel() {

    var adsMsgData = MutableLiveData<List<AdsMsgData.Rows>>()
    var activityData = MutableLiveData<List<AdsMsgData.Rows>>()

    var xinXunData = MutableLiveData<List<GoldChangeData.GoodsList>>()
    /**
     * Page counter for getGoodsList. init replaces the initializer's 0 with 1, and the counter
     * then grows by one after each non-empty page.
     */
    var goodsPage = 0

    var isHaveCommerceDevice = MutableLiveData<Boolean>()
    var isShowUserMsg = MutableLiveData<Boolean>()
    var userMsgNum = MutableLiveData<Int>()
    var homeDeviceData = MutableLiveData<List<HomeDeviceData2>>()
    var homeDeviceTypes = MutableLiveData<List<HomeDeviceTypeData>>()

    init {
        // Seeds the device list from SPUtils.getHomeDevice(), so getHomeDeviceData_2 and observers
        // have a value before any network load. The message badge starts hidden with a count of 0.
        homeDeviceData.value = SPUtils.getHomeDevice()
        isShowUserMsg.value = false
        userMsgNum.value = 0
        activityData.value = arrayListOf()
        goodsPage = 1
    }

    /**
     * Both getters return a new empty list when the LiveData holds null, so callers get a non-null
     * list.
     */
    fun getHomeDeviceData_2() = homeDeviceData.value ?: arrayListOf()
    fun getHomeDeviceTypeData() = homeDeviceTypes.value ?: arrayListOf()

    /**
     * Runs getDeviceTypeResult on the main dispatcher and returns its list.
     */
    private suspend fun getDeviceType(): List<HomeDeviceTypeData> = withContext(Dispatchers.Main) {
        getDeviceTypeResult()
    }

    internal fun getHomeDeviceList2(user_id: String, action: (List<HomeDeviceData2>) -> Unit) {
        viewModelScope.launch {
            // The package qualifier is required because an unqualified name would resolve to this
            // member and recurse forever. The same holds for the other qualified calls below.
            com.mitano.m2m.fragment.viewModel.getHomeDeviceList2(user_id, action)
        }
    }

    private suspend fun getHomeICCIDList(user_id: String): List<HomeICCIDData> =
        withContext(Dispatchers.IO) { com.mitano.m2m.fragment.viewModel.getHomeICCIDList(user_id) }

    fun loadData(
        isInitDeviceData: Boolean,
        userData: UserData,
        action: () -> Unit
    ) {
        viewModelScope.launch {
            // This runs in one coroutine, so the types are stored before the list request starts.
            // If userData.id is null, the list is never requested and action never runs.
            homeDeviceTypes.value = getDeviceType()
            userData.id?.let {
                getHomeDeviceList(
                    it, DeviceListCallback(
                        isInitDeviceData, this@HomeVM, action, userData
                    )
                )
            }
        }
    }

    fun bindNewDevice(imei: String, action: (Int) -> Unit) {

        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().iotFiveService.deviceBind(
                imei,
                Global.userdata?.uuid,
                Global.userdata?.mobile,
                "app"
            ).convertOf()

            // When the converted bind response is null, only the wait dialog is dismissed and
            // action is not called. Otherwise action receives the response status.
            if (data == null) {
                WaitDialog.dismiss()
            } else {
                action(data.status)
            }
        }
    }

    fun deleteDevice(user_id: Int = 0, deviceNumber: String, id: Int = 0, platform: Int) {
        viewModelScope.launch {
            deleteDeviceRequest(user_id, id, platform, deviceNumber)
        }
    }

    fun getDate(action: (String) -> Unit) {
        viewModelScope.launch {
            getDateRequest(action)
        }
    }

    fun getNewDeviceInfo(action: (NewDeviceData.DeviceBean) -> Unit) {
        viewModelScope.launch {
            com.mitano.m2m.fragment.viewModel.getNewDeviceInfo(action)
        }
    }


    //获取广告配置
    fun getAdsConf(is_effective: Int, ads_type: String) {
        viewModelScope.launch {
            getAdsConfRequest(is_effective, ads_type)
        }
    }

    fun getAdsConf2(is_effective: Int, ads_type: String) {
        viewModelScope.launch {
            getAdsConf2Request(is_effective, ads_type)
        }
    }

    //查询新讯
    fun getGoodsList(action: () -> Unit = {}) {
        viewModelScope.launch {
            val data = ApiServiceManager.getSharedInstance().cardService.getNewGoodsListV3(
                Global.userdata?.id, goodsPage, 29, 1, "asc"
            )
                .convertOf()

            // A failed or empty response replaces the list with an empty one instead of keeping
            // the previous page.
            xinXunData.value = data?.data?.goodsList ?: emptyList()

            // 本页有数据时才翻到下一页
            data?.let {
                // Example: with goodsPage 1 and a non-empty list, goodsPage becomes 2 and the next
                // call fetches page 2. An empty or null result leaves it at 1, so the next call
                // asks for the same page again.
                if (it.data?.goodsList?.isNotEmpty() == true) goodsPage++
            }

            // action runs in every case, including failure, and only after xinXunData has been
            // set.
            action()
        }
    }


    /**查询用户消息*/
    fun getUserMsg(user_id: String) {
        viewModelScope.launch {
            com.mitano.m2m.fragment.viewModel.getUserMsg(this@HomeVM, user_id)
        }
    }

    /**
     * 解绑
     */
    fun deviceUnbind(user_id: Int = 0, deviceName: String) {
        viewModelScope.launch {
            deviceUnbindRequest(user_id, deviceName)
        }
    }

    //查询天气
    fun getWeather(longitude: String, latitude: String, action: (WeatherData?) -> Unit) {
        viewModelScope.launch {
            com.mitano.m2m.fragment.viewModel.getWeather(longitude, latitude, action)
        }
    }

    fun getHomeDeviceList(user_id: String, action: (List<HomeDeviceData2>) -> Unit) {
        viewModelScope.launch {
            com.mitano.m2m.fragment.viewModel.getHomeDeviceList(user_id, action)
        }
    }
}
