// Stand-in for Firebase Realtime Database's DatabaseConfig (firebase-database, not served) under
// another name: frozen once the database is in use; persistenceEnabled keeps data on disk.
package unnamed;

public final class DbConfig {
    public boolean frozen;
    public boolean persistenceEnabled;
}
