package unnamed;

public final class RecyclableEntry {
    public static final ObjectPool POOL = new ObjectPool(20);
    public int flags;
    public EntryInfo before;
    public EntryInfo after;

    public static RecyclableEntry obtain() {
        RecyclableEntry recyclableEntry = (RecyclableEntry) POOL.acquire();
        return recyclableEntry == null ? new RecyclableEntry() : recyclableEntry;
    }
}
