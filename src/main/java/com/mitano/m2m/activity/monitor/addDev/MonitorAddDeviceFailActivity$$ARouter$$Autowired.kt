package com.mitano.m2m.activity.monitor.addDev

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorAddDeviceFailActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorAddDeviceFailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorAddDeviceFailActivity
        val extras = substitute.intent.extras
        substitute.msg = extras?.getString("msg", substitute.msg) ?: substitute.msg
    }
}
