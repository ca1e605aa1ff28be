/*
 * Room database holding the playback-progress and search-history tables, each reached through its
 * own DAO on a lazily created singleton. The first access to instance opens the database file with
 * ContextProvider's context and permits queries on the main thread. Upgrading from schema 2 to 3
 * drops and recreates the progress table, so any progress rows stored before the upgrade are
 * discarded.
 */
package com.ex.videosdk.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ContextProvider
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

/**
 * 视频SDK数据库。
 */
@Database(entities = [VideoInformDaoEntity::class,VideoSearchHistoryDaoEntity::class], version = 3, exportSchema = false)
abstract class VideoSdkDataBase: RoomDatabase() {

    abstract val videoDao: VideoDao

    abstract val videoSearchHistoryDao: VideoSearchHistoryDao

    companion object {

        private const val dbName = "VideoSDKDatabase.db"

        /**
         * database单例对象
         */
        val instance by lazy {
            Room.databaseBuilder(ContextProvider.getContext(),VideoSdkDataBase::class.java, dbName)
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_2_3)
                .build()
        }

        /**
         * 版本2到3的迁移
         */
        internal val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // The recreated columns and NOT NULL types mirror VideoInformDaoEntity's fields; Room
            // checks the migrated schema against the entity, so both must change together.
            override fun migrate(database: SupportSQLiteDatabase) {
                //删除之前表
                database.execSQL("DROP TABLE IF EXISTS " + "VideoInformDaoEntity")
                //重新生成以videoId为主键的表
                database.execSQL("CREATE TABLE VideoInformDaoEntity (videoId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, currentTime INTEGER NOT NULL, episodesNo INTEGER NOT NULL, extend TEXT NOT NULL)")
            }
        }
    }
}
