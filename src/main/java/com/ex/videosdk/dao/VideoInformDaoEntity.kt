/*
 * Room table of per-video playback progress keyed by videoId, storing the user, playback position,
 * episode number and an extension string; Room builds rows through the five-argument constructor
 * because the empty one is marked @Ignore.
 */
package com.ex.videosdk.dao

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 视频资料表。
 */
@Entity
class VideoInformDaoEntity {
    constructor(videoId: Long,userId:String,currentTime: Long,episodesNo: Int,extend:String){
        this.userId = userId
        this.videoId = videoId
        this.currentTime = currentTime
        this.episodesNo = episodesNo
        this.extend = extend
    }

    @Ignore
    constructor()

    /**
     * Being the sole primary key, the same videoId maps to one row regardless of userId.
     */
    @PrimaryKey
    var videoId: Long = 0 //视频id

    var userId:String = ""//用户id

    var currentTime: Long = 0 //播放进度时间

    var episodesNo: Int = 0 //播放第几集

    var extend: String = "" //扩展字段
}
