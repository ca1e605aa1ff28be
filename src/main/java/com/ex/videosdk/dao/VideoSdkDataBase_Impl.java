/*
 * Opens the SDK's SQLite database through Room at schema version 3. On first creation it makes the
 * progress and search-history tables, plus Room's master table holding IDENTITY_HASH; a
 * destructive migration drops both tables. onOpen stores the open database and starts the
 * invalidation tracker, which watches both tables. Each DAO is created lazily, once, and works on
 * this database, while clearAllTables empties both tables.
 */
package com.ex.videosdk.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The Room database of the video SDK, as Room's compiler writes it for VideoSdkDataBase (schema 3). */
public final class VideoSdkDataBase_Impl extends VideoSdkDataBase {
  /**
   * Written into the master table on creation; RoomOpenHelper compares it with the stored value on
   * later opens.
   */
  private static final String IDENTITY_HASH = "video_sdk_database_v3";

  /**
   * volatile so that a DAO published by one thread is seen fully built by other threads in the
   * getters below.
   */
  private volatile VideoDao videoDao;

  private volatile VideoSearchHistoryDao videoSearchHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version; a file stored at another version goes through Room's migration
    // handling when opened.
    final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // videoId is the primary key, so each video has at most one progress row, which VideoDao's
        // REPLACE overwrites.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoInformDaoEntity` (`videoId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `currentTime` INTEGER NOT NULL, `episodesNo` INTEGER NOT NULL, `extend` TEXT NOT NULL, PRIMARY KEY(`videoId`))");
        // AUTOINCREMENT gives each search a rising searchId that is never reused, which findAll's
        // ORDER BY searchId relies on for oldest-first order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSearchHistoryDaoEntity` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchName` TEXT NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `VideoInformDaoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `VideoSearchHistoryDaoEntity`");
        // Callbacks are told of the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(db);
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(db);
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the invalidation tracker is initialised on this same database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(db);
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared; the tracker watches only the two listed tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "VideoInformDaoEntity", "VideoSearchHistoryDaoEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless main-thread queries were allowed when
    // the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      db.execSQL("DELETE FROM `VideoInformDaoEntity`");
      db.execSQL("DELETE FROM `VideoSearchHistoryDaoEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves the WAL contents into the main file.
      // VACUUM then runs only outside a transaction, because SQLite rejects it inside one.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) db.execSQL("VACUUM");
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs report an empty converter list.
    final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    map.put(VideoSearchHistoryDao.class, VideoSearchHistoryDao_Impl.getRequiredConverters());
    return map;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    return new ArrayList<>();
  }

  @Override
  public VideoDao getVideoDao() {
    // Double-checked locking: the second null test inside the lock means two threads that call
    // this first at the same moment still create only one VideoDao_Impl.
    if (videoDao == null) {
      synchronized (this) {
        if (videoDao == null) videoDao = new VideoDao_Impl(this);
      }
    }
    return videoDao;
  }

  @Override
  public VideoSearchHistoryDao getVideoSearchHistoryDao() {
    // Same pattern as getVideoDao, on its own field.
    if (videoSearchHistoryDao == null) {
      synchronized (this) {
        if (videoSearchHistoryDao == null) videoSearchHistoryDao = new VideoSearchHistoryDao_Impl(this);
      }
    }
    return videoSearchHistoryDao;
  }
}
