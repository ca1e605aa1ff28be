package com.mitano.m2m.activity.monitor.cloud

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of MonitorCloudServeActivity from its launch extras; a missing extra keeps the field's value.
 */
class `MonitorCloudServeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MonitorCloudServeActivity
        val extras = substitute.intent.extras
        substitute.item = substitute.intent.getParcelableExtra("item") ?: substitute.item
    }
}
