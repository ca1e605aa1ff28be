/*
 * Passes lookups by search text and new entries straight to the search history DAO of the shared
 * VideoSdkDataBase instance, keeping no state of its own.
 */
package common

import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

/** The saved searches of the video search screen. */
object HistoryRepository {
    fun find(searchName: String): VideoSearchHistoryDaoEntity? =
        VideoSdkDataBase.instance.videoSearchHistoryDao.find(searchName)

    fun insert(entity: VideoSearchHistoryDaoEntity) {
        VideoSdkDataBase.instance.videoSearchHistoryDao.insert(entity)
    }
}
