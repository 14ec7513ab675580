package unnamed;

public abstract class ThreadLocalHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    public static ThreadEventLoop getIO() {
        ThreadEventLoop thread;
        ThreadLocal local = threadLocal;
        Object object = local.get();
        // The first call on a thread creates a loop bound to that thread; later calls there return
        // the same one.
        if (object == null) {
            Thread current = Thread.currentThread();
            thread = new ThreadBoundLoop(current);
            local.set(thread);
        } else {
            thread = (ThreadEventLoop) object;
        }

        return thread;
    }

}
