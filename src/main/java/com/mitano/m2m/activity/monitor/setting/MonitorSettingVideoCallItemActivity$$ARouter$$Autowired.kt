/*
 * Copies the four routed string extras from the launch intent into the matching fields of
 * MonitorSettingVideoCallItemActivity when ARouter injects it, and keeps each field's initial
 * value when the intent has no extras or no value for that key.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired"
class `MonitorSettingVideoCallItemActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * 第三方服务【用于依赖注入外部调用】
     */
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if this injector is ever handed an object of another class.
        val substitute = `object` as MonitorSettingVideoCallItemActivity
        // getString with a default covers a missing or null key, and the elvis covers an intent
        // with no extras bundle at all.
        substitute.deviceName = substitute.intent.extras?.getString("deviceName", substitute.deviceName)
                        ?: substitute.deviceName
        substitute.title = substitute.intent.extras?.getString("title", substitute.title)
            ?: substitute.title
        substitute.type = substitute.intent.extras?.getString("type", substitute.type)
            ?: substitute.type
        substitute.itemUserId = substitute.intent.extras?.getString("itemUserId", substitute.itemUserId)
            ?: substitute.itemUserId
    }
}
