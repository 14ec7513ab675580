/*
 * A single list with no elements: size is always 0, get throws IndexOutOfBoundsException for every
 * index, and AbstractList supplies the rest, so it equals any empty list and add or set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, read-only list (kotlin's EmptyList). */
public final class EmptyValues extends AbstractList<Object> implements RandomAccess {
    public static final EmptyValues INSTANCE = new EmptyValues();

    private EmptyValues() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
