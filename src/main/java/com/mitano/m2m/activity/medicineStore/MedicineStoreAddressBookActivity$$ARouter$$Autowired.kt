/*
 * Copies the "imei" extra from the target activity's launch intent into its imei field, keeping
 * the field's current value when there are no extras or no such extra.
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its generated class name
class `MedicineStoreAddressBookActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val buddy = target as MedicineStoreAddressBookActivity
        // The cast throws for any other target class; with no extras the safe call yields null, so
        // the elvis falls back to the existing value.
        buddy.imei = buddy.intent.extras?.getString("imei", buddy.imei) ?: buddy.imei
    }
}
