/*
 * Copies the "dateString" intent extra into a BloodPressureActivity when ARouter injection runs,
 * after looking up ARouter's SerializationService.
 */
package com.mitano.m2m.activity.watch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [BloodPressureActivity] from its intent extras.
 */
class `BloodPressureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BloodPressureActivity
        // Falls back to the field's current value when the intent has no extras or no such key, so
        // a missing extra leaves it null.
        substitute.dateString = substitute.intent.extras?.getString("dateString",
            substitute.dateString) ?: substitute.dateString;
    }
}
