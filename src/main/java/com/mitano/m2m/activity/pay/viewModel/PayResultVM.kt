/*
 * Fetches ad configuration rows through the shared API service inside viewModelScope and publishes
 * them on adsMsgData for observers.
 */
package com.mitano.m2m.activity.pay.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.AdsMsgData
import kotlinx.coroutines.launch

class PayResultVM : ViewModel() {

    var adsMsgData: MutableLiveData<List<AdsMsgData.Rows>> = MutableLiveData()

    /**
     * 广告详情
     */
    fun getAdsConf(is_effective: Int, ads_type: String) {
        viewModelScope.launch {
            ApiServiceManager.getSharedInstance().getIotManagerScalarService()
                .getAdsConf2(is_effective, ads_type).convertOf().let {
                    // A null result, or null data or rows, is published as an empty list rather
                    // than null.
                    adsMsgData.value = it?.data?.rows ?: emptyList()
                }
        }
    }
}
