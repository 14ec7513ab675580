/*
 * Iterable that always yields nothing, via Kotlin's shared empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }
}
