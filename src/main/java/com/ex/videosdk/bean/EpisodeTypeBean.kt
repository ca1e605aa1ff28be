/*
 * Mutable record of a title, type, pager position, selection flag and integer lock value.
 */
package com.ex.videosdk.bean

data class EpisodeTypeBean(var title: String, var type: Int = 0, var vpPosition: Int = 0, var isSelect: Boolean = false,var isLock : Int = 0)
