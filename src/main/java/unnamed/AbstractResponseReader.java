/*
 * Closable response whose subclasses must supply a body; extras default to null.
 */
package unnamed;

import java.io.Closeable;

public abstract class AbstractResponseReader implements Closeable {
    public abstract mf0 getBody();

    public asa getExtras() {
        return null;
    }
}
