/*
 * Publishes each received DemoConfigBean to the main view model's liveDataDemoConfig.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.DemoConfigBean

class DemoConfigObserver(
    private val model: MainViewModel
) : (DemoConfigBean) -> Unit {
    override fun invoke(it: DemoConfigBean) {
        model.liveDataDemoConfig.value = it
    }
}
