/*
 * Copies the navigation extras into a MedicineStoreAddressBookAddActivity when inject is given
 * one. The extras are manger, linkManList, imei and position. Each of linkManList, imei and
 * position falls back to the field's current value when the extra is absent, so the activity's
 * declared defaults are kept.
 */
package com.mitano.m2m.activity.medicineStore

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.mitano.m2m.net.data.MedicineDevInfo

open class `MedicineStoreAddressBookAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as MedicineStoreAddressBookAddActivity
        substitute.manger = substitute.intent.getParcelableExtra<MedicineDevInfo.CallNumberDataBean.DataBean>("manger")

        substitute.linkManList = substitute.intent.extras?.getString("linkManList", substitute.linkManList) ?: substitute.linkManList
        substitute.imei = substitute.intent.extras?.getString("imei", substitute.imei) ?: substitute.imei
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    }
}
