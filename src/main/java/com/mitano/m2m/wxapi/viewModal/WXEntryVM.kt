/*
 * ViewModel that sends WeChat login, account-binding and user-info requests through the shared
 * ApiServiceManager's UC service and hands each converted HttpResult to a caller-supplied
 * callback. Each request runs in its own viewModelScope coroutine, and the methods share only the
 * fixed credential fields.
 */
package com.mitano.m2m.wxapi.viewModal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitano.m2m.ext.convertOf
import com.mitano.m2m.net.ApiServiceManager
import com.mitano.m2m.net.data.HttpResult
import com.mitano.m2m.net.data.UserData
import kotlinx.coroutines.launch

class WXEntryVM : ViewModel() {
    /**
     * appId, secret and grant_type are sent unchanged with both authorize calls.
     */
    val appId = "YOUR_WECHAT_APP_ID"
    val secret = "YOUR_WECHAT_APP_SECRET"
    val grant_type = "authorization_code"

    /**
     * 用code进行微信授权登录
     * */
    fun authorizeLoginWx(
        code: String, action: (result: HttpResult<Any>?) -> Unit
    ) {
        // Because this runs in viewModelScope, clearing the ViewModel cancels the request, and
        // action is then never called.
        viewModelScope.launch {
            // convertOf's result goes straight to action, whose parameter accepts null.
            val result = ApiServiceManager.getSharedInstance().getUcService()
                .authorizeLoginWx(appId, secret, code, grant_type)
                .convertOf()
            "authorizeLoginWx: $result"
            action(result)
        }
    }

    /**
     * Overload that also sends userID as a fifth argument to the same service call.
     */
    fun authorizeLoginWx(
        code: String, userID: String, action: (result: HttpResult<Any>?) -> Unit
    ) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getUcService()
                .authorizeLoginWx(appId, secret, code, grant_type, userID)
                .convertOf()
            action(result)
        }
    }

    /**
     * 绑定微信账号
     * */
    fun bindWx(
        mobile: String?,
        unionid: String?,
        nickname: String?,
        sex: Int,
        headimgurl: String?,
        action: (result: HttpResult<Any>?) -> Unit
    ) {
        viewModelScope.launch {
            // The platform argument is fixed to "wechat", and the nullable fields are forwarded
            // without checks.
            val result = ApiServiceManager.getSharedInstance().getUcService().bindWx(
                mobile, "wechat", unionid, nickname, sex, headimgurl
            ).convertOf()
            action(result)
        }
    }

    /**
     * 获取用户信息
     * */
    fun getUserInfo(action: (HttpResult<UserData>?) -> Unit) {
        viewModelScope.launch {
            val result = ApiServiceManager.getSharedInstance().getUcService().getUserInfo().convertOf()
            action(result)
        }
    }
}
