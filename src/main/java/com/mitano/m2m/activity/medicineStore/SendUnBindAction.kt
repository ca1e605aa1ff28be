package com.mitano.m2m.activity.medicineStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Reads the activity's view model and imei when invoked, not when constructed.
 */
internal class SendUnBindAction(private val activity: MedicineStoreDevInfoActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        activity.viewModel.sendUnBindMedicine(activity.imei, UnBindCallback)
    }
}
