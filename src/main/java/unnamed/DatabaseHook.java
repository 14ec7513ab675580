/*
 * Every getter leads to getDatabase, so there is one creation path; checkpoint and closeInstance
 * work on whichever instance is open and do nothing when none is.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.ralrofen.ship.clipboard.database.AppDatabase;

/**
 * AppDatabase's companion: builds the one "clip_database" of the process, with both declared
 * migrations, and keeps it in AppDatabase.instance.
 */
public final class DatabaseHook {
    public final byte kind;

    public DatabaseHook(byte kind) {
        this.kind = kind;
    }

    /** The shared database; built on first call. */
    public AppDatabase getDatabase(Context context) {
        // Once the database exists, the unlocked read returns at once; the second check under the
        // lock stops two racing first callers from building two databases.
        AppDatabase existing = AppDatabase.instance;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            if (AppDatabase.instance == null) {
                // The application context keeps the database from holding an activity.
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                                AppDatabase.class, "clip_database")
                        .addMigrations(AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_14_15)
                        .build();
            }
            return AppDatabase.instance;
        }
    }

    public AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }

    public AppDatabase get(Context context) {
        return getDatabase(context);
    }

    /** Writes the open database's log into its file (before a restore replaces the file). */
    public void checkpoint() {
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            database.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)").close();
        }
    }

    /** Closes the shared database, so the next call opens its file again (a restore replaces the file). */
    public void closeInstance() {
        AppDatabase database = AppDatabase.instance;
        // The field is cleared before close, so a caller arriving meanwhile builds a new database
        // instead of getting the one being closed.
        AppDatabase.instance = null;
        if (database != null) {
            database.close();
        }
    }
}
