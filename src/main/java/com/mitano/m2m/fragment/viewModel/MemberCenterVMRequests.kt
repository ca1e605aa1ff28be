/*
 * Two suspend helpers that build a JSON body with Jackson, post it through the card service and
 * treat an HttpResult with state 1 as success. signInRequest shows a wait dialog, closes it when
 * the answer arrives and passes the returned data to action. userConvertPackageRequest shows no
 * dialog and only toasts the outcome. Any other state toasts the server's msg.
 */
package com.mitano.m2m.fragment.viewModel

import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.MemberSignInData
import com.mitano.m2m.utils.MWaitDialog
import com.mitano.m2m.utils.ToastUtils
import com.fasterxml.jackson.databind.ObjectMapper
import com.kongzue.dialogx.dialogs.WaitDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun signInRequest(userId: String, action: (MemberSignInData) -> (Unit)) {
    MWaitDialog.show("")
    val param = HashMap<String?, String?>()
    param["user_id"] = userId

    val mapper = ObjectMapper()
    // A one-entry map becomes {"user_id":"<id>"}, sent with the JSON media type below.
    val json = mapper.writeValueAsString(param)

    val mediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody: RequestBody = json.toRequestBody(mediaType)

    ApiServiceManager.getSharedInstance()
        .cardService
        .signIn(requestBody)
        .convertOf()
        .let {
            // Dismissed before the state check, so the dialog closes whether the answer is a
            // success or an error.
            WaitDialog.dismiss()
            if (it?.state == 1) {
                // With state 1 but null data, the return exits signInRequest, so neither action
                // nor a toast runs.
                action(it.data ?: return)
            } else {
                ToastUtils.showLongToast(it?.msg)
            }
        }
}

suspend fun userConvertPackageRequest(userId: String, taskPackageId: String) {
    val param = HashMap<String?, String?>()
    param["user_id"] = userId
    param["task_package_id"] = taskPackageId

    val mapper = ObjectMapper()
    val json = mapper.writeValueAsString(param)

    val mediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody: RequestBody = json.toRequestBody(mediaType)

    ApiServiceManager.getSharedInstance()
        .cardService
        .userConvertPackage(requestBody)
        .convertOf()
        ?.let {
            // Because of ?.let, a null result skips both toasts, while signInRequest would still
            // reach its else branch.
            if (it.state == 1) {
                ToastUtils.showLongToast("")
            } else {
                ToastUtils.showLongToast(it.msg)
            }
        }
}
