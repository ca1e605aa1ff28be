package com.ex.videosdk.bean

/** The drama lists (menus), each with its first dramas. */
data class TvListBean(val list: List<Video> = mutableListOf()) : BaseListBean() {
    data class Video(
        val menu_id: Int = 0,
        val menu_name: String = "",
        val video_list: MutableList<BaseVideoBean> = mutableListOf(),
    )
}
