/*
 * Loads the product list for the add-device screen and publishes it through mProductList for
 * observers.
 */
package com.mitano.m2m.activity.monitor.addDev.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.MonitorProductDeviceList
import kotlinx.coroutines.launch

class MonitorAddDeviceVM : ViewModel() {

    //产品列表
    var mProductList = MutableLiveData<MonitorProductDeviceList>()

    //获取产品列表
    fun getProductList() {
        viewModelScope.launch {
            val result =
                ApiServiceManager.getSharedInstance().monitorService.getProductList().convertOf(false)
            // Observers receive null when the result or its data is missing.
            mProductList.value = result?.data
        }
    }
}
