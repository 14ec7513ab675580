// Stand-in for Firebase's direct executor (FirebaseExecutors.directExecutor, not served here) under
// another name: runs each task at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
