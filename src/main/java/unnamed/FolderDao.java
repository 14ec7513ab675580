package unnamed;

import androidx.room.RoomDatabase;

/** The DAO of the Folder table. Its callers are not in the build yet, so it has no queries. */
public final class FolderDao {
    public final RoomDatabase database;

    public FolderDao(RoomDatabase database) {
        this.database = database;
    }
}
