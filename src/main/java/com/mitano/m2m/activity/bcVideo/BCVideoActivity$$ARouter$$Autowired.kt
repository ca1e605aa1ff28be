/*
 * Fills BCVideoActivity's video_id from the launching intent's "video_id" int extra and keeps the
 * field's current value, -1 by default, when the extra is absent; it also looks up ARouter's
 * SerializationService.
 */
package com.mitano.m2m.activity.bcVideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `BCVideoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BCVideoActivity
    substitute.video_id = substitute.getIntent().getIntExtra("video_id", substitute.video_id)
  }
}
