/*
 * Serializes a Map to JSON with Jackson, then wraps that string as a JSON RequestBody through
 * convert2RequestBody.
 */
package com.mitano.m2m.utils.ext

import com.fasterxml.jackson.databind.ObjectMapper

import okhttp3.RequestBody

/**
 * Desc:  网络请求扩展
 */



/**
 * Map转为 RequestBody
 */
fun Map<*, *>.toRequestBody(): RequestBody {
    val params = ObjectMapper().writeValueAsString(this)
    return params.convert2RequestBody()
}
