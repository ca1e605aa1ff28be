/*
 * Fills the manger and imei fields of a MedicineStoreAdminEditActivity from its launching intent
 * when ARouter injects it. manger is always reassigned from the "manger" parcelable extra. imei
 * changes only when the intent has extras that contain "imei".
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.MedicineManager

class `MedicineStoreAdminEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        val substitute: MedicineStoreAdminEditActivity = target as MedicineStoreAdminEditActivity
        // Unlike imei, this overwrites the field even when the extra is missing, leaving manger
        // null.
        substitute.manger = substitute.getIntent().getParcelableExtra<MedicineManager>("manger")
        val extras = substitute.getIntent().getExtras()
        substitute.imei =
            if (null == extras) substitute.imei else extras.getString("imei", substitute.imei)

    }
}
