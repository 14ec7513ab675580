/*
 * Wraps an Android SQLiteStatement, handing it to the program wrapper base and also keeping it as
 * delegate.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementAdapter extends SqliteProgramWrapper implements CompiledStatement {
    public final SQLiteStatement delegate;

    public SqliteStatementAdapter(SQLiteStatement delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
