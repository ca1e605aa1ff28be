/*
 * Copies the "imei" extra from the launch intent into the activity's imei field, keeping the
 * field's current value when the extra or the whole extras bundle is missing.
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the @Autowired fields
class `MedicineStoreAdminInviteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val targetClass = target as MedicineStoreAdminInviteActivity
        // A null bundle makes the call yield null, so the elvis operator restores the existing
        // value.
        targetClass.imei = targetClass.intent.extras?.getString("imei", targetClass.imei)
            ?: targetClass.imei
    }
}
