/*
 * Card-path callback after the new-card activity request: shows the returned message as a long
 * toast, then handles the card.
 */
package com.mitano.m2m.activity.home.viewModel

import com.mitano.m2m.net.data.CardAuth
import com.mitano.m2m.utils.ToastUtils

class HandleCardAfterNewCardAct(
    private val vm: LookUpVM,
    private val resICCIDData: CardAuth
):(String?)->Unit {

    override fun invoke(msg: String?) {
        ToastUtils.showLongToast(msg)
        vm.handleCard(resICCIDData)
    }
}
