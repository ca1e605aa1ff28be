/*
 * Loads the current user's livestream rooms into LiveData and fetches a date string for a
 * callback. It picks the request by user role, and both calls run in viewModelScope.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.activity.user.livestream.LivestreamManager
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.livestream.Livestream
import kotlinx.coroutines.launch

class BondAnchorLivestreamVM : ViewModel() {
    // 直播间数据结果
    val livestreams = MutableLiveData<List<Livestream>>()

    /**
     * The callback gets the response data on success. It gets an empty string if the result is
     * missing, unsuccessful or has null data.
     */
    fun getDate(action: (String) -> Unit) {
        viewModelScope.launch {
            val res = ApiServiceManager.getSharedInstance()
                .udeviceNoAuthService.getDate().convertOf()
            action(if (res?.isSuccess == true) res.data ?: "" else "")
        }
    }

    fun loadData() {
        viewModelScope.launch {
            // A null role counts as not an anchor, so it takes the bound-rooms request.
            if (LivestreamManager.userRole?.isAnchor() != true) {
               // 返回主播关联的直播间
                val res = ApiServiceManager.getSharedInstance()
                    .livestreamService.queryBondAnchorLivestream()
                    .convertOf()
                livestreams.value = res?.data ?: emptyList()
            } else {
                // 获取主播自己的直播间
                val res = ApiServiceManager.getSharedInstance()
                    .livestreamService.queryMyLivestream().convertOf()
                // Unlike the other branch, a missing response or data posts null here, not an
                // empty list.
                livestreams.value = res?.data?.filterNotNull()
            }
        }
    }

}
