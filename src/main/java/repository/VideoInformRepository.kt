package repository

import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase

/** The saved watch progress of a video (Room), read by the player pages before they seek. */
object VideoInformRepository {
    fun queryByVideoId(videoId: Number): VideoInformDaoEntity? =
        VideoSdkDataBase.instance.videoDao.findByVideoId(videoId.toLong())
}
