/*
 * Computes the database file names once, on the first read of databaseNames.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's database files, as BackupUtils lists them: the Room database and its shared-memory and
 * write-ahead-log companions (the list LazyValueFactory's case 24 makes; that merged class is not built).
 */
public final class DatabaseConfig {
    /**
     * Example: a name "x" gives [x, x-shm, x-wal], a fixed-size list; the default lazy mode builds
     * it once under a lock.
     */
    public static final Lazy databaseNames = LazyKt.lazy(() -> {
        String name = SettingsDataModel.DATABASE_NAME;
        return Arrays.asList(name, name + "-shm", name + "-wal");
    });

    private DatabaseConfig() {
    }
}
