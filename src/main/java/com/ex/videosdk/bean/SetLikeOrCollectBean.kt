package com.ex.videosdk.bean

/**
 * 喜欢或收藏状态实体
 */
data class SetLikeOrCollectBean(
    val is_favorites: Int,
    val is_like: Int
)
