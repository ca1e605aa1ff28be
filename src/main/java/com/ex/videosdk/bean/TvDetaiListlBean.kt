package com.ex.videosdk.bean

/** One drama list (menu) with a page of its dramas. */
data class TvDetaiListlBean(
    val nemu_name: String = "",
    val list: List<DetailList> = mutableListOf(),
) : BaseListBean() {
    data class DetailList(
        val video_id: Int = 0,
        val video_title: String = "",
        val logo_img: String = "",
        val video_total: String = "",
        val tag_list: List<String>? = mutableListOf(),
        val introduce: String = "",
        var is_favorites: Int = 0,
    )
}
