/*
 * Linked segment holding SEGMENT_SIZE atomic slots; cancelling a slot writes the CANCELLED marker
 * into it and then calls tryRemove on the segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
   /**
    * The slot array uses the same size constant that getSegmentSize reports, so every valid slot
    * index fits the array.
    */
   public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);

   public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
      super(id, previous, pointers);
   }

   @Override
   public final int getSegmentSize() {
      return SemaphoreConstants.SEGMENT_SIZE;
   }

   @Override
   public final void markCancelled(int index, ContextChain context) {
      this.slots.set(index, SemaphoreConstants.CANCELLED);
      this.tryRemove();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
   }
}
