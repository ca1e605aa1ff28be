/*
 * Holds scan and connection flags for a Bluetooth network setup step, starts a BLE connection
 * through BleConfigService, and fetches product details. Two scopes are in play: the delegated
 * MainScope, cancelled in onCleared, and viewModelScope.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorBleDevice
import com.tencent.iot.explorer.link.core.link.entity.BleDevice
import com.tencent.iot.explorer.link.core.link.service.BleConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MonitorBluetoothSettingNetworkThreeVM : ViewModel(), CoroutineScope by MainScope() {
    var isScan = MutableLiveData<Boolean>()
    var isConnecting = MutableLiveData<Boolean>()

    var bleDevs = MutableLiveData<List<BleDevice>>()
    /**
     * This is evaluated once at construction, when bleDevs is still empty, so it is a separate
     * list that later bleDevs values never update.
     */
    var getBleDev = bleDevs.value ?: mutableListOf<BleDevice>()

    init {
        isScan.value = false
        isConnecting.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // This cancel() acts on the delegated MainScope only, and viewModelScope is cleared
        // separately.
        cancel()
    }


    //连接蓝牙设备
    fun connectionDev(bleDevice: BleDevice) {
        // Launched in this class's MainScope rather than viewModelScope; onCleared cancels it.
        launch {
            BleConfigService.get().connectBleDevice(bleDevice)
        }
    }

    fun getProductDetail(
        productId: String,
        action: ((res: HttpResult<MonitorBleDevice>?) -> Unit)
    ) {
        viewModelScope.launch {
            val result =
                ApiServiceManager.getSharedInstance().monitorService.getProductDetail(productId)
                    .convertOf(false)
            // The action receives null if convertOf yields no result.
            action.invoke(result)
        }
    }
}
