/*
 * Retrofit declaration of a single chat-completions POST; @Streaming hands back the raw
 * ResponseBody without buffering it, so the caller reads the streamed reply itself.
 */
package com.mitano.m2m.activity.deepSeek

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

interface DeepSeekApiService {
    @Streaming // 启用流式响应
    @POST("api/v3/chat/completions")
    fun getChatResponse(
        @Header("Authorization") authHeader: String,  // 例如：Bearer Your-key
        @Body request: ChatRequest
    ): Call<ResponseBody>  // 返回 ResponseBody 用于处理流式数据
}
