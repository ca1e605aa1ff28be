package com.ex.videosdk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The watch progress of each video (one row per video). */
@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: VideoInformDaoEntity)

    @Query("SELECT * FROM VideoInformDaoEntity WHERE videoId = :videoId LIMIT 1")
    fun findByVideoId(videoId: Long): VideoInformDaoEntity?
}
