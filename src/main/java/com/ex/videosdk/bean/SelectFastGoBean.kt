package com.ex.videosdk.bean

/**
 * 快进倍速选项实体
 */
data class SelectFastGoBean(
    var rate: Float,
    var isSelect: Boolean = false
)
