/*
 * Copies the "imei" string extra from the launching intent into a MedicineStoreAdminActivity
 * during ARouter injection; when the intent has no extras bundle, or the bundle lacks "imei", the
 * field keeps the value it already holds.
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MedicineStoreAdminActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // The cast throws if ARouter hands this injector any other target type.
        val substitute: MedicineStoreAdminActivity = target as MedicineStoreAdminActivity
        val extras = substitute.getIntent().getExtras()
        substitute.imei =
            if (null == extras) substitute.imei else extras.getString("imei", substitute.imei)

    }
}
