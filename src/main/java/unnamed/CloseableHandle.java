/*
 * Exposes a coroutine context as a scope that can be closed like a resource: close cancels the job
 * in that context, and getCoroutineContext returns the same stored context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CloseableHandle implements AutoCloseable, CoroutineScope {
    public final CoroutineContext resource;

    public CloseableHandle(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.resource = coroutineContext;
    }

    @Override
    public final void close() {
        JobKt.cancel(this.resource, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.resource;
    }
}
