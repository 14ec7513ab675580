/*
 * Holds a map, a callback and a closed flag that starts false; it has no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class ScopeRegistry {
    public final HashMap cache;
    public final ScopeCallback callback;
    public boolean isClosed;

    public ScopeRegistry(HashMap hashMap, ScopeCallback scopeCallback) {
        this.cache = hashMap;
        this.callback = scopeCallback;
        this.isClosed = false;
    }
}
