// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served) under
// another name. connection stays null until the database is first used; config holds the settings
// that must be made before then.
package unnamed;

public final class RealtimeDatabase {
    public Object connection;
    public final DbConfig config;

    public RealtimeDatabase(DbConfig config) {
        this.config = config;
    }
}
