/*
 * Builds one shared Retrofit client for the chat endpoint, parsing JSON with Gson and passing
 * every request through ServerRedirect.
 */
package com.mitano.m2m.activity.deepSeek

import com.mitano.m2m.net.ServerRedirect
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 创建 Retrofit 客户端
object NetWorkDeepSeek {

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerRedirect())
        .readTimeout(0, TimeUnit.SECONDS)
        .build()


    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://ark.cn-beijing.volces.com/") // 设置基础 URL
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create()) // 用于解析 JSON 响应
        .build()

    fun getDeepSeekService(): DeepSeekApiService {
        // Each call creates a new service proxy from the shared Retrofit instance.
        return retrofit.create(DeepSeekApiService::class.java)
    }
}
