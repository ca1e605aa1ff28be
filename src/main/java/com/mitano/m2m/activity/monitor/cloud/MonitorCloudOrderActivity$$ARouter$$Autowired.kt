package com.mitano.m2m.activity.monitor.cloud

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorCloudOrderActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorCloudOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorCloudOrderActivity
        val extras = substitute.intent.extras
        substitute.data = substitute.intent.getParcelableExtra("data") ?: substitute.data
    }
}
