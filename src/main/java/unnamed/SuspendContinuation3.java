/*
 * Resume frame for a suspending task: on resume it stores the result, sets label's sign bit and
 * re-enters the owner's run with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation3 {
   public SuspendingTask spilledTask;
   public SpilledState spilledState;
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public SuspendContinuation3(SuspendingTask owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
