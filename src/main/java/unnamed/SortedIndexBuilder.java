/*
 * Builds an IndexResult from an IndexSource. It walks the source's hash table, maps each entry's
 * content through the given ItemMapper, and returns the keys in ascending order. Key 0 and
 * selectedKey are added to the key list when the table lacks them, but they get no item.
 */
package unnamed;

import java.util.Arrays;

public final class SortedIndexBuilder implements IndexFactory {
    public final IndexSource source;

    public SortedIndexBuilder(IndexSource layer) {
        this.source = layer;
    }

    @Override
    public final IndexResult build(ItemMapper mutation) {
        IndexSource layer = this.source;

        // The two extra slots leave room for key 0 and selectedKey without growing the list.
        GrowableIntList keyList = new GrowableIntList(layer.entries.size + 2);
        IntKeyedMap items = new IntKeyedMap(layer.entries.size);
        IntEntryTable table = layer.entries;
        int[] iArr = table.keys;
        Object[] objArr = table.values;
        long[] jArr = table.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Each metadata byte below 0x80 marks an occupied slot in this group of eight.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every group scans 8 slots except the last, where i equals length, which
                    // gives 8 - 1 = 7 and then ends the loop.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((255 & j) < 128) {
                            // Slot index is group times 8 plus position, e.g. group 2, byte 3 is
                            // slot 19.
                            int i4 = (i << 3) + i3;
                            int i5 = iArr[i4];
                            SourceEntry entry = (SourceEntry) objArr[i4];
                            keyList.add(i5);
                            items.set(i5, new IndexedItem((ItemContent) mutation.mapper.invoke(entry.content), entry.tag));
                        }
                        // Shifts the next slot's metadata byte into the low 8 bits.
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        IntEntryTable table2 = layer.entries;
        // Key 0 is inserted at the front by shifting every key one place right.
        if (!table2.contains(0)) {
            int size = keyList.size;
            if (size < 0) {
                Bounds.fail("Index must be between 0 and size");
                return null;
            }
            keyList.ensureCapacity(size + 1);
            int[] iArr2 = keyList.content;
            int size2 = keyList.size;
            if (size2 != 0) {
                ArrayHelpers.copyInto(1, 0, size2, iArr2, iArr2);
            }
            iArr2[0] = 0;
            keyList.size++;
        }
        if (!table2.contains(layer.selectedKey)) {
            keyList.add(layer.selectedKey);
        }
        int count = keyList.size;
        if (count != 0) {
            int[] sorted = keyList.content;
            // Only the first count entries are sorted, because the backing array may have unused
            // capacity beyond size.
            Arrays.sort(sorted, 0, count);
        }
        return new IndexResult(keyList, items, layer.selectedKey, IndexMode.DEFAULT);
    }
}
