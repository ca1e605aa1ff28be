/*
 * Retry callback that runs handleCard again with the same stored card data.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth

class HandleCardRetryAction(
    private val vm: LookUpVM,
    private val resICCIDData: CardAuth
) : () -> Unit {

    override fun invoke() {
        vm.handleCard(resICCIDData)
    }

}
