/*
 * Stores the search screen's saved searches. Room implements the annotated insert, delete and
 * update overloads. The concrete find, findAll and deleteAll build fixed SQL and pass it to the
 * protected raw-query methods.
 */
package com.ex.videosdk.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity

/** The saved searches. */
abstract class VideoSearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(element: VideoSearchHistoryDaoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg data: VideoSearchHistoryDaoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(elements: List<VideoSearchHistoryDaoEntity>)

    /**
     * Rows are matched by searchId, not by searchName.
     */
    @Delete
    abstract fun delete(element: VideoSearchHistoryDaoEntity)

    @Delete
    abstract fun delete(vararg data: VideoSearchHistoryDaoEntity)

    @Delete
    abstract fun delete(elements: List<VideoSearchHistoryDaoEntity>)

    /**
     * Returns the number of rows changed; an entity whose searchId is not in the table changes
     * nothing and returns 0.
     */
    @Update
    abstract fun update(element: VideoSearchHistoryDaoEntity): Int

    @Update
    abstract fun update(vararg data: VideoSearchHistoryDaoEntity): Int

    @Update
    abstract fun update(elements: List<VideoSearchHistoryDaoEntity>): Int

    /**
     * The whole query text is supplied at run time, so callers pass only the fixed SQL built
     * below. Search names go in as bound arguments, not as part of the SQL.
     */
    @RawQuery
    protected abstract fun doFind(query: SupportSQLiteQuery): VideoSearchHistoryDaoEntity?

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<VideoSearchHistoryDaoEntity>

    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doDeleteByParams(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): List<VideoSearchHistoryDaoEntity>

    @RawQuery
    protected abstract fun doQueryByOrder(query: SupportSQLiteQuery): List<VideoSearchHistoryDaoEntity>

    /** The saved search named searchName, or null. */
    fun find(searchName: String): VideoSearchHistoryDaoEntity? =
        doFind(SimpleSQLiteQuery("SELECT * FROM VideoSearchHistoryDaoEntity WHERE searchName = ? LIMIT 1", arrayOf(searchName)))

    /** Every saved search, oldest first. */
    fun findAll(): List<VideoSearchHistoryDaoEntity> =
        doFindAll(SimpleSQLiteQuery("SELECT * FROM VideoSearchHistoryDaoEntity ORDER BY searchId"))

    /** Deletes every row of the table tableName (the entity's table). */
    fun deleteAll(tableName: String): Int {
        // Only the exact name VideoSearchHistoryDaoEntity passes. Anything else, such as
        // videosearchhistorydaoentity, throws IllegalArgumentException, and the SQL below never
        // uses tableName.
        require(tableName == VideoSearchHistoryDaoEntity::class.java.simpleName) { "not this DAO's table: $tableName" }
        return doDeleteAll(SimpleSQLiteQuery("DELETE FROM VideoSearchHistoryDaoEntity"))
    }
}
