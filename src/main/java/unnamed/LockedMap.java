/*
 * Pairs a LinkedHashMap, which keeps insertion order and is not synchronized itself, with a
 * ReentrantLock that callers take around each access.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** A map read under its lock (ActionDispatcher case 5 copies its values under it). */
public final class LockedMap {
    public final ReentrantLock lock = new ReentrantLock();
    public final Map map = new LinkedHashMap();
}
