/*
 * Adds the current livestream token to each outgoing request whose token header is missing or
 * empty, and keeps a non-empty token that the caller set.
 */
package com.mitano.m2m.intercepter

import com.mitano.m2m.activity.user.livestream.LivestreamManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LivestreamTokenInterceptor : Interceptor {

    companion object {
        const val KEY_TOKEN = "token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (null == request.header(KEY_TOKEN) || request.header(KEY_TOKEN)?.isEmpty() == true) {
            val builder: Request.Builder = request.newBuilder()
            // A null token still sets the header, as an empty string.
            builder.header(KEY_TOKEN, LivestreamManager.token ?: "")
            request = builder.build()
        }

        return chain.proceed(request)
    }
}
