/*
 * Page config with top and bottom image strings and a list of menu entries, each holding a name,
 * type and targets.
 */
package com.ex.videosdk.bean

data class DemoConfigBean(
    val bottom_img: String = "",
    val menus: List<Menu> = mutableListOf(),
    val top_img: String = ""
) {
    data class Menu(
        val menu_img: String = "",
        val menu_name: String = "",
        val menu_type: String = "",
        val target_app_id: String = "",
        val target_url: String = ""
    )
}
