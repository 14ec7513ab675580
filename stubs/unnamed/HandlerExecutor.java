// Stand-in for Volley's renamed ExecutorDelivery executor: runs each command on the given Handler.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final MultiWrapper owner;
    public final Handler handler;

    public HandlerExecutor(MultiWrapper owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
