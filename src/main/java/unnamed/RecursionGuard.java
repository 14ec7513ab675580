/*
 * Closeable depth counter: each close lowers depth by one, and a close at depth 0 is reported
 * through Preconditions4.stateError instead of going negative.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionGuard implements Closeable {

    public static final KindFactory FACTORY = new KindFactory((byte) 9);
    public int depth;

    @Override
    public final void close() {
        if (this.depth > 0) {
            this.depth = this.depth - 1;
            return;
        }
        Preconditions4.stateError("Mismatched calls to RecursionDepth (possible error in core library)");
    }
}
