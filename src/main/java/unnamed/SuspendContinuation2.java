/*
 * Suspension frame for BatchProcessor.process that holds its saved locals and state label between
 * resumptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SuspendContinuation2 extends Continuation3 {
   public Object result;
   public int label;
   public ArrayList accumulator;
   public Iterator iterator;
   public List results;
   public ArrayList pending;
   public final BatchProcessor owner;

   public SuspendContinuation2(BatchProcessor owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the frame as resumed, so process continues from label instead
      // of starting a new call.
      this.label |= Integer.MIN_VALUE;
      return owner.process(null, this);
   }
}
