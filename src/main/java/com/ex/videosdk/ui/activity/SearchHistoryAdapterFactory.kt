/*
 * Builds the search-history adapter from all stored history entities, mapping each one through
 * HistoryEntityMapper. If the query returns null, the adapter gets an empty list instead.
 */
package com.ex.videosdk.ui.activity

import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import java.util.stream.Collectors

object SearchHistoryAdapterFactory : () -> AdapterSearchHistory {

	override fun invoke(): AdapterSearchHistory {
		return VideoSdkDataBase
			.instance
			.videoSearchHistoryDao.findAll()
			.let { daoEntityList ->
				if (daoEntityList != null) {
					// The mapped list keeps the order that findAll returns.
					daoEntityList.stream()
						.map { entity -> HistoryEntityMapper.invoke(entity) }
						.collect(Collectors.toList())
						.let { historyList ->
							AdapterSearchHistory(historyList)
						}
				} else {
					AdapterSearchHistory(data = mutableListOf())
				}
			}
	}
}
