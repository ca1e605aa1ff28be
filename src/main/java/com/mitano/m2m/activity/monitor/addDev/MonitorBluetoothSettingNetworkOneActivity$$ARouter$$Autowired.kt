/*
 * Copies the "net" int extra from the launching intent into
 * MonitorBluetoothSettingNetworkOneActivity.net on ARouter injection, keeping the field's current
 * value when the extra is absent.
 */
package com.mitano.m2m.activity.monitor.addDev

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorBluetoothSettingNetworkOneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object type.
        val substitute = `object` as MonitorBluetoothSettingNetworkOneActivity
        substitute.net = substitute.intent.getIntExtra(
            "net", substitute.net
        )
    }
}
