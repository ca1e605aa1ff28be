/*
 * Implements VideoDao over the RoomDatabase. insert binds an entity's five fields into an INSERT
 * OR REPLACE and runs it inside a transaction. findByVideoId runs a pooled one-argument query and
 * builds the entity from the first row.
 */
package com.ex.videosdk.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room DAO for VideoInformDaoEntity, as Room's compiler writes it for VideoDao. */
public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<VideoInformDaoEntity> insertionAdapter;

  public VideoDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<VideoInformDaoEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // videoId is the table's primary key, so inserting an existing videoId replaces that
        // video's row.
        return "INSERT OR REPLACE INTO `VideoInformDaoEntity` (`videoId`,`userId`,`currentTime`,`episodesNo`,`extend`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final VideoInformDaoEntity entity) {
        // Indexes 1 to 5 follow the column order of the query above.
        statement.bindLong(1, entity.getVideoId());
        statement.bindString(2, entity.getUserId());
        statement.bindLong(3, entity.getCurrentTime());
        statement.bindLong(4, entity.getEpisodesNo());
        statement.bindString(5, entity.getExtend());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final VideoInformDaoEntity element) {
    db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public VideoInformDaoEntity findByVideoId(final long videoId) {
    // Taken from Room's statement pool with one argument slot, and released in the finally block
    // below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM VideoInformDaoEntity WHERE videoId = ? LIMIT 1", 1);
    statement.bindLong(1, videoId);
    db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      // No matching row gives null.
      if (!cursor.moveToFirst()) return null;
      // Columns are found by name, so their order in SELECT * does not matter. A missing column
      // throws IllegalArgumentException.
      final VideoInformDaoEntity result = new VideoInformDaoEntity(
          cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "videoId")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
          cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "currentTime")),
          cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "episodesNo")),
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "extend")));
      return result;
    } finally {
      // Runs even when reading a column throws, so neither the cursor nor the pooled statement is
      // left open.
      cursor.close();
      statement.release();
    }
  }
}
