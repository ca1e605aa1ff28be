/*
 * Callback run once the new-card activity request answers on the device path: toasts its message,
 * then continues with handleDevice for this device and card.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DeviceData
import com.mitano.m2m.utils.ToastUtils

class CheckDeviceStateAfterNewCardAct(
    private val vm: LookUpVM,
    private val resDevice: DeviceData,
    private val cardAuth: CardAuth
):(String?)->Unit {

    override fun invoke(msg: String?) {
        ToastUtils.showLongToast(msg)
        vm.handleDevice(resDevice.type, resDevice, cardAuth)
    }

}
