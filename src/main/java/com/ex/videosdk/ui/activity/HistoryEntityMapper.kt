/*
 * Converts a stored search-history entity into the history bean shown in lists, carrying only its
 * search name.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.bean.video.VideoHistoryBean
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

object HistoryEntityMapper : (VideoSearchHistoryDaoEntity) -> VideoHistoryBean {

	override fun invoke(entity: VideoSearchHistoryDaoEntity): VideoHistoryBean {
		return VideoHistoryBean(entity.searchName)
	}
}
