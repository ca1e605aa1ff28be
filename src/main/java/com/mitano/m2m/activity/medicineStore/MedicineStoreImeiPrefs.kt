package com.mitano.m2m.activity.medicineStore

import com.mitano.m2m.net.data.DeviceListBean
import com.mitano.m2m.utils.SPUtils
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/** Preference key of the medicine-cabinet IMEIs the user has bound, newest first. */
private const val MEDICINE_STORE_IMEI = "medicineStoreImei"

/**
 * The stored medicine-cabinet IMEIs, read the way SPUtils.getImei reads the device IMEIs; missing
 * or malformed data gives an empty list.
 */
fun SPUtils.getMedicineStoreImei(): MutableList<DeviceListBean> {
    return try {
        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        val t = mapper.typeFactory.constructParametricType(ArrayList::class.java, DeviceListBean::class.java)
        mapper.readValue(getString(MEDICINE_STORE_IMEI, ""), t)
    } catch (e: Exception) {
        ArrayList()
    }
}

fun SPUtils.putMedicineStoreImei(list: List<DeviceListBean>) {
    try {
        putString(MEDICINE_STORE_IMEI, ObjectMapper().writeValueAsString(list))
    } catch (_: Exception) {
    }
}
