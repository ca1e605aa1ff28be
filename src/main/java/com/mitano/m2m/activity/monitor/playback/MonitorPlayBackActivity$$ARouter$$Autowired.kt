/*
 * Copies four launch extras into MonitorPlayBackActivity: the device, the start and end times, and
 * the play URL. Each field keeps its current value when its extra is missing.
 */
package com.mitano.m2m.activity.monitor.playback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorPlayBackActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorPlayBackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorPlayBackActivity
        val extras = substitute.intent.extras
        // A missing deviceInfo extra gives null, so the elvis keeps the current value.
        substitute.deviceInfo = substitute.intent.getParcelableExtra("deviceInfo") ?: substitute.deviceInfo
        // getLongExtra returns the passed fallback when the key is absent, so startAt and endAt
        // keep their current values.
        substitute.startAt = substitute.intent.getLongExtra("startAt", substitute.startAt)
        substitute.endAt = substitute.intent.getLongExtra("endAt", substitute.endAt)
        // Covers both a missing extras bundle and a missing key.
        substitute.playUrl = extras?.getString("playUrl", substitute.playUrl) ?: substitute.playUrl
    }
}
