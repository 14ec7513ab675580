/*
 * A growable array of objects: reading past the end returns null instead of throwing, and writing
 * past the end replaces the backing array with a larger copy that keeps the old entries.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray current = this.array;
        if (index < current.length()) {
            return current.get(index);
        }
        return null;
    }

    public final void set(int index, kotlinx.coroutines.scheduling.CoroutineScheduler.Worker value) {
        AtomicReferenceArray current = this.array;
        int currentSize = current.length();
        if (index < currentSize) {
            current.set(index, value);
            return;
        }
        int doubledSize = 2 * currentSize;
        // The new length is the larger of twice the old length and index + 1; e.g. length 4 and
        // index 9 give 8 < 10, so 10, and length 0 with index 0 gives 1.
        int newSize = doubledSize < index + 1 ? index + 1 : doubledSize;
        AtomicReferenceArray resized = new AtomicReferenceArray(newSize);
        for (int i = 0; i < currentSize; i++) {
            resized.set(i, current.get(i));
        }
        resized.set(index, value);
        this.array = resized;
    }

    public GrowableAtomicArray(int initialSize) {
        this.array = new AtomicReferenceArray<Object>(initialSize);
    }
}
