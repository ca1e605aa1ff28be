package com.ex.videosdk.dao.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One saved search of the video search screen. */
@Entity
class VideoSearchHistoryDaoEntity(var searchName: String) {
    @PrimaryKey(autoGenerate = true)
    var searchId: Int = 0
}
