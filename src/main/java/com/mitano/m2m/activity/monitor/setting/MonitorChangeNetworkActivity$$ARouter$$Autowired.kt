package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorChangeNetworkActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorChangeNetworkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorChangeNetworkActivity
        val extras = substitute.intent.extras
        substitute.deviceName = extras?.getString("deviceName", substitute.deviceName) ?: substitute.deviceName
    }
}
