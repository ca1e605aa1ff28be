/*
 * Loads the goods list for goodsId into mcSpecialGoods, setting it to null when conversion fails
 * or state isn't 1.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.utils.Global

internal suspend fun MemberCenterVM.loadSpecialGoods(goodsId: Int) {
    // Global.userdata must already be set, or the !! throws.
    val result = ApiServiceManager.getSharedInstance().cardService.getNewGoodsListV3(
        Global.userdata!!.id,
        1,
        goodsId,
        1,
        null
    ).convertOf()
    if (result != null && result.state == 1) {
        mcSpecialGoods.value = result.data?.goodsList
    } else {
        mcSpecialGoods.value = null
    }
}
