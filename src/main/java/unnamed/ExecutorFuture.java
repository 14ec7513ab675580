/*
 * Ties a task to a future: cancelTask disposes the current task, runTask hands it to its own
 * executor, and a state change to 1 drops the task reference.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class ExecutorFuture extends AbstractTask {
   public ExecutorTask task;

   public ExecutorFuture(TaskOwner future, boolean enabled, boolean mode) {
      super(future, enabled, mode);
   }

   @Override
   public final void cancelTask() {
      DisposableTask current = this.task;
      if (current != null) {
         current.dispose();
      }

   }

   @Override
   public final void onTaskStateChanged(int new_state) {
      this.attachment = null;
      if (new_state == 1) {
         this.task = null;
      }

   }

   @Override
   public final void runTask() {
      ExecutorTask current = this.task;
      if (current != null) {
         try {
            current.executor.execute(current);
         } catch (RejectedExecutionException e) {
            // A rejecting executor fails the task's future instead of throwing to the caller.
            current.future.fail(e);
         }

      }
   }
}
