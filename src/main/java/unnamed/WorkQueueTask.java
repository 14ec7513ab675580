/*
 * Release callback that returns each released RecyclableItem to the shared recycle pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class WorkQueueTask extends ReleaseCallback {
    public WorkQueueTask(byte type, long size) {
        super(type, size);
    }

    @Override
    public final void onRelease(Object entry, Object extra) {
        RecyclableItem item = (RecyclableItem) entry;
        // A null entry throws NullPointerException here, so null never reaches the pool.
        item.getClass();
        // Return the item to the shared pool for reuse.
        ArrayDeque pool = RecyclableItem.recyclePool;
        // Locking on the pool serializes these offers with any other code that locks the same
        // deque.
        synchronized (pool) {
            pool.offer(item);
        }
    }
}
