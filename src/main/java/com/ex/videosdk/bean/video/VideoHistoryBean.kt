package com.ex.videosdk.bean.video

/**
 * 视频搜索历史纪录。
 */
data class VideoHistoryBean(
    val search_name: String = "",//名称
)
