/*
 * Shared base for view models that builds request parameter maps. The token comes from EventHub,
 * and a missing token becomes an empty string. List requests add paging fields, and toJson turns
 * any such map into a JSON request body. The page field starts at 1 and is not read by these
 * builders.
 */
package com.ex.videosdk.base.viewmodel

import androidx.lifecycle.ViewModel
import app.context.EventHub
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseViewModel : ViewModel() {

    val loadingChange : ViewModelHolder by lazy { ViewModelHolder() }
    var page = 1

    /**
     * 构建带token的请求参数
     */
    fun createParams() : MutableMap<String, Any> {
        val token = EventHub.getInstance().token.value ?: ""
        // Delegates to the overload, so both paths produce a map whose only key is "token".
        return createParams(token)
    }

    fun  createParams(token:String) : MutableMap<String, Any> {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["token"] = token
        return paramsMap
    }

    /**
     * 构建列表接口公共参数
     */
    fun createListParams(
        page: Int
    ): MutableMap<String, Any> {
        val paramsMap = mutableMapOf<String, Any>()
        val token = EventHub.getInstance().token.value
        paramsMap["token"] = token ?: ""
        paramsMap["page"] = page.toString()
        // Page size is fixed at 15, and both paging values are sent as strings rather than
        // numbers.
        paramsMap["page_size"] = "15"
        return paramsMap
    }

    fun toJson(params: Map<String, Any?>): RequestBody {
        return Gson().toJson(
            params,
        ).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }
}
