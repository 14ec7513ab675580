/*
 * Gives each thread its own event loop. The first call on a thread creates a BlockingEventLoop
 * bound to it and stores it in the shared ThreadLocal; later calls on that thread return the same
 * instance.
 */
package unnamed;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    public static kotlinx.coroutines.EventLoop getIO() {
        kotlinx.coroutines.EventLoop thread;
        ThreadLocal local = threadLocal;
        Object object = local.get();
        if (object == null) {
            Thread current = Thread.currentThread();
            thread = new kotlinx.coroutines.BlockingEventLoop(current);
            local.set(thread);
        } else {
            thread = (kotlinx.coroutines.EventLoop) object;
        }

        return thread;
    }

}
