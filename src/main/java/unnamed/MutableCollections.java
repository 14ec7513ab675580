/*
 * Offers one helper that adds each item of an Iterable to a collection, one at a time.
 */
package unnamed;

import java.util.Collection;

/** MutableCollection helpers (kotlin.collections). */
public final class MutableCollections {
    private MutableCollections() {
    }

    /** Adds every item; true when the collection changed. */
    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            // Every item is added even after an add has already succeeded; an empty iterable gives
            // false.
            changed |= target.add(item);
        }
        return changed;
    }
}
