/*
 * New-card activity dialog action for a card: calls getNewCardAct, continuing afterwards through
 * HandleCardAfterNewCardAct.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth

class NewCardActAction(
    private val vm: LookUpVM,
    private val resICCIDData: CardAuth
) : () -> Unit {

    override fun invoke() {
        vm.getNewCardAct(HandleCardAfterNewCardAct(vm, resICCIDData))
    }

}
