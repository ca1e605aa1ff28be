/*
 * Restores BCVideoPayActivity's price, orderSn and goodsInfo from the launching intent. The price
 * comes from a double extra, and the two strings come from the extras bundle. When that bundle is
 * missing or lacks a key, the field keeps its current value, which is 0.0 or an empty string by
 * default.
 */
package com.mitano.m2m.activity.bcVideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `BCVideoPayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BCVideoPayActivity
    substitute.price = substitute.getIntent().getDoubleExtra("price", substitute.price)
    substitute.orderSn = substitute.getIntent().getExtras()?.getString("orderSn", substitute.orderSn) ?: substitute.orderSn
    substitute.goodsInfo = substitute.getIntent().getExtras()?.getString("goodsInfo", substitute.goodsInfo) ?: substitute.goodsInfo
  }
}
