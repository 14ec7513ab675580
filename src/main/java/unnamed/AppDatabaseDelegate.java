/*
 * Drives Room's open helper for the clip database from one column table. The same TABLES array
 * produces the CREATE statements, the identity hash and the expected schema, so the three stay in
 * step. The overrides are the helper's hooks: create and drop the tables, check found tables
 * against the expected ones, and pass the create, drop and open events to the Registry.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Version 15 of the clip database: creates the tables Clip, Tag and Folder and checks on open that
 * the tables found match them. The columns follow the entities Clip, Tag and Folder.
 */
public final class AppDatabaseDelegate extends OpenDelegate {
    /**
     * Raising the version alone leaves the identity hash unchanged; any change to TABLES changes
     * the hash whatever the version.
     */
    public static final int VERSION = 15;

    /** Each table: its name, then name, type and primary-key position of every column. */
    private static final Object[][] TABLES = {
            {"Clip",
                    "id", "INTEGER", 1, "content", "TEXT", 0, "title", "TEXT", 0,
                    "timestamp", "INTEGER", 0, "state", "INTEGER", 0, "priority", "INTEGER", 0,
                    "favourite", "INTEGER", 0, "tags", "TEXT", 0, "folderId", "INTEGER", 0,
                    "safeBox", "INTEGER", 0, "summary", "TEXT", 0, "dropRecycleBinTime", "INTEGER", 0,
                    "contentHash", "TEXT", 0, "contentType", "TEXT", 0, "imageHash", "TEXT", 0,
                    "imagePath", "TEXT", 0, "thumbnailPath", "TEXT", 0, "imageMimeType", "TEXT", 0,
                    "imageWidth", "INTEGER", 0, "imageHeight", "INTEGER", 0, "imageByteSize", "INTEGER", 0,
                    "thumbnailWidth", "INTEGER", 0, "thumbnailHeight", "INTEGER", 0,
                    "thumbnailByteSize", "INTEGER", 0, "sortIndex", "INTEGER", 0, "createTime", "INTEGER", 0},
            {"Tag", "id", "INTEGER", 1, "name", "TEXT", 0, "color", "TEXT", 0},
            {"Folder", "id", "INTEGER", 1, "name", "TEXT", 0, "order", "INTEGER", 0},
    };

    public final Registry database;

    public AppDatabaseDelegate(Registry database) {
        // identityHash is computed twice and the same value is given for both hash arguments.
        super(VERSION, identityHash(), identityHash());
        this.database = database;
    }

    /** The CREATE TABLE statement of one table: every column NOT NULL, the id auto-generated. */
    static String createSql(Object[] table) {
        // Every name is wrapped in backticks, which lets Folder keep a column named order, an SQL
        // keyword.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
        // Columns are read in steps of three from index 1. Tag's 10 entries give i = 1, 4, 7 and
        // the statement CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL).
        for (int i = 1; i < table.length; i += 3) {
            if (i > 1) {
                sql.append(", ");
            }
            sql.append('`').append(table[i]).append("` ").append(table[i + 1]);
            // Only a position of 1 makes a key; any other value gives a plain NOT NULL column.
            sql.append((Integer) table[i + 2] == 1 ? " PRIMARY KEY AUTOINCREMENT NOT NULL" : " NOT NULL");
        }
        return sql.append(')').toString();
    }

    /** The schema's identity: the MD5 of its CREATE statements, so it changes with the schema. */
    static String identityHash() {
        StringBuilder all = new StringBuilder();
        for (Object[] table : TABLES) {
            // Statements are joined with ';' in TABLES order, so reordering tables or columns
            // changes the hash even if the schema is otherwise the same.
            all.append(createSql(table)).append(';');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(all.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the 16-byte digest back to a full
            // 32 hex digits; signum 1 keeps the number non-negative.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a digest every Java platform must provide, so this is reached only if the
            // platform lacks it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            // IF NOT EXISTS leaves a table that already exists untouched, even if its columns
            // differ.
            db.execSQL(createSql(table));
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // The Registry is notified with code 2 only after every table has been dropped.
        database.dispatch(db, 2);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.dispatch(db, 0);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
            for (int i = 1; i < table.length; i += 3) {
                String name = (String) table[i];
                // Every expected column is NOT NULL, has no default, and is marked as created from
                // the entity, matching what createSql writes.
                columns.put(name, new TableInfo.Column(name, (String) table[i + 1], true,
                        (Integer) table[i + 2], null, TableInfo.CREATED_FROM_ENTITY));
            }
            String name = (String) table[0];
            // No foreign keys or indices are expected, so a found table that has any does not
            // match.
            TableInfo expected = new TableInfo(name, columns, new HashSet<>(), new HashSet<>());
            TableInfo existing = TableInfo.read(db, name);
            // The first mismatching table ends the check; the message shows the expected and found
            // TableInfo so the difference can be read off.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false,
                        name + "(" + name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
