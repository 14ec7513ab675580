/*
 * Continuation frame that stores the owner, collector, last result and label of a suspended call.
 * invokeSuspend saves the result, flags the label and re-enters SuspendRunner.execute with this
 * frame.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation3 {
   public FlowOwner owner;
   public FlowCollectorRef collector;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumption after suspension
      this.label |= Integer.MIN_VALUE;
      return SuspendRunner.execute(null, this);
   }

   public SuspendingContinuation(Continuation2 completion) {
      super(completion);
   }
}
