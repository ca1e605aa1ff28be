/*
 * Loads ad configuration rows into the HomeVM's activityData, storing an empty list when the
 * result or its rows are null.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager

suspend fun HomeVM.getAdsConf2Request(isEffective: Int, adsType: String) {
    val result = ApiServiceManager.getSharedInstance().iotManagerScalarService.getAdsConf2(isEffective, adsType).convertOf()
    activityData.value = result?.data?.rows ?: emptyList()
}
