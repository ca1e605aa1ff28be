package com.ex.videosdk.bean.video

/**
 * All fields default, so it builds with no arguments; tag_list alone may be null.
 */
data class VideoListBean(
    val video_id: Int=0,//视频id
    val video_title: String="",//视频名字
    val logo_img: String="",//视频封面
    val video_total: String="",//视频剧集总数
    val tag_list: List<String>? = ArrayList(),//视频标签
    val performer: String="",//演员
    val introduce: String="",//描述
    val is_new_video: Int=0, //是否新剧
)
