/*
 * Presents the single optional entry of a PairArrayStore as an immutable list of map entries,
 * holding one element when hasEntry is set and none otherwise.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntryList2 extends AbstractIndexedList {
   public final PairArrayStore table;

   public ImmutableEntryList2(PairArrayStore table) {
      super((byte) 1);
      this.table = table;
   }

   @Override
   public final Object get(int i) {
      Object[] inputArray = this.table.keysAndValues;
      // Index 0 is the only valid index, and only when hasEntry is set.
      Indexes.checkElementIndex(i, this.table.hasEntry ? 1 : 0);
      // keys and values are stored interleaved: key at 2*i, value at 2*i+1
      Object key = inputArray[i << 1];
      // getClass() throws NullPointerException if the key slot is null, and the same check follows
      // for the value.
      key.getClass();
      Object value = inputArray[(i << 1) + 1];
      value.getClass();
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   @Override
   public final int size() {
      return this.table.hasEntry ? 1 : 0;
   }
}
