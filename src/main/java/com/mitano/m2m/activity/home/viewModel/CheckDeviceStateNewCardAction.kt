/*
 * Action for the new-card activity dialog on the device path: calls getNewCardAct, which then
 * continues through CheckDeviceStateAfterNewCardAct.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DeviceData

class CheckDeviceStateNewCardAction(
    private val vm: LookUpVM,
    private val resDevice: DeviceData,
    private val cardAuth: CardAuth
) :()->Unit {

    override fun invoke() {
        vm.getNewCardAct(CheckDeviceStateAfterNewCardAct(vm, resDevice, cardAuth))
    }

}
