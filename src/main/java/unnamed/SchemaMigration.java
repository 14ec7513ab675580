/*
 * A Room Migration that carries only its version range and a variant tag. Room chains the
 * registered migrations whose ranges lead from the file's version to the current one and calls
 * migrate on each in turn.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One step of the schema, from startVersion to endVersion. The variant tells the steps apart:
 * 10 is 10 to 11 and 11 is 14 to 15 (AppDatabase), 12 to 14 are 11 to 14 and 15 to 23 are 1 to
 * 10 (AppDatabase_Impl's auto migrations). Nothing in the tree shows what any step changed, so
 * no step alters the tables here; Room's schema check on open reports a database that such a
 * step leaves behind the version 15 schema.
 */
public final class SchemaMigration extends Migration {
    public final byte variant;

    public SchemaMigration(int startVersion, int endVersion, byte variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
