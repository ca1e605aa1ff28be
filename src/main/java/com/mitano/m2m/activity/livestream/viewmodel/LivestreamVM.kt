/*
 * Keeps livestream UI state in LiveData and sends role and stop-stream requests through the shared
 * livestream service. The role query returns an Rx Observable, and the token of each role it emits
 * is stored in LivestreamManager. Stopping runs in viewModelScope and posts its outcome to
 * stopLivestreamResult.
 */
package com.mitano.m2m.activity.livestream.viewmodel

import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.activity.user.livestream.LivestreamManager
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.livestream.LVRoleType
import com.mitano.m2m.net.data.livestream.Livestream
import com.mitano.m2m.utils.ext.toRequestBody
import kotlinx.coroutines.launch

class LivestreamVM : ViewModel() {
    val livestreamingInfo = MediatorLiveData<Livestream>()
    val stopLivestreamResult = MutableLiveData<Boolean>()
    val userRole = MutableLiveData<LVRoleType>()

    /**
     * A response with null data becomes a RuntimeException inside map, so subscribers receive
     * onError instead of a role.
     */
    fun getUserRole(userId: String?): Observable<LVRoleType> {
        return ApiServiceManager.getSharedInstance().livestreamService
            .queryUserRole(mapOf("userId" to userId).toRequestBody())
            .map { it.data ?: throw RuntimeException("fail to load the role type") }
            .doOnNext {
                LivestreamManager.token = it.token
            }
    }

    fun stopLivestream(roomId: String?) {
        viewModelScope.launch {
            // A null result from convertOf and an unsuccessful response both post false.
            ApiServiceManager.getSharedInstance().livestreamService
                .stopLivestream(mapOf("roomId" to roomId).toRequestBody())
                .convertOf<HttpResult<Any>>()
                .let { stopLivestreamResult.value = it?.isSuccess ?: false }
        }
    }
}
