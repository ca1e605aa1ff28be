/*
 * A no-argument callback that calls cancelTip for the card's ICCID, then handleCard for the same
 * card.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth

class CancelTipAndHandleCardAction(
    private val vm: LookUpVM,
    private val resICCIDData: CardAuth
):()-> Unit {

    override fun invoke() {
        vm.cancelTip(resICCIDData.iccid)
        vm.handleCard(resICCIDData)
    }
}
