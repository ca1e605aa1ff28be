/*
 * Acts as a callback that takes a device list, publishes it to homeDeviceData and, for a non-empty
 * list, refreshes its status two seconds later. The refresh fetches the list again for the user's
 * id, matches devices by device number, and copies the status fields onto the original objects.
 * Devices 1 to 6 days before expiry also produce a statistics record carrying the push
 * registration ID. The updated list is then published again. The supplied action runs straight
 * after scheduling, so it never waits for the refresh.
 */
package com.mitano.m2m.fragment.viewModel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import cn.jpush.android.api.JPushInterface
import com.mitano.m2m.GlobalApplication
import com.mitano.m2m.net.data.HomeDeviceData2
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.YongMengUtils
import kotlinx.coroutines.launch

class DeviceListCallback(
    private val isInitDeviceData: Boolean,
    private val vm: HomeVM,
    private val action: () -> Unit,
    private val userData: UserData
) :
    (List<HomeDeviceData2>) -> Unit {
    override fun invoke(data: List<HomeDeviceData2>) {
        // When false, a non-empty list reaches homeDeviceData only after the delayed refresh,
        // while an empty list is published at once in the else branch.
        if (isInitDeviceData) {
            vm.homeDeviceData.value = data
        }

        if (data.isNotEmpty()) {
            val handler = Handler(Looper.getMainLooper())
            // The runnable is posted to the main looper after 2000 ms, and only then is the
            // coroutine launched in viewModelScope.
            handler.postDelayed({
                vm.viewModelScope.launch {
                    // 重新获取设备列表以更新状态
                    val id = userData.id!!
                    vm.getHomeDeviceList2(id) {
                        for (device in data) {
                            val deviceNumber = device.deviceNumber
                            // 检查是否有对应的设备编号
                            val findDevice = it.find { device2 -> deviceNumber == device2.deviceNumber }
                            findDevice?.let { device2 ->
                                device.expirationStatus = device2.expirationStatus
                                device.rateStatus = device2.rateStatus
                                device.beforeExpiration = device2.beforeExpiration
                                device.isOnline = device2.isOnline
                                // 距到期 1 到 6 天时上报统计事件
                                val beforeExpiration = device.beforeExpiration
                                if (beforeExpiration != null && beforeExpiration <= 6 && beforeExpiration >= 1) {
                                    val prop = HashMap<String, Any>()
                                    val registrationId = JPushInterface.getRegistrationID(GlobalApplication.getInstance())
                                    prop["registrationID"] = registrationId
                                    prop["beforeExpiration"] = beforeExpiration
                                    // A null device number is recorded as an empty string, so the
                                    // key is present in every record.
                                    device.deviceNumber?.let { deviceNumber ->
                                        prop["deviceNumber"] = deviceNumber
                                    } ?: run {
                                        prop["deviceNumber"] = ""
                                    }

                                    YongMengUtils.record(GlobalApplication.getInstance(), "1000084", prop)
                                }

                                // 本次匹配结束
                                return@let
                            }
                        }
                        // The same list instance is reassigned after its elements were changed in
                        // place, so observers receive it again.
                        vm.homeDeviceData.value = data
                    }
                }
            }, 2000)
        } else {
            vm.homeDeviceData.value = data
        }
        // This call runs before the delayed refresh completes.
        action()
    }
}
