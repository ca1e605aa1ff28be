/*
 * Reads the two Parcelable extras that MonitorSettingItemActivity was started with and assigns
 * them to its fields, so that the activity can call ARouter's inject on itself once in onCreate.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorSettingItemActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MonitorSettingItemActivity
        substitute.dataList = substitute.intent.getParcelableExtra("dataList")
        // The !! throws if the "deviceInfo" extra is absent, so every launch of this activity must
        // supply it.
        substitute.deviceInfo = substitute.intent.getParcelableExtra("deviceInfo")!!
    }
}
