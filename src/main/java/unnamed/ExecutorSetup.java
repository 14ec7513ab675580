/*
 * Holds a client, two mr5 executors and a cache that starts empty. Construction also installs the
 * given executors into sod's static fields, overwriting whatever an earlier instance set there.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ExecutorSetup {
    public final wl2 client;
    public final HashMap cache;
    public final mr5 ioExecutor;
    public final mr5 mainExecutor;

    public ExecutorSetup(wl2 client, mr5 ioExecutor,
                         mr5 mainExecutor,
                         Executor dispatcher,
                         Executor scheduledExecutor) {
        this.cache = new HashMap();
        this.client = client;
        this.ioExecutor = ioExecutor;
        this.mainExecutor = mainExecutor;

        sod.a = new fk1(dispatcher, 5);
        sod.c = new fk1(dispatcher, 3);
        sod.b = new fk1(dispatcher, 2);
        sod.d = new zg6(dispatcher);
        sod.e = scheduledExecutor;
    }
}
