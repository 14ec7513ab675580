/*
 * Adapts a subclass that supplies computeSize and itemAt into a java.util.List marked for Kotlin
 * as mutable: size always returns computeSize, and remove(i) returns itemAt(i) with no further
 * action in this class.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public AbstractIndexedList() {
    }

    public AbstractIndexedList(int i) {
    }

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract Object itemAt(int i);

    @Override
    public final Object remove(int i) {
        return itemAt(i);
    }
}
