/*
 * Copies the deviceInfo and monitorSdCardData parcelable extras into MonitorVideoActivity. When an
 * extra is missing, the field keeps its current value.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorVideoActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorVideoActivity
        val extras = substitute.intent.extras
        // getParcelableExtra gives null for an absent key, and the elvis then keeps the existing
        // deviceInfo.
        substitute.deviceInfo = substitute.intent.getParcelableExtra("deviceInfo") ?: substitute.deviceInfo
        // Same fallback for the SD card data, so an earlier value survives a launch without this
        // extra.
        substitute.monitorSdCardData = substitute.intent.getParcelableExtra("monitorSdCardData") ?: substitute.monitorSdCardData
    }
}
