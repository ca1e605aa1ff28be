/*
 * Copies the productId extra from a MonitorDeviceTypeActivity's launching intent into its
 * productId field, keeping the field's current value when there are no extras.
 */
package com.mitano.m2m.activity.monitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MonitorDeviceTypeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MonitorDeviceTypeActivity
    // Fields
    val bundle = substitute.intent.extras
    // A missing key also keeps the current value, because getString falls back to
    // substitute.productId.
    substitute.productId = if (null == bundle) substitute.productId else bundle.getString("productId", substitute.productId)
  }
}
