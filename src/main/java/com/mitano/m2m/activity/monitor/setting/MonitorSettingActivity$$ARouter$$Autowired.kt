/*
 * Copies the router extras into a MonitorSettingActivity's fields when its onCreate calls
 * ARouter's inject.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MonitorSettingActivity
        // The non-null assertion throws when the "deviceInfo" extra is missing, so the activity
        // must be opened through startAction.
        substitute.deviceInfo = substitute.intent.getParcelableExtra("deviceInfo")!!
        substitute.monitorSdCardData = substitute.intent.getParcelableExtra("monitorSdCardData")
    }
}
