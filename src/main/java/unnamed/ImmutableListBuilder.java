/*
 * Growable array buffer that collects non-null elements and hands the array to qk3.o, either as it
 * stands or sorted and deduplicated. Building sets copyOnWrite, so the next add writes into a
 * clone rather than into the array just passed to qk3.o. Growth through Arrays.copyOf also gives a
 * fresh array and clears the flag.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableListBuilder {
    public Object[] contents;
    public int size;
    public boolean copyOnWrite;

    public ImmutableListBuilder(int capacity) {
        ovd.a(capacity, "initialCapacity");
        // A capacity of zero is allowed; the first add then grows the array to 1, since 0 + 0 + 1
        // = 1.
        contents = new Object[capacity];
        size = 0;
    }

    public final yy5 build() {
        copyOnWrite = true;
        Object[] singletonArray = contents;
        return qk3.o(size, singletonArray);
    }

    public final void add(Object element) {
        // Dereferences the element, so adding null throws before the buffer changes.
        element.getClass();
        // ensureCapacity also makes the clone owed after a build, so it must run before the write.
        ensureCapacity(size + 1);
        contents[size++] = element;
    }

    public final fz5 buildSorted() {
        Object[] arr = contents;
        int size = this.size;
        ww4 cmp = ww4.a;

        fz5 part;
        // An empty buffer yields xk3.v(cmp) with no sorting.
        if (size == 0) {
            part = xk3.v(cmp);
        } else {
            p6d.a(size, arr);
            // Sort in place, then drop adjacent equal elements.
            Arrays.sort(arr, 0, size, cmp);
            int unique = 1;
            // unique counts the kept elements, and each element is compared with the last kept
            // one; [3,1,3,2] sorts to [1,2,3,3] and compacts to [1,2,3] with unique 3.
            for (int i = 1; i < size; i++) {
                Object cur = arr[i];
                Object prev = arr[unique - 1];
                if (cmp.compare(cur, prev) != 0) {
                    arr[unique++] = cur;
                }
            }
            // Nulls out the discarded tail so slots beyond unique hold no stale references.
            Arrays.fill(arr, unique, size, null);
            // Trims only when fewer than half the slots are used; for example, 3 unique entries in
            // a length-10 array are copied to length 3.
            if (unique < arr.length / 2) {
                arr = Arrays.copyOf(arr, unique);
            }
            part = new fz5(qk3.o(unique, arr), cmp);
        }
        // size becomes the deduplicated count taken from the result's H.
        this.size = part.H.size();
        copyOnWrite = true;
        return part;
    }

    public final void ensureCapacity(int minCapacity) {
        if (contents.length < minCapacity) {
            contents = Arrays.copyOf(contents, expandCapacity(contents.length, minCapacity));
            // The copy is fresh and owned by this builder, so no clone is owed on the next write.
            copyOnWrite = false;
        } else if (copyOnWrite) {
            contents = contents.clone();
            copyOnWrite = false;
        }
    }

    // Grows by half plus one, or to the next power of two at least minCapacity, capped at Integer.MAX_VALUE.
    public static int expandCapacity(int oldCapacity, int minCapacity) {
        // From 4 to hold 7: 4 + 2 + 1 = 7 is enough. From 4 to hold 20: 7 is short, so
        // highestOneBit(19) << 1 gives 32.
        if (minCapacity >= 0) {
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1; // 1.5x + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return (newCapacity < 0) ? Integer.MAX_VALUE : newCapacity;
        }
        // Reached when minCapacity is negative, as size + 1 becomes once size is
        // Integer.MAX_VALUE.
        Preconditions4.g("cannot store more than MAX_VALUE elements");
        return 0;
    }
}
