/*
 * Holds one server reply with a payload of type T plus status fields, and can copy the payload's
 * string form into the global token.
 */
package com.mitano.m2m.net.data

import com.mitano.m2m.utils.Global
import kotlin.jvm.JvmField

data class HttpResult<T>(
    var error: Int = 0,
    var status: Int = 0,
    var msg: String? = null,
    var dataMsg: String = "",
    var data: T? = null,
    val code: Int = 0,
    @JvmField  var state: Int = 0,
    var extra: Any? = null,
    var token: String = "",
    var isRecharge: Boolean = false, ///是否需支付
    var success: Boolean = false
) {

    /** The same as isSuccess(), for callers that read it as a property. */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

    /**
     * Success, once true, stays true; otherwise it turns true only when code is 1, so code 0
     * leaves it false.
     */
    fun isSuccess(): Boolean {
        if (!success) {
            success = code == 1
        }
        return success
    }
    fun setLoginToken(){
        Global.token = data.toString()
    }
}
