/*
 * Holds the Wi-Fi form state for Bluetooth network setup and runs three monitor-service requests
 * inside viewModelScope, so they are cancelled when the ViewModel is cleared. getProductGuidance
 * hands its result to a caller callback. getToken posts the stored user's profile as JSON and, on
 * a non-null result, chains into getUserInfo. getUserInfo stores the returned data on the
 * MonitorData singleton.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorProductGuidanceData
import com.mitano.m2m.net.data.WifiData
import com.mitano.m2m.activity.monitor.MonitorData
import com.mitano.m2m.utils.Global
import com.fasterxml.jackson.databind.ObjectMapper
import cn.jpush.android.api.JPushInterface
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TreeMap
import kotlinx.coroutines.launch

class MonitorBluetoothSettingNetworkVM : ViewModel() {

    var wifiName: MutableLiveData<String> = MutableLiveData()//Wifi
    var wifiPassword: MutableLiveData<String> = MutableLiveData()//Wifi密码
    var isAgree: MutableLiveData<Boolean> = MutableLiveData()//是否同意协议
    var isShowPassword: MutableLiveData<Boolean> = MutableLiveData()//是否显示密码

    /**
     * Only the two flags get starting values, so observers read false rather than null; the Wi-Fi
     * name and password stay unset until the UI writes them.
     */
    init {
        isAgree.value = false
        isShowPassword.value = false
    }

    var name24GList: MutableLiveData<List<WifiData>> = MutableLiveData()//24G名称集合
    var monitorProductGuidanceData: MutableLiveData<MonitorProductGuidanceData> = MutableLiveData()//获取产品信息

    /**
     *   获取产品信息
     */
    fun getProductGuidance(
        productId: String,
        action: (HttpResult<MonitorProductGuidanceData>?) -> Unit = {}
    ) {
        // The converted result, which may be null, goes unchanged to action; the default action
        // ignores it.
        viewModelScope.launch {
            ApiServiceManager.getSharedInstance().getMonitorService()
                .getProductGuidance(productId).convertOf().run {
                    action(this)
                }
        }
    }

    /**
     * 获取token
     */
    fun getToken(isGetInfo: Boolean = true) {
        viewModelScope.launch {
            // The TreeMap keeps keys sorted, so the JSON lists avatar, mobile, nickname, source,
            // uroraId, userId in that order; with no stored user, the four user fields are put as
            // null.
            val map = TreeMap<String, Any?>().apply {
                put("userId", Global.userdata?.id)
                put("mobile", Global.userdata?.mobile)
                put("avatar", Global.userdata?.avatar)
                put("nickname", Global.userdata?.nickname)
                put("source", 1)
                // The JPush registration ID is read from the application context, not from an
                // activity.
                put("uroraId", JPushInterface.getRegistrationID(GlobalApplication.getInstance()))
            }
            val json = ObjectMapper().writeValueAsString(map)
            val body = json.toRequestBody()
            ApiServiceManager.getSharedInstance().getMonitorService().getMonitorToken(body)
                .convertOf().run {
                    this?.apply {
                        // The user info request follows only a non-null token result, and only
                        // when isGetInfo is true and a user id is stored.
                        if (isGetInfo && Global.userdata?.id != null)
                            getUserInfo()
                    }
                }
        }
    }


    /**
     * 获取子用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            // The !! throws NullPointerException when no user id is stored; getToken checks for an
            // id first, but any direct caller must ensure one exists.
            ApiServiceManager.getSharedInstance().getMonitorService()
                .getUserInfo(Global.userdata?.id!!)
                .convertOf().run {
                    this?.apply {
                        // A null result skips this assignment, so monitorUser keeps its previous
                        // value.
                        MonitorData.getInstance().monitorUser =
                            this.data
                    }
                }
        }
    }

}
