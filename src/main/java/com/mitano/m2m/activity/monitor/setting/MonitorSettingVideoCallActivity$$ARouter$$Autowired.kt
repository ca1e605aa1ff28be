/*
 * Fills dataList and deviceName of MonitorSettingVideoCallActivity from the intent that started
 * it, when ARouter runs injection on that screen.
 */
package com.mitano.m2m.activity.monitor.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter locates this injector by the target class name plus "$$ARouter$$Autowired".
 */
class `MonitorSettingVideoCallActivity$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MonitorSettingVideoCallActivity
    // dataList takes whatever the intent holds, so it becomes null when the extra is missing.
    substitute.dataList = substitute.getIntent().getParcelableExtra("dataList")
    // deviceName keeps its current value when the extras or the key are absent.
    substitute.deviceName = substitute.getIntent().extras?.getString("deviceName") ?: substitute.deviceName
  }
}
