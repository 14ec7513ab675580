/*
 * Declares the app's database with three DAO accessors and a shared DatabaseHook, plus two
 * migrations that the implementation's getMigrations does not list. getInstance delegates entirely
 * to that hook. Each new database object resets the static room listeners on Clip and Folder.
 */
package com.ralrofen.ship.clipboard.database;

import unnamed.SchemaMigration;
import android.content.Context;

import unnamed.Clip;
import unnamed.Folder;
import unnamed.FolderDao;
import unnamed.Registry;
import unnamed.DatabaseHook;
import unnamed.RoomChangeListener;
import unnamed.ClipRepository;
import unnamed.ClipDataSource;

public abstract class AppDatabase extends Registry {
  public abstract ClipRepository clipDao();
  public abstract ClipDataSource tagDao();
  public abstract FolderDao folderDao();

  public static volatile AppDatabase instance = null;

  public static final DatabaseHook DEFAULT_HELPER_FACTORY = new DatabaseHook((byte) 10);
  /**
   * Companion and defaultHelperFactory alias the same object, so all three names refer to one hook
   * and changing one field does not separate them.
   */
  public static final DatabaseHook Companion = DEFAULT_HELPER_FACTORY;
  public static final DatabaseHook defaultHelperFactory = DEFAULT_HELPER_FACTORY;

  public static AppDatabase getInstance(Context context) {
    return Companion.getInstance(context);
  }

  // Migration from schema version 10 to 11.
  public static final SchemaMigration MIGRATION_10_11 = new SchemaMigration(10, 11, (byte) 10);

  // Migration from schema version 14 to 15.
  public static final SchemaMigration MIGRATION_14_15 = new SchemaMigration(14, 15, (byte) 11);

  /**
   * Each construction replaces the static roomListener on Clip and Folder, so the last
   * database built wins.
   */
  public AppDatabase() {
    Clip.roomListener = new RoomChangeListener((byte) 0);
    Folder.roomListener = new RoomChangeListener((byte) 1);
  }
}
