/*
 * Copies the deviceName launch extra into MonitorShareActivity when ARouter injects it; ARouter
 * finds this class by its name.
 */
package com.mitano.m2m.activity.monitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorShareActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // 抓取该类实例需要注入的参数
        val substitute = target as MonitorShareActivity
        val bundle = substitute.intent.extras
        // A missing bundle, key or value falls back to the field's current value, so an absent
        // extra changes nothing.
        substitute.deviceName = bundle?.getString("deviceName", substitute.deviceName) ?: substitute.deviceName
    }

}
