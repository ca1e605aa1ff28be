package com.mitano.m2m.activity.watch

import com.alibaba.android.arouter.facade.template.ISyringe
import com.mitano.m2m.db.watchDevice.WatchECGData

/**
 * Injects the @Autowired fields of [EcgDetailActivity] from its intent extras.
 */
class `EcgDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as EcgDetailActivity
        substitute.data = substitute.intent.getParcelableExtra<WatchECGData>("data") ?: substitute.data
    }
}
