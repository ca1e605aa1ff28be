/*
 * Picks the next step after a device lookup by IMEI. It builds a fresh CardAuth from the device's
 * card (id, auth status, ICCID, only when a card exists), the IMEI and two flags. A non-zero
 * replace status wins and goes to handleDeviceReplace; otherwise a card whose
 * new_card_act.need_guidance is 1 triggers haveNewActQualifications2; all else goes to
 * handleDevice.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.net.data.DataNewCardAct
import com.mitano.m2m.net.data.DeviceData
import com.kongzue.dialogx.dialogs.WaitDialog

class CheckDeviceStateRequest(
    private val resDevice: DeviceData,
    private val imei: String,
    private val vm: LookUpVM
) {
    fun run() {
        // new_card_act is always reset to an empty DataNewCardAct, whatever the device holds.
        val cardAuth = CardAuth()
        val card = resDevice.card
        if (card != null) {
            cardAuth.card_id = card.id
            cardAuth.status = card.auth_status
            cardAuth.iccid = card.iccid
        }
        cardAuth.imei = imei
        cardAuth.is_maoning = resDevice.is_maoning
        cardAuth.is_renxiaofeng = resDevice.is_renxiaofeng
        cardAuth.new_card_act = DataNewCardAct()
        val guideInfo = resDevice.guide_info
        // Only this branch closes the wait dialog here; the qualification branch closes it in
        // CheckDeviceStateDialogResult.
        if (guideInfo != null && guideInfo.replace_status != 0) {
            WaitDialog.dismiss()
            vm.handleDeviceReplace(
                guideInfo.replace_status,
                guideInfo.guide_msg
            )
        } else if (card != null && resDevice.new_card_act != null && resDevice.new_card_act!!.need_guidance == 1) {
            vm.haveNewActQualifications2(
                card.iccid,
                CheckDeviceStateDialogResult(vm, resDevice, cardAuth)
            )
        } else {
            vm.handleDevice(resDevice.type, resDevice, cardAuth)
        }
    }

}
