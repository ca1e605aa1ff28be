/*
 * No-argument callback that passes the stored card to the view model's handleCard.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth

class HandleCardAction(
    private val vm: LookUpVM,
    private val resICCIDData: CardAuth
) : () -> Unit {

    override fun invoke() {
        vm.handleCard(resICCIDData)
    }
}
