/*
 * Manages a user's friends and the sharing of devices with them. It loads a friend list into
 * observable LiveData and sends add, delete, rename, share and unshare requests. Each write method
 * shows the wait dialog and builds a JSON body from a map that carries the current user's id. It
 * then calls the monitor service in a viewModelScope coroutine and passes the converted, possibly
 * null, HttpResult to the caller's callback. Only getFriendList publishes through friendList.
 */
package com.mitano.m2m.activity.monitor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MonitorShareData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.MWaitDialog
import com.fasterxml.jackson.databind.ObjectMapper

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MonitorShareVM : ViewModel() {
    /**
     * Observers must attach to this instance: because it is a var, reassigning it would leave
     * existing observers watching the old object.
     */
    var friendList = MutableLiveData<List<MonitorShareData>>()

    /**
     * isShared defaults to 0 and is passed unchanged with the user id and device name. The user id
     * is read with !!, so this throws if no user is set.
     */
    fun getFriendList(deviceName: String, isShared: Int = 0) {
        viewModelScope.launch {
            // If convertOf yields null, or the result carries no data, an empty ArrayList is used
            // instead, so observers always receive a non-null list.
            val data = ApiServiceManager.getSharedInstance().getMonitorService()
                .getFriendList(Global.userdata!!.id, deviceName,isShared)
                .convertOf()
                ?.data ?: ArrayList<MonitorShareData>()
            friendList.value = data
        }
    }

    /**
     * 添加好友
     */
    fun postAddFriend(mobile: String, nickname: String, action: ((httpResult: HttpResult<Any>?) -> Unit)) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        // The id is narrowed with toInt. With no logged-in user the chain yields null, and the map
        // keeps userId as a null entry.
        params["userId"] = Global.userdata?.id?.toInt()
        params["mobile"] = mobile
        params["nickname"] = nickname

        // Jackson turns each map key into a JSON field; for example mobile "123" and nickname "Bo"
        // become fields alongside userId.
        val body = ObjectMapper()
            .writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        viewModelScope.launch {
            val httpResult = ApiServiceManager.getSharedInstance().getMonitorService()
                .postAddFriend(body)
                .convertOf()
            // viewModelScope cancels this coroutine when the ViewModel is cleared, so a response
            // arriving afterwards never reaches the callback.
            action(httpResult)
        }
    }

    /**
     * 删除好友
     */
    fun postDeleteFriend(friendId: Long?, action: ((httpResult: HttpResult<Any>?) -> Unit)) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        params["userId"] = Global.userdata?.id?.toInt()
        // friendId is nullable here; a null id stays in the map as a null entry.
        params["friendId"] = friendId

        val body = ObjectMapper()
            .writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        viewModelScope.launch {
            val httpResult = ApiServiceManager.getSharedInstance().getMonitorService()
                .postDeleteFriend(body)
                .convertOf()
            action(httpResult)
        }
    }

    /**
     * 修改好友昵称
     */
    fun postEditFriendNickname(friendId: Long?, nickname: String, action: ((httpResult: HttpResult<Any>?) -> Unit)) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        params["userId"] = Global.userdata?.id?.toInt()
        params["friendId"] = friendId
        params["nickname"] = nickname

        val body = ObjectMapper()
            .writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        viewModelScope.launch {
            val httpResult = ApiServiceManager.getSharedInstance().getMonitorService()
                .postEditFriendNickname(body)
                .convertOf()
            action(httpResult)
        }
    }

    /**
     * Sends the same three fields as postShareFriendCancel; the two differ only in the service
     * endpoint they call.
     */
    fun postShareFriend(friendId: Long, deviceName: String, action: ((httpResult: HttpResult<Any>?) -> Unit)) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        params["userId"] = Global.userdata?.id?.toInt()
        params["friendId"] = friendId
        params["deviceName"] = deviceName

        val body = ObjectMapper()
            .writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        viewModelScope.launch {
            val httpResult = ApiServiceManager.getSharedInstance().getMonitorService()
                .postShareFriend(body)
                .convertOf()
            action(httpResult)
        }
    }

    fun postShareFriendCancel(friendId: Long, deviceName: String, action: ((httpResult: HttpResult<Any>?) -> Unit)) {
        MWaitDialog.show("")
        val params = HashMap<String, Any?>()
        params["userId"] = Global.userdata?.id?.toInt()
        params["friendId"] = friendId
        params["deviceName"] = deviceName

        val body = ObjectMapper()
            .writeValueAsString(params)
            .toRequestBody("application/json; charset=utf-8".toMediaType())

        viewModelScope.launch {
            val httpResult = ApiServiceManager.getSharedInstance().getMonitorService()
                .postShareFriendCancel(body)
                .convertOf()
            action(httpResult)
        }
    }
}
