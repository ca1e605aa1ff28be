/*
 * Backs the red-packet screen: LiveData fields hold the cash summary, red-envelope balance,
 * withdrawal account, selected position and user, and each public method starts a coroutine in
 * viewModelScope that calls the card service and unwraps the reply with convertOf. Results go
 * either into LiveData or to a callback as a list of MultiItemEntity. The private loaders and most
 * public methods dismiss the shared WaitDialog when convertOf yields null, and then stop.
 */
package com.mitano.m2m.activity.redPacket.viewModal

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.RedPacketAccountData
import com.mitano.m2m.net.data.UserCashData
import com.mitano.m2m.net.data.UserData
import com.mitano.m2m.utils.Global
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.TreeMap

class RedPacketVM : ViewModel() {

    var cashData = MutableLiveData<UserCashData>()

    /**
     * Starts from the globally cached red-envelope cash, or 0.0 when no gold data is cached.
     * refreshUserGoldInfo later replaces both this value and the global cache.
     */
    var cash: MutableLiveData<Number> =
        MutableLiveData<Number>().apply { value = Global.userGoldData?.cash_red_envelope ?: 0.0 }

    var account: MutableLiveData<RedPacketAccountData?> = MutableLiveData()

    /**
     * While account is unset, each read returns a new RedPacketAccountData, so changes made to it
     * are not kept.
     */
    val accountOrDefault: RedPacketAccountData
        get() = account.value ?: RedPacketAccountData()

    var currentPosition: MutableLiveData<Int> =  MutableLiveData<Int>().apply { value = 0 }

    var userData: MutableLiveData<UserData> =
        MutableLiveData<UserData>().apply { value = Global.userdata }

    /**
     * Same as accountOrDefault: a new UserData on each read while userData is unset.
     */
    val userDataOrDefault: UserData
        get() = userData.value ?: UserData()

    fun getUserPFAccount(user_id: String) {
        viewModelScope.launch {

            val response = ApiServiceManager.getSharedInstance()
                .getCardService().getUserPFAccount(
                    user_id
                ).convertOf()

            // A null reply leaves account as it was. A successful reply does not dismiss the
            // WaitDialog here.
            response ?: run {
                WaitDialog.dismiss()
                return@launch
            }
            account.value = response.data
        }
    }

    /**
     * Runs in the ViewModel's own context. A null reply dismisses the WaitDialog and is returned,
     * so callers can bail out with an elvis return.
     */
    private suspend fun getUserCashRedEnvelopeSummary(user_id: String) =
        withContext(viewModelScope.coroutineContext) {
            ApiServiceManager.getSharedInstance()
                .getCardService().getUserCashRedEnvelopeSummary(
                    user_id
                ).convertOf().also { if (it == null) WaitDialog.dismiss() }
        }

    private suspend fun getUserTaoBaoFissionList(user_id: String, status: Int) =
        withContext(viewModelScope.coroutineContext) {
            ApiServiceManager.getSharedInstance()
                .getCardService().getUserTaoBaoFissionList(
                    user_id,
                    status
                ).convertOf().also { if (it == null) WaitDialog.dismiss() }
        }

    private suspend fun getUserPuForwardRecord(user_id: String) =
        withContext(viewModelScope.coroutineContext) {
            ApiServiceManager.getSharedInstance()
                .getCardService().getUserPuForwardRecord(
                    user_id
                ).convertOf().also { if (it == null) WaitDialog.dismiss() }
        }

    fun extractUserPuForward(user_id: String, action: () -> Unit) {
        viewModelScope.launch {
            // The id is sent as a number, so a non-numeric id, including an empty one, makes toInt
            // throw before any request is sent.
            val param = TreeMap<String, Any?>().apply {
                put("user_id", user_id.toInt())
            }
            val params = ObjectMapper().writeValueAsString(
                param
            ).toRequestBody(null)
            ApiServiceManager.getSharedInstance()
                .getCardService().extractUserPuForward(params)
                .convertOf().apply {
                    if (this == null) WaitDialog.dismiss()
                    // The toast is shown for every reply. When the reply is null, its message is
                    // null too.
                    ToastUtils.showLongToast(this?.msg)
                }

            // Runs once the request finishes, whatever its outcome, so callers can refresh even
            // after a failure.
            action()
        }
    }

    fun loadFissionList(position: Int, status: Int, action: (List<MultiItemEntity>) -> Unit) {
        viewModelScope.launch {
            // With no logged-in user, the request is still sent, with an empty id.
            val userId = Global.userdata?.id ?: ""
            val response = getUserTaoBaoFissionList(
                userId, status
            ) ?: return@launch
            // When data is null, the callback is skipped. Null entries are dropped before the list
            // is handed on.
            action(response.data?.filterNotNull() ?: return@launch)
        }
    }

    fun loadForwardRecords(action: (List<MultiItemEntity>) -> Unit) {
        viewModelScope.launch {
            val userId = Global.userdata?.id ?: ""
            val response = getUserPuForwardRecord(
                userId
            ) ?: return@launch
            action(response.data?.filterNotNull() ?: return@launch)
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val userId = Global.userdata?.id ?: ""
            val response = getUserCashRedEnvelopeSummary(
                userId
            ) ?: return@launch
            // Only a non-null reply reaches this line.
            cashData.value = response.data
        }
    }

    fun refreshUserGoldInfo() {
        viewModelScope.launch {
            // TreeMap keeps the keys sorted, so Jackson writes them in alphabetical order: age,
            // created, gender, mobile, nickname, portrait, user_id.
            val param = TreeMap<String, Any?>().apply {
                put("user_id", userDataOrDefault.id)
                put("age", userDataOrDefault.age)
                put("portrait", userDataOrDefault.avatar)
                put("gender", userDataOrDefault.gender)
                put(
                    "nickname",
                    userDataOrDefault.nickname?.let {
                        // The nickname's bytes are encoded with DEFAULT flags, which add a
                        // trailing newline. For example, "Ann" becomes "QW5u\n". A null nickname
                        // is sent as null.
                        Base64.encodeToString(
                            it.toByteArray(),
                            Base64.DEFAULT
                        )
                    }
                )
                put("mobile", userDataOrDefault.mobile)
                put("created", userDataOrDefault.created)
            }
            val params = ObjectMapper().writeValueAsString(
                param
            ).toRequestBody(null)
            val response = ApiServiceManager.getSharedInstance()
                .getCardService().getUserGoldInfo(params)
                .convertOf()
            if (response == null) WaitDialog.dismiss()
            // The global cache and cash change only when the reply carries data.
            response?.data?.apply {
                Global.userGoldData = this
                cash.value = this.cash_red_envelope
            }
        }
    }
}
