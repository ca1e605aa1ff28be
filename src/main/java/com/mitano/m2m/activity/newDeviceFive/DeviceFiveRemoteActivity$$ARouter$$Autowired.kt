/*
 * Copies the imei launch extra into DeviceFiveRemoteActivity when ARouter injects it; ARouter
 * finds this class by its name.
 */
package com.mitano.m2m.activity.newDeviceFive

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceFiveRemoteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val activity = target as DeviceFiveRemoteActivity
        // With no extras, or no imei among them, the field keeps its current value; this check
        // guards the !! below.
        if (activity.intent.extras == null) {
            activity.imei = activity.imei
        } else {
            activity.imei = activity.intent.extras!!
                .getString("imei", activity.imei)
        }
    }
}
