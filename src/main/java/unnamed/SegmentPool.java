/*
 * Pools PoolSegment objects in stacks held by AtomicReference buckets chosen by thread id.
 * Swapping in emptySegment marks a bucket busy. A thread that finds its bucket busy never waits,
 * so recycle drops the segment and take allocates a fresh one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final int bucketMask;
    public static final AtomicReference[] segmentBuckets;
    public static final PoolSegment emptySegment = new PoolSegment(new byte[0], 0, 0, false, false);

    static {
        // With 4 processors, 7 rounds down to 4 buckets, and a thread indexes them with id & 3.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() << 1) - 1);
        bucketMask = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        segmentBuckets = atomicReferenceArr;
    }

    public static final void recycle(PoolSegment segment) {
        // A segment still linked to others fails the requirement, and shared segments are never
        // pooled.
        if (segment.next != null || segment.prev != null) {
            Preconditions4.requireFailed("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        AtomicReference atomicReference = segmentBuckets[(int) (Thread.currentThread().getId() & (bucketMask - 1))];
        PoolSegment lock = emptySegment;
        PoolSegment first = (PoolSegment) atomicReference.getAndSet(lock);
        if (first != lock) {
            int i = 0;
            if (first != null) {
                // The head's limit counts the bytes pooled in the bucket at 8192 per segment, so
                // eight segments fill it and later ones are dropped.
                i = first.limit;
            }
            if (i >= 65536) {
                atomicReference.set(first);
                return;
            }
            segment.next = first;
            segment.pos = 0;
            segment.limit = i + 8192;
            atomicReference.set(segment);
        }
    }

    public static final PoolSegment take() {
        AtomicReference atomicReference = segmentBuckets[(int) (Thread.currentThread().getId() & (bucketMask - 1))];
        PoolSegment lock = emptySegment;
        PoolSegment first = (PoolSegment) atomicReference.getAndSet(lock);
        if (first != lock) {
            if (first == null) {
                atomicReference.set(null);
                return new PoolSegment();
            }
            // Stores the rest of the stack to unlock the bucket, then clears limit, which held the
            // pool total.
            atomicReference.set(first.next);
            first.next = null;
            first.limit = 0;
            return first;
        }
        return new PoolSegment();
    }
}
