/*
 * Handles the qualification answer for a looked-up device, always closing the wait dialog first.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DeviceData
import com.kongzue.dialogx.dialogs.WaitDialog

class CheckDeviceStateDialogResult(
    private val vm: LookUpVM,
    private val resDevice: DeviceData,
    private val cardAuth: CardAuth
):(Int?)->Unit {

    override fun invoke(result: Int?) {
        WaitDialog.dismiss()
        // A result of 1 shows the new-card activity dialog; any other value, null included, goes
        // straight to handleDevice.
        if (result == 1) {
            vm.showDialogNewCardAct(CheckDeviceStateNewCardAction(vm, resDevice, cardAuth))
        } else {
            vm.handleDevice(resDevice.type, resDevice, cardAuth)
        }
    }

}
