/*
 * Stores and reads search-history rows, each with a numeric searchId and a nullable searchName,
 * through a Room database. The constructor prepares three statement adapters: insert-or-replace,
 * delete by id, and update by id. Every insert, delete and update overload runs its adapter inside
 * one database transaction. The query methods instead run a query built by the caller and turn
 * each result row into an entity through readEntity, or read a single integer from it. Every query
 * and write method first checks that it is not being called from inside a suspending transaction.
 */
package com.ex.videosdk.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ex.videosdk.dao.entity.VideoSearchHistoryDaoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoSearchHistoryDao_Impl extends VideoSearchHistoryDao {
  /**
   * Shared by the three adapters and every query, and the object on which each write method begins
   * and ends its transaction.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<VideoSearchHistoryDaoEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity> updateAdapter;

  public VideoSearchHistoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<VideoSearchHistoryDaoEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // A searchId of 0 is bound as NULL rather than 0. For example, id 0 with name "cat"
        // inserts (NULL, "cat"), while id 5 replaces any row already keyed 5 because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `VideoSearchHistoryDaoEntity` (`searchId`,`searchName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSearchHistoryDaoEntity entity) {
        // The raw id is always bound here; the nullif in the SQL, not this code, turns 0 into
        // NULL.
        statement.bindLong(1, entity.getSearchId());
        // A null name must be bound as SQL NULL explicitly, because bindString does not accept
        // null.
        if (entity.getSearchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSearchName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on searchId alone, so the entity's name plays no part in which row is
        // removed.
        return "DELETE FROM `VideoSearchHistoryDaoEntity` WHERE `searchId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSearchHistoryDaoEntity entity) {
        statement.bindLong(1, entity.getSearchId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoSearchHistoryDaoEntity>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is both the new value and the WHERE key, so an update never moves a row to
        // another id. OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `VideoSearchHistoryDaoEntity` SET `searchId` = ?,`searchName` = ? WHERE `searchId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoSearchHistoryDaoEntity entity) {
        statement.bindLong(1, entity.getSearchId());
        if (entity.getSearchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSearchName());
        }
        // Parameter 3 repeats the id for the WHERE clause. An entity whose id has no row updates
        // nothing.
        statement.bindLong(3, entity.getSearchId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, so Room is given an empty list.
    return Collections.emptyList();
  }

  /**
   * Maps the row the cursor already points at and does not move the cursor. Columns are found by
   * name, so a query may return them in any order or leave one out.
   */
  private VideoSearchHistoryDaoEntity readEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndex(cursor, "searchId");
    final int _cursorIndexOfSearchName = CursorUtil.getColumnIndex(cursor, "searchName");
    final String _tmpSearchName;
    // An index of -1 means the query did not select that column; the name is then null, the same
    // as a stored NULL.
    if (_cursorIndexOfSearchName == -1 || cursor.isNull(_cursorIndexOfSearchName)) {
      _tmpSearchName = null;
    } else {
      _tmpSearchName = cursor.getString(_cursorIndexOfSearchName);
    }
    final VideoSearchHistoryDaoEntity _cursorResult = new VideoSearchHistoryDaoEntity(_tmpSearchName);
    if (_cursorIndexOfSearchId != -1) {
      // The id is read as an int although it is bound as a long. If the column is absent, the id
      // stays at whatever the constructor sets.
      _cursorResult.setSearchId(cursor.getInt(_cursorIndexOfSearchId));
    }
    return _cursorResult;
  }

  @Override
  public VideoSearchHistoryDaoEntity doFind(SupportSQLiteQuery query) {
    // Room throws here if the call happens on a thread that is inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    // Runs the caller's query without copying the cursor and with no cancellation signal.
    final Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // Only the first row is mapped. An empty result gives null, not an exception.
      return cursor.moveToFirst() ? readEntity(cursor) : null;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<VideoSearchHistoryDaoEntity> doFindAll(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // The list is sized from the row count up front. An empty result gives an empty list, never
      // null.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item = readEntity(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public int doDeleteAll(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      // The caller's query must return its count in the first column of the first row. For
      // example, a row holding 3 gives 3, and no row at all gives 0.
      if (cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public int doDeleteByParams(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      final int _result;
      // Works like doDeleteAll. The result is only the integer the caller's query returns in its
      // first column, or 0 when it returns no row.
      if (cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<VideoSearchHistoryDaoEntity> doQueryByLimit(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // Row order and the row limit come entirely from the query. This loop keeps the cursor
      // order.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item = readEntity(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<VideoSearchHistoryDaoEntity> doQueryByOrder(SupportSQLiteQuery query) {
    this.db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      // Same mapping as doFindAll. The sort order is whatever the caller's query requested.
      final List<VideoSearchHistoryDaoEntity> _result = new ArrayList<VideoSearchHistoryDaoEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final VideoSearchHistoryDaoEntity _item = readEntity(cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void delete(VideoSearchHistoryDaoEntity element) {
    this.db.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction for the change to commit. If the
    // adapter throws, that step is skipped and endTransaction rolls the change back.
    db.beginTransaction();
    try {
      this.deletionAdapter.handle(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(VideoSearchHistoryDaoEntity element) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Generated ids are not returned. A caller needing the new searchId has to query for it.
      this.insertionAdapter.insert(element);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(VideoSearchHistoryDaoEntity element) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has this entity's id.
      final int _total = this.updateAdapter.handle(element);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(VideoSearchHistoryDaoEntity... data) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure on any element rolls back the whole
      // batch.
      this.deletionAdapter.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(VideoSearchHistoryDaoEntity... data) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole array is inserted in one transaction. An id of 0 in several elements gives each
      // of them its own new row.
      this.insertionAdapter.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(VideoSearchHistoryDaoEntity... data) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The total is the sum of the rows changed across all elements. For example, three entities
      // of which one matches no row give 2.
      final int _total = this.updateAdapter.handleMultiple(data);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(List<VideoSearchHistoryDaoEntity> elements) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same all-or-nothing batch as the array overload, taking a List.
      this.deletionAdapter.handleMultiple(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(List<VideoSearchHistoryDaoEntity> elements) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // List form of the batch insert. It commits or rolls back as one unit.
      this.insertionAdapter.insert(elements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(List<VideoSearchHistoryDaoEntity> elements) {
    this.db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the summed count of rows changed, as the array overload does.
      final int _total = this.updateAdapter.handleMultiple(elements);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }
}
