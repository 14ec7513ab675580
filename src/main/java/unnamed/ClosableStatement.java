/*
 * Base for statements bound to a NativeConnection and an SQL string. close and reset both call
 * checkNotClosed first, which fails with code 21 and "statement is closed" whenever closed is
 * true.
 */
package unnamed;

/**
 * The abstract statement holder class.
 */
public abstract class ClosableStatement implements Cursor {

    public final NativeConnection connection;
    public final String sql;
    public boolean closed;

    public ClosableStatement(NativeConnection conn, String sql) {
        super();
        this.connection = conn;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            EmptyIterator.throwWithCode(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void close() {
        this.checkNotClosed();
    }

    @Override
    public void reset() {
        this.checkNotClosed();
    }
}
