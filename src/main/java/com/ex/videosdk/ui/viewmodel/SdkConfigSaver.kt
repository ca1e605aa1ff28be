/*
 * Publishes a received SDK config to the shared EventHub config value, replacing any earlier
 * value.
 */
package com.ex.videosdk.ui.viewmodel

import app.context.EventHub
import com.ex.videosdk.bean.SDKConfig

object SdkConfigSaver : (SDKConfig) -> Unit {
    override fun invoke(config: SDKConfig) {
        EventHub.getInstance().config.value = config
    }
}
