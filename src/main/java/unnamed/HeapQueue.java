/*
 * Keeps HeapNode entries in an array-backed binary min-heap ordered by compareTo, with each entry
 * recording its own slot in index. The element count is a volatile field read and written only
 * through sizeUpdater. offer grows the array, appends the entry and sifts it up; removeAt moves
 * the last entry into the freed slot and sifts it up or down; swap updates both index fields
 * whenever two entries trade places.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HeapQueue {
    private volatile int _size$volatile;

    public HeapNode[] nodes;
    public static final AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(HeapQueue.class, "_size$volatile");

    /**
     * The parent of slot i is (i - 1) / 2, so slot 5 climbs to slot 2; a parent equal to the child
     * stops the climb.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heap = this.nodes;

            int parent = (i - 1) / 2;

            HeapNode heapParent = heap[parent];

            HeapNode heapI = heap[i];

            if (heapParent.compareTo(heapI) > 0) {
                swap(i, parent);
                i = parent;
            } else {
                break;
            }
        }
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] heap = this.nodes;

        // The size is decremented first, so it now names the last occupied slot; if i is that
        // slot, no reordering is needed.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);

        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this));

            int parent = (i - 1) / 2;

            if ((i > 0) &&
                    heap[i].compareTo(heap[parent]) < 0) {
                swap(i, parent);
                siftUp(parent);
            } else {
                while (true) {
                    int child = 2 * i;
                    int left = child + 1;
                    if (left >= sizeUpdater.get(this)) break;

                    heap = this.nodes;

                    // Pick the smaller of the two children
                    child += 2;
                    // The right child 2i + 2 is chosen only when it is strictly smaller than the
                    // left; a missing right child falls back to the left.
                    if (child < sizeUpdater.get(this)) {
                        if (heap[child].compareTo(heap[left]) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }

                    if (heap[i].compareTo(heap[child]) <= 0) break;

                    swap(i, child);
                    i = child;
                }
            }
        }

        // After the swap, the removed entry sits in the old last slot, where it is detached and
        // the slot is cleared.
        HeapNode node = heap[sizeUpdater.get(this)];

        node.setOwner(null);
        node.index = -1;
        heap[sizeUpdater.get(this)] = null;
        return node;
    }

    public final void offer(HeapNode node) {
        node.setOwner((ScheduledTaskQueue) this);

        HeapNode[] heap = this.nodes;

        if (heap == null) {
            heap = new HeapNode[4];
            this.nodes = heap;
        } else if (sizeUpdater.get(this) >= heap.length) {
            heap = Arrays.copyOf(heap, sizeUpdater.get(this) * 2);
            this.nodes = heap;
        }

        int size = sizeUpdater.get(this);
        sizeUpdater.set(this, size + 1);
        heap[size] = node;

        node.index = size;
        siftUp(size);
    }

    public final void swap(int i, int j) {
        HeapNode[] heap = this.nodes;

        HeapNode nodeJ = heap[j];

        HeapNode nodeI = heap[i];

        heap[i] = nodeJ;
        heap[j] = nodeI;
        nodeJ.index = i;
        nodeI.index = j;
    }
}
