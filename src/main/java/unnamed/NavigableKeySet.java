/*
 * A NavigableSet view over the keys of a NavigableMap that belongs to a MapBackedMultimap. Lookups
 * delegate to the map's key methods. Every sub-view (head, tail, sub or descending) wraps the
 * matching map view together with the same multimap, so all the views share one backing structure.
 * pollFirst and pollLast remove keys through the set's iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySet extends SortedKeySet implements NavigableSet {
    public final MapBackedMultimap multimap;

    public NavigableKeySet(MapBackedMultimap multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        // A null multimap is rejected with NullPointerException here at the latest.
        Objects.requireNonNull(multimap);
        this.multimap = multimap;
    }

    @Override
    public final SortedMap getMap() {
        return (NavigableMap) this.backingMap;
    }

    @Override
    public final Object ceiling(Object obj) {
        // Returns the least key at or above the argument, or null when none exists; floor, higher
        // and lower follow the same pattern.
        return ((NavigableMap) this.backingMap).ceilingKey(obj);
    }

    @Override
    public final Iterator descendingIterator() {
        // Built from the reversed view, so removal goes through that view onto the same backing
        // map.
        return ((KeySet) descendingSet()).iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        NavigableMap navigableMapDescendingMap = ((NavigableMap) this.backingMap).descendingMap();
        return new NavigableKeySet(this.multimap, navigableMapDescendingMap);
    }

    @Override
    public final Object floor(Object obj) {
        return ((NavigableMap) this.backingMap).floorKey(obj);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        NavigableMap navigableMapHeadMap = ((NavigableMap) this.backingMap).headMap(obj, z);
        return new NavigableKeySet(this.multimap, navigableMapHeadMap);
    }

    @Override
    public final Object higher(Object obj) {
        return ((NavigableMap) this.backingMap).higherKey(obj);
    }

    @Override
    public final Object lower(Object obj) {
        return ((NavigableMap) this.backingMap).lowerKey(obj);
    }

    @Override
    public final Object pollFirst() {
        // An empty set returns null; otherwise the first key is taken and then removed with the
        // iterator's remove.
        KeyIterator keyIterator = (KeyIterator) iterator();
        if (!keyIterator.hasNext()) {
            return null;
        }
        Object next = keyIterator.next();
        keyIterator.remove();
        return next;
    }

    @Override
    public final Object pollLast() {
        Iterator itIterator = descendingIterator();
        if (!itIterator.hasNext()) {
            return null;
        }
        Object next = itIterator.next();
        itIterator.remove();
        return next;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        // Bounds and inclusiveness pass straight to the map; for example, subSet(b, true, d,
        // false) keeps b and c but not d.
        NavigableMap navigableMapSubMap = ((NavigableMap) this.backingMap).subMap(obj, z, obj2, z2);
        return new NavigableKeySet(this.multimap, navigableMapSubMap);
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        NavigableMap navigableMapTailMap = ((NavigableMap) this.backingMap).tailMap(obj, z);
        return new NavigableKeySet(this.multimap, navigableMapTailMap);
    }

    /**
     * The SortedSet overloads keep the standard bounds: headSet excludes its bound, subSet
     * includes the lower bound and excludes the upper, and tailSet includes its bound.
     */
    @Override
    public final SortedSet headSet(Object obj) {
        return headSet(obj, false);
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }
}
