/*
 * Card-path answer to the qualification check: closes the wait dialog, then shows the new-card
 * activity dialog on 1, else handles the card.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth
import com.kongzue.dialogx.dialogs.WaitDialog

class IccidStateDialogResult(
    private val vm: LookUpVM,
    private val resICCIDData: CardAuth
):(Int?)-> Unit {

    override fun invoke(result: Int?) {
        WaitDialog.dismiss()
        if (result == 1) {
            vm.showDialogNewCardAct(NewCardActAction(vm, resICCIDData))
        } else {
            vm.handleCard(resICCIDData)
        }
    }

}
