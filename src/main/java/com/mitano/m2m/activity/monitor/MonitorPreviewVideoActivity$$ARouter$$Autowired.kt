/*
 * Fills MonitorPreviewVideoActivity's url, monitorNickname, deviceType and deviceName from the
 * intent extras under those same keys. Each field keeps its current value when the extra is
 * absent.
 */
package com.mitano.m2m.activity.monitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorPreviewVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as MonitorPreviewVideoActivity

        // getString with a default covers a missing key. The elvis covers a null extras bundle, so
        // the field is never cleared.
        substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
        substitute.monitorNickname =
            substitute.intent.extras?.getString("monitorNickname", substitute.monitorNickname)
                ?: substitute.monitorNickname
        substitute.deviceType =
            substitute.intent.extras?.getString("deviceType", substitute.deviceType) ?: substitute.deviceType
        substitute.deviceName =
            substitute.intent.extras?.getString("deviceName", substitute.deviceName) ?: substitute.deviceName
    }
}
