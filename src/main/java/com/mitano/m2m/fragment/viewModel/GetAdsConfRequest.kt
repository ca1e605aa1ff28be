/*
 * Loads ad configuration rows into the HomeVM's adsMsgData, storing an empty list when the result
 * or its rows are null.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

suspend fun HomeVM.getAdsConfRequest(isEffective: Int, adsType: String) {
    val result = ApiServiceManager.getSharedInstance().iotManagerScalarService.getAdsConf2(isEffective, adsType).convertOf()
    adsMsgData.value = result?.data?.rows ?: emptyList()
}
