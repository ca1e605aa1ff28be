/*
 * Copies the "imei" string extra from the launching intent into a MedicineStoreIndex instance,
 * keeping the field's current value when no such extra is present.
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this class by name (target class name + "$$ARouter$$Autowired")
class `MedicineStoreIndex$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MedicineStoreIndex
        // A null extras bundle is covered by the elvis fallback, and a missing key by getString's
        // default.
        substitute.imei = substitute.intent.extras?.getString("imei", substitute.imei) ?: substitute.imei

    }

}
