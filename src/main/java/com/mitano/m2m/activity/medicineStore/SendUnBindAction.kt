/*
 * Calling it asks the activity's view model to unbind the activity's imei, passing UnBindCallback.
 */
package com.mitano.m2m.activity.medicineStore


internal class SendUnBindAction(private val activity: MedicineStoreDevInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.sendUnBindMedicine(activity.imei, UnBindCallback)
    }
}
