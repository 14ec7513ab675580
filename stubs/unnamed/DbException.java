// Stand-in for com.google.firebase.database.DatabaseException (firebase-database, not served)
// under another name.
package unnamed;

public final class DbException extends RuntimeException {
    public DbException(String message) {
        super(message);
    }
}
