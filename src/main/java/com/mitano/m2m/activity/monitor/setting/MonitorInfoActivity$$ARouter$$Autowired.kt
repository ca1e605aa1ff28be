/*
 * Copies the two route extras into a MonitorInfoActivity when ARouter injects it: the parcelable
 * deviceInfo and the string ipcVersion. Each field keeps its current value when its extra is
 * absent.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.MonitorP2pInfo

// ARouter finds this class by name: activity class name + "$$ARouter$$Autowired"
class `MonitorInfoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if given any other target type.
        val substitute = target as MonitorInfoActivity

        substitute.deviceInfo =
            substitute.intent.getParcelableExtra<MonitorP2pInfo>("deviceInfo") ?: substitute.deviceInfo

        substitute.ipcVersion =
            substitute.intent.extras?.getString("ipcVersion", substitute.ipcVersion)
             ?: substitute.ipcVersion

    }
}
