package com.ex.videosdk.bean

/**
 * 令牌实体
 */
data class TokenBean(
    val token: String = ""
)
