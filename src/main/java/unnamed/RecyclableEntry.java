/*
 * Pooled record of flags plus before and after item infos. obtain reuses an entry from a pool of
 * up to 20 or allocates a new one, without resetting fields, so a reused entry keeps earlier
 * values until they are set.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclableEntry {
    public static final Pools.SimplePool POOL = new Pools.SimplePool(20);
    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo before;
    public RecyclerView.ItemAnimator.ItemHolderInfo after;

    public static RecyclableEntry obtain() {
        RecyclableEntry recyclableEntry = (RecyclableEntry) POOL.acquire();
        return recyclableEntry == null ? new RecyclableEntry() : recyclableEntry;
    }
}
