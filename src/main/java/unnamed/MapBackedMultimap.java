/*
 * Keeps a multimap as a map from keys to collections made by a factory, plus a transient totalSize
 * that clearAll resets to zero.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public final class MapBackedMultimap extends AbstractMultimap implements Serializable {
   public final transient Map map;
   public final transient CollectionFactory factory;
   public transient int totalSize;

   public MapBackedMultimap(Map map, CollectionFactory factory) {
      super(0);
      // The backing map must start empty so that totalSize, which starts at 0, matches it.
      Checks.checkArgument(map.isEmpty());
      this.map = map;
      this.factory = factory;
   }

   @Override
   public final Collection values() {
      return new ValuesCollection(this, (byte) 2);
   }

   @Override
   public final Map asMap() {
      Map raw = this.map;
      // NavigableMap is tested first because every NavigableMap is also a SortedMap.
      if (raw instanceof NavigableMap) return new NavigableAsMapView(this, (NavigableMap) raw);
      if (raw instanceof SortedMap) return new SortedAsMapView(this, (SortedMap) raw);
      return new AsMapView(this, raw, (byte) 1);
   }

   public final void clearAll() {
      // Each collection is emptied before the map drops it, so any holder of one sees it empty.
      for (Collection c : (Collection<Collection>) this.map.values()) c.clear();
      this.map.clear();
      this.totalSize = 0;
   }
}
