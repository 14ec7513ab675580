/*
 * Loads every folder through Room's blocking helper and maps each cursor row to a Folder.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/** The DAO of the Folder table; its writes are RoomSyncHelper's (insert, update, delete). */
public final class FolderDao implements RoomSyncHelper {
    public final RoomDatabase database;

    public FolderDao(RoomDatabase database) {
        this.database = database;
    }

    /** Every folder, in their order (then by id); off the main thread. */
    public List<Folder> getFolders() {
        return DBUtilKt.performBlocking(database, true, false,
                db -> readAll(db.query("SELECT * FROM Folder ORDER BY `order`, id", new Object[0])));
    }

    private static List<Folder> readAll(Cursor cursor) {
        // The finally block closes the cursor even when a column is missing and
        // getColumnIndexOrThrow throws.
        try {
            int id = cursor.getColumnIndexOrThrow("id");
            int name = cursor.getColumnIndexOrThrow("name");
            int order = cursor.getColumnIndexOrThrow("order");
            // Sized to the row count, so the list does not grow while it fills.
            List<Folder> folders = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name becomes an empty string, so no Folder built here has a null name.
                folders.add(new Folder(cursor.getInt(id), cursor.isNull(name) ? "" : cursor.getString(name), cursor.getInt(order)));
            }
            return folders;
        } finally {
            cursor.close();
        }
    }
}
