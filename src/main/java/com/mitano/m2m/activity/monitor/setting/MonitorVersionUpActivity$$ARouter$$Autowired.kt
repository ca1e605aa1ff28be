/*
 * Copies route extras into a MonitorVersionUpActivity: inject casts the target, then overwrites
 * ipcVersion, deviceName and nowUp from the launching intent. Each field keeps its current value
 * when its extra is absent.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorVersionUpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation<SerializationService>(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object type.
        val substitute = `object` as com.mitano.m2m.activity.monitor.setting.MonitorVersionUpActivity
        substitute.ipcVersion =
            if (null == substitute.intent.extras) substitute.ipcVersion else substitute.intent.extras!!.getString(
                "ipcVersion",
                substitute.ipcVersion
            )
        substitute.deviceName =
            if (null == substitute.intent.extras) substitute.deviceName else substitute.intent.extras!!.getString(
                "deviceName",
                substitute.deviceName
            )
        // getBooleanExtra already falls back to the default when the intent has no extras, so this
        // line needs no separate null check.
        substitute.nowUp = substitute.intent.getBooleanExtra("nowUp", substitute.nowUp)
    }
}
