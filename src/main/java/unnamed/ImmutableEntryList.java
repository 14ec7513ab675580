/*
 * Read-only list view over a map's entries, each built on demand from keys and values stored
 * interleaved in one array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends AbstractImmutableList {
   public final MapStorage map;

   public ImmutableEntryList(MapStorage map) {
      super();
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      MapStorage map = this.map;
      Indexes.checkIndex(index, map.entryCount);
      Object[] arr = map.keysAndValues;
      // Entry i sits at slots 2i and 2i+1, so index 3 reads slots 6 and 7 once checkIndex has
      // bounded it by entryCount.
      Object k = arr[index * 2];
      Objects.requireNonNull(k);
      Object v = arr[index * 2 + 1];
      Objects.requireNonNull(v);
      return new AbstractMap.SimpleImmutableEntry(k, v);
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final int size() {
      return this.map.entryCount;
   }
}
