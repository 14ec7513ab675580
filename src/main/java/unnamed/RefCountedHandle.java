/*
 * Closeable handle on a cache entry that gives back one open reference when closed. Once no
 * handles remain on an entry marked removed, the owning cache removes it.
 */
package unnamed;

import java.io.Closeable;

public final class RefCountedHandle implements Closeable {

    public final DiskCache owner;
    public final CacheEntry handle;
    public boolean closed;

    public RefCountedHandle(DiskCache diskCache, CacheEntry handle) {
        this.owner = diskCache;
        this.handle = handle;
    }

    @Override
    public final void close() {
        // The closed flag makes repeated close calls no-ops, so each handle decrements the count
        // at most once.
        if(!this.closed) {
            this.closed = true;
            DiskCache lock = this.owner;
            // The decrement and the check happen under the owner's lock.
            synchronized(lock) {
                CacheEntry entry = this.handle;
                if(--entry.openCount == 0 && entry.removed) {
                    DiskCacheCompanion companion = DiskCache.Companion;
                    this.owner.removeEntry(entry);
                }

            }
        }
    }

}
