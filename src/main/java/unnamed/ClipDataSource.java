/*
 * Reads and writes the Tag table through Room's blocking helper on the given RoomDatabase. allTags
 * returns every row in id order, and insert adds one row. readAll turns a query cursor into Tag
 * objects and owns closing it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/** The DAO of the Tag table. */
public final class ClipDataSource {
    public final RoomDatabase database;

    public ClipDataSource(RoomDatabase database) {
        this.database = database;
    }

    /** Every tag, by id; off the main thread. */
    public List<Tag> allTags() {
        // The flags mark a read-only call without a transaction, while insert passes the opposite
        // pair to get a writable transaction.
        return DBUtilKt.performBlocking(database, true, false,
                db -> readAll(db.query("SELECT * FROM Tag ORDER BY id", new Object[0])));
    }

    /** Writes the tag as a new row (its id generated); the new row id. Off the main thread. */
    public long insert(Tag tag) {
        return DBUtilKt.performBlocking(database, false, true, db -> {
            ContentValues values = new ContentValues();
            // No id is put, so the table generates the new row's id.
            values.put("name", tag.getName());
            values.put("color", tag.getColor());
            return db.insert("Tag", SQLiteDatabase.CONFLICT_NONE, values);
        });
    }

    private static List<Tag> readAll(Cursor cursor) {
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // instead of reading the wrong one.
            int id = cursor.getColumnIndexOrThrow("id");
            int name = cursor.getColumnIndexOrThrow("name");
            int color = cursor.getColumnIndexOrThrow("color");
            // Sized from the row count, so the list does not need to grow.
            List<Tag> tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name or color becomes an empty string, so Tags built here never get null
                // in those fields.
                tags.add(new Tag(cursor.getInt(id), cursor.isNull(name) ? "" : cursor.getString(name),
                        cursor.isNull(color) ? "" : cursor.getString(color)));
            }
            return tags;
        } finally {
            // The cursor is closed even when a lookup or a read throws.
            cursor.close();
        }
    }
}
