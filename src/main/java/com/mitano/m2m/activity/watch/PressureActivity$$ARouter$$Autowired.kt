package com.mitano.m2m.activity.watch

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [PressureActivity] from its intent extras.
 */
class `PressureActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PressureActivity
        substitute.dateString = substitute.intent.extras?.getString("dateString", substitute.dateString)
            ?: substitute.dateString
    }
}
