/*
 * Copies the "imei" string extra from the launching intent into MedicineStoreBindingNextActivity's
 * imei field when ARouter injects it, keeping the field's current value if there are no extras or
 * no such key.
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MedicineStoreBindingNextActivity$$ARouter$$Autowired` :ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other target type.
        var targetT = target as MedicineStoreBindingNextActivity
        targetT.imei = if(targetT.intent.extras == null) targetT.imei else
            targetT.intent.extras!!.getString("imei", targetT.imei)
    }
}
