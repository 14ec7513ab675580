/*
 * Holds a class logger and a ThreadLocal, so each thread keeps its own stored context value.
 */
package unnamed;

import java.util.logging.Logger;

public final class ThreadContextStorage extends ContextStorageBase {
    public static final Logger LOGGER = Logger.getLogger(ThreadContextStorage.class.getName());
    public static final ThreadLocal CONTEXT_STORAGE = new ThreadLocal();
}
