/*
 * Copies the "deviceName" extra from the intent into a MonitorAddDeviceSuccessActivity when
 * ARouter injects it, after first fetching ARouter's SerializationService.
 */
package com.mitano.m2m.activity.monitor.addDev

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorAddDeviceSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if inject is called with any other target type.
        val substitute: MonitorAddDeviceSuccessActivity = target as MonitorAddDeviceSuccessActivity
        // The current deviceName is kept when there are no extras or no string under that key.
        substitute.deviceName = substitute.intent.extras?.getString("deviceName", substitute.deviceName)?: substitute.deviceName
    }


}
