/*
 * Each invoke builds a new object over the same database; kinds 0 and 1 pick their classes, and
 * any other kind, not only 2, gives ClipDataSource.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

/** Builds one DAO of the database on first use: 0 the clip DAO, 1 the folder DAO, 2 the tag DAO. */
public final class DaoFactory implements Function0<Object> {
    public final RoomDatabase database;
    public final byte kind;

    public DaoFactory(RoomDatabase database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new ClipRepository(database);
            case 1:
                return new FolderDao(database);
            default:
                return new ClipDataSource(database);
        }
    }
}
