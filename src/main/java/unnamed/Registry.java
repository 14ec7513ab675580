/*
 * Bridges a Room database subclass to RoomDatabase. The subclass supplies the tracker, open
 * delegate, migrations, specs and converter lists through abstract methods, and the overrides here
 * turn these into the forms RoomDatabase asks for. When the open delegate's onOpened hook runs,
 * the opened database is stored, invalidation tracking starts and the builder's onOpen callbacks
 * fire through dispatch, which also serves onCreate and destructive migration. clearAllTables
 * depends on the tracker being a TableTracker and empties the tables it names.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database base of the shipped AppDatabase_Impl. The _Impl overrides the newer forms
 * (createTracker, createOpenDelegate, getMigrations, getRequiredSpecs, getDaoConverters); this
 * class maps them onto the abstract and open methods of androidx.room.RoomDatabase.
 */
public abstract class Registry extends RoomDatabase {

    /** The auto migrations, given the auto-migration specs. */
    public abstract List getMigrations(LinkedHashMap specs);

    /**
     * createInvalidationTracker returns this unchanged, which is why clearAllTables can cast the
     * database's tracker back to TableTracker to read its table names.
     */
    public abstract TableTracker createTracker();

    public abstract OpenDelegate createOpenDelegate();

    /** The auto-migration spec classes the database needs. */
    public abstract Set getRequiredSpecs();

    /** Each DAO's class reference mapped to the list of type converters it needs. */
    public abstract LinkedHashMap getDaoConverters();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        OpenDelegate delegate = createOpenDelegate();
        // RoomOpenHelper compares the delegate's identity hash, and the legacy hash as a fallback,
        // with the hash stored in the database file, so it can report a schema that doesn't match.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, delegate.identityHash,
                delegate.legacyIdentityHash);
        // Builds the SQLite open helper from the configured factory, with the builder's database
        // name (null for an in-memory database) and RoomOpenHelper as the callback that handles
        // create, upgrade and open.
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return createTracker();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Copies the spec map into a LinkedHashMap because the abstract form takes that type; the
        // copy keeps the source map's iteration order.
        return getMigrations(new LinkedHashMap<>(autoMigrationSpecs));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return getRequiredSpecs();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new LinkedHashMap<>();
        // Converts each DAO entry from ClassRef form to Java classes. For example, a DAO ref
        // mapped to two converter refs becomes the DAO's Class mapped to a two-element list of
        // converter classes, in the same order. Raw types are used, so a key or element that isn't
        // a ClassRef throws ClassCastException here.
        for (Object o : getDaoConverters().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            List<Class<?>> classes = new ArrayList<>();
            for (Object ref : (List) entry.getValue()) {
                classes.add(((ClassRef) ref).getJavaClass());
            }
            converters.put(((ClassRef) entry.getKey()).getJavaClass(), classes);
        }
        return converters;
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of every table the invalidation tracker watches, in one transaction.
        assertNotMainThread();
        // The writable database is fetched before the transaction begins, so the finally block can
        // still use it when a DELETE fails.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : ((TableTracker) getInvalidationTracker()).tableNames) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws, and then rolls everything back because
            // setTransactionSuccessful was never reached.
            endTransaction();
            // The full WAL checkpoint writes the emptied pages back into the main file, and VACUUM
            // then shrinks that file. SQLite refuses VACUUM inside a transaction, so it is skipped
            // while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the open delegate once the database is open. */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // Event 1 is onOpen in dispatch's numbering; it fires only after the database is stored
        // and the tracker is set up on it.
        dispatch(db, 1);
    }

    /** Runs the builder's callbacks: 0 onCreate, 1 onOpen, 2 onDestructiveMigration. */
    public final void dispatch(SupportSQLiteDatabase db, int event) {
        // mCallbacks can be null when the builder was given no callbacks; then no event is
        // delivered.
        if (mCallbacks == null) {
            return;
        }
        for (Callback callback : mCallbacks) {
            if (event == 0) {
                callback.onCreate(db);
            } else if (event == 1) {
                callback.onOpen(db);
            } else {
                callback.onDestructiveMigration(db);
            }
        }
    }
}
