package com.ralrofen.ship.clipboard.database;

import unnamed.SchemaMigration;
import unnamed.ClipItem;
import unnamed.CollectionItem;
import unnamed.FolderDao;
import unnamed.Registry;
import unnamed.DatabaseHook;
import unnamed.RoomChangeListener;
import unnamed.ClipDao;
import unnamed.ClipDataSource;

/**
 * Room database holding the clip, tag and folder DAOs.
 */
public abstract class AppDatabase extends Registry {
  public abstract ClipDao clipDao();
  public abstract ClipDataSource tagDao();
  public abstract FolderDao folderDao();

  /**
   * Volatile, so a singleton assigned on one thread is visible to others.
   */
  public static volatile AppDatabase instance = null;

  public static final DatabaseHook DEFAULT_HELPER_FACTORY = new DatabaseHook((byte) 10);

  // Migration from schema version 10 to 11.
  public static final SchemaMigration MIGRATION_10_11 = new SchemaMigration(10, 11, (byte) 10);

  // Migration from schema version 14 to 15.
  public static final SchemaMigration MIGRATION_14_15 = new SchemaMigration(14, 15, (byte) 11);

  /**
   * Each construction replaces the static roomListener on ClipItem and CollectionItem, so the last
   * database built wins.
   */
  public AppDatabase() {
    ClipItem.roomListener = new RoomChangeListener((byte) 0);
    CollectionItem.roomListener = new RoomChangeListener((byte) 1);
  }
}
