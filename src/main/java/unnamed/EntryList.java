/*
 * Read-only list view of a SortedMapView's entries, pairing the key and the value stored at the
 * same index.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryList extends IndexedList {
    public final SortedMapView owner;

    public EntryList(SortedMapView sortedMapView) {
        super((byte) 6);
        this.owner = sortedMapView;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        SortedEntries entries = this.owner.entries;
        // A new immutable entry is built on each call, so an entry cannot be used to change the
        // map.
        return new AbstractMap.SimpleImmutableEntry<>(entries.keys.elements.get(i), entries.values.get(i));
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.owner.entries.values.size();
    }
}
