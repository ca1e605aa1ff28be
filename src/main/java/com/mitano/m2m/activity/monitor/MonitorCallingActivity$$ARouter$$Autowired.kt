/*
 * Copies launch extras from the activity's intent into its fields, so inject must run before the
 * activity reads call, url, monitorNickname, deviceType or deviceName. Each field keeps its
 * current value as the default when its extra is absent.
 */
package com.mitano.m2m.activity.monitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter auto inject for MonitorCallingActivity
 */
class `MonitorCallingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as MonitorCallingActivity

    // getIntExtra needs no null check on the bundle, but the string reads below first check
    // getExtras() and keep the existing field when the intent has no extras.
    substitute.call = substitute.intent.getIntExtra("call", substitute.call)
    substitute.url = if (substitute.intent.getExtras() == null) substitute.url else substitute.intent.getExtras()!!.getString("url", substitute.url)
    substitute.monitorNickname = if (substitute.intent.getExtras() == null) substitute.monitorNickname else substitute.intent.getExtras()!!.getString("monitorNickname", substitute.monitorNickname)
    substitute.deviceType = if (substitute.intent.getExtras() == null) substitute.deviceType else substitute.intent.getExtras()!!.getString("deviceType", substitute.deviceType)
    // deviceName is read from the key KJPushName, not from a key that matches the field name.
    substitute.deviceName = if (substitute.intent.getExtras() == null) substitute.deviceName else substitute.intent.getExtras()!!.getString("KJPushName", substitute.deviceName)
  }
}
