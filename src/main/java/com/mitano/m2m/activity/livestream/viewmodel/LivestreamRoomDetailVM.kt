/*
 * Holds the state of a livestream room detail screen as LiveData: the room, its anchor's info and
 * goods, and whether the current user follows the anchor. queryRoomDetail must run first. It
 * publishes the passed room at once, then fetches room info, anchor info, goods and subscription
 * state one after another in a single coroutine. subscribe and unSubscribe read the room from
 * livestream and do nothing while it is null.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.net.data.livestream.AnchorInfo
import com.mitano.m2m.net.data.livestream.LVGoods
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ext.toRequestBody
import kotlinx.coroutines.launch

class LivestreamRoomDetailVM : ViewModel() {

    val userInfo: UserData? = Global.userdata

    val livestream = MutableLiveData<Livestream>()

    val anchorGoods = MutableLiveData<List<LVGoods>>()
    val anchorInfo = MutableLiveData<AnchorInfo>()
    val isSubscribed = MutableLiveData<Boolean>()

    fun queryRoomDetail(data: Livestream) {
        // This is set before the request so observers show the passed data at once, and so
        // subscribe works before any reply arrives.
        livestream.value = data
        viewModelScope.launch {
            // If the room request yields no data, the passed room is kept.
            livestream.value = ApiServiceManager.getSharedInstance()
                .livestreamService.queryLivestreamRoomInfo(data.roomId)
                .convertOf()?.data ?: data
            // These later requests use the anchorId from the argument, not from the fetched room.
            anchorInfo.value = ApiServiceManager.getSharedInstance().livestreamService.queryAnchorInfo(
                mapOf("anchorId" to data.anchorId).toRequestBody()
            ).convertOf()?.data
            anchorGoods.value = ApiServiceManager.getSharedInstance().livestreamService.queryAnchorProducts(
                mapOf("anchorId" to data.anchorId).toRequestBody()
            ).convertOf()?.data?.data

            ApiServiceManager.getSharedInstance().livestreamService.querySubscribeState(
                mapOf("anchorId" to data.anchorId, "userId" to userInfo?.id).toRequestBody()
            ).convertOf().also {
                // A null response or null data counts as not subscribed.
                isSubscribed.value = it?.data ?: false
            }

        }
    }

    fun subscribe() {
        val room = livestream.value ?: return
        viewModelScope.launch {
            ApiServiceManager.getSharedInstance().livestreamService.subscribe(
                mapOf("userId" to userInfo?.id, "anchorId" to room.anchorId).toRequestBody()
            ).convertOf().also {
                // A failed or null response sets false, even if the user was already subscribed.
                isSubscribed.value = it?.isSuccess ?: false
            }
        }
    }

    fun unSubscribe() {
        val room = livestream.value ?: return
        viewModelScope.launch {
            ApiServiceManager.getSharedInstance().livestreamService.unsubscribe(
                mapOf("userId" to userInfo?.id, "anchorId" to room.anchorId).toRequestBody()
            ).convertOf().also {
                // Success sets false, while a failed or null response sets true.
                isSubscribed.value = !(it?.isSuccess ?: false)
            }
        }
    }
}
