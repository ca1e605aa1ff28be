package com.mitano.m2m.activity.watch

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [BloodOxygenActivity] from its intent extras.
 */
class `BloodOxygenActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BloodOxygenActivity
        substitute.dateString = substitute.intent.extras?.getString("dateString", substitute.dateString)
            ?: substitute.dateString
    }
}
