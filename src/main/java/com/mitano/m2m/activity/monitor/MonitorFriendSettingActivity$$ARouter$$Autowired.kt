/*
 * Copies the item and deviceName extras into MonitorFriendSettingActivity; the serialization
 * service is fetched before the fields are read.
 */
package com.mitano.m2m.activity.monitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorFriendSettingActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorFriendSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorFriendSettingActivity
        val extras = substitute.intent.extras
        // getParcelableExtra returns null when "item" is absent, so the elvis keeps the current
        // item.
        substitute.item = substitute.intent.getParcelableExtra("item") ?: substitute.item
        // The default argument covers a missing key; the trailing elvis covers a missing extras
        // bundle or a stored null.
        substitute.deviceName = extras?.getString("deviceName", substitute.deviceName) ?: substitute.deviceName
    }
}
