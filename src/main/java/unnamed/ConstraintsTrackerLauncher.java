/*
 * Launches a coroutine in a scope built from the given task scope, running an ActionCoroutine that
 * receives the tracker, work spec and callback.
 */
package unnamed;

public abstract class ConstraintsTrackerLauncher {
   public static final String TAG;

   static {
      TAG = LogTags.create("WorkConstraintsTracker");
   }

   public static final Job launchConstraintsJob(TypedHolder2 tracker, WorkSpec request, TaskScope scope, Callback constraints) {
      return Coroutines.launch(CoroutineScopes.of(scope), null, null, new ActionCoroutine(tracker, request, constraints, null, (byte) 6), 3);
   }
}
