package com.mitano.m2m.utils.ext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Desc:  String扩展方法 RequestBody string
 */



fun String.convert2RequestBody(): RequestBody =
    this.toRequestBody("application/json".toMediaType())
