/*
 * Loads the demo configuration for the SDK's app id. getDemoConfig sends a map holding only app_id
 * and passes the response to DemoConfigObserver, which is built with this view model so it can
 * reach liveDataDemoConfig.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.DemoConfigBean
import com.ex.videosdk.ext.request

class MainViewModel : BaseViewModel() {
    val liveDataDemoConfig = MutableLiveData<DemoConfigBean>()
    fun getDemoConfig() {
        val map = mutableMapOf<String, String>()
        map["app_id"] = BCVideoSDK.instance.appId
        request(
            { MainParamsRequest(this, map)() },
            DemoConfigObserver(this),
            NoopErrorHandler,
        )
    }
}
