// Stand-in for com.google.firebase.database.FirebaseDatabase.getInstance() (firebase-database,
// not served) under another name: the process's one Realtime Database instance.
package unnamed;

public final class DatabaseProvider {
    private static RealtimeDatabase database;

    private DatabaseProvider() {}

    public static synchronized RealtimeDatabase getDatabase() {
        // Unlike FirebaseDatabase, no initialised FirebaseApp is needed here.
        if (database == null) {
            database = new RealtimeDatabase(new DbConfig());
        }
        return database;
    }
}
