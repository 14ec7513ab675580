/*
 * Tracks items in a list, with an id set recording which ids are registered. Ids come from an
 * atomic counter starting at the given value, and a cache is created lazily. Removal checks the id
 * set first and then tells onRemove the removed id. Range deletion goes to the current segment's
 * manager, and the list is sorted once on demand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TrackedItemRegistry {
   public final ArrayList items = new ArrayList<>();
   public final IdSet seenIds;
   public final AtomicLong nextId;
   public final LazyValue cacheLazy;
   public LongCallback onAdd;
   public LongCallback onRemove;
   public LongCallback onUpdate;
   public CacheSession session;
   public CacheSegment segment;
   public ListenerHolder listener;
   public boolean cacheFlag;
   public static final CacheConfig DEFAULT_CONFIG;

   public TrackedItemRegistry(long initialId) {
      IdSet emptyIds = IdDefaults.ids;
      this.seenIds = new IdSet();
      this.nextId = new AtomicLong(initialId);
      IdSet defaultIds = IdDefaults.ids;
      this.cacheLazy = CursorUtils.viewModelLazy(defaultIds);
   }

   public final IdSet getCache() {
      return (IdSet)this.cacheLazy.getValue();
   }

   /**
    * Without a segment there is nothing to delete and true is returned; otherwise both bounds are
    * mapped to manager positions through the filter, the flag is set, and the manager's result is
    * returned.
    */
   public final boolean deleteRange(ItemFilter filter, long start, long end, Removal removal, boolean flag) {
      CacheSegment segment = this.segment;
      if (segment != null) {
         CacheManager manager = segment.manager;
         long startIndex = manager.locate(filter, start);
         long endIndex = manager.locate(filter, end);
         manager.setFlag(flag);
         return manager.remove(startIndex, endIndex, false, removal);
      }

      return true;
   }

   public final ArrayList getSortedItems(ItemFilter filter) {
      ArrayList items = this.items;
      // Sorting happens only on the first call, while cacheFlag is false; later calls return the
      // list as it stands.
      if (!this.cacheFlag) {
         ItemKeyCallback keyCallback = new ItemKeyCallback(filter, 21);
         CollectionHelpers.sortWith(items, new ItemComparator(keyCallback, 2));
         this.cacheFlag = true;
      }

      return items;
   }

   public final void removeItem(TrackedItem item) {
      long id = item.id;
      IdSet seenIds = this.seenIds;
      // Membership is checked by id, so removing the same item a second time does nothing and
      // fires no callback.
      if (seenIds.contains(id)) {
         this.items.remove(item);
         seenIds.remove(id);
         LongCallback onRemove = this.onRemove;
         if (onRemove != null) {
            onRemove.invoke(id);
         }
      }

   }

   static {
      SizeSpec size = new SizeSpec(15, (byte)0);
      EvictionPolicy policy = new EvictionPolicy(13);
      DEFAULT_CONFIG = new CacheConfig(4, size, policy);
   }
}
