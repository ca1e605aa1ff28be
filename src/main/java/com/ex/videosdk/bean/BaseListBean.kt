/*
 * Paging counts shared by list responses, plus a nested summary of a single video.
 */
package com.ex.videosdk.bean

open class BaseListBean {
    val total = 0
    val page = 0
    val page_size = 0
    val pages = 0

    /**
     * Every field has a default, so it can be built with no arguments.
     */
    open class BaseVideoBean(
        val logo_img: String = "",
        val video_id: Int = 0,
        val video_title: String = "",
        val last_episode_no: String = "",
        val video_total: String = ""
    )
}
