package unnamed;

import androidx.room.RoomDatabase;

/** The DAO of the Tag table. Its callers are not in the build yet, so it has no queries. */
public final class ClipDataSource {
    public final RoomDatabase database;

    public ClipDataSource(RoomDatabase database) {
        this.database = database;
    }
}
