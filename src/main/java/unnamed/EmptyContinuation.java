/*
 * Continuation whose shared instances differ only by kind. Kind 0 (completed) rejects getContext
 * and resumeWith with an IllegalStateException. Any other kind supplies the empty coroutine
 * context and ignores resumes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation completed = new EmptyContinuation(0);
    public static final EmptyContinuation failed = new EmptyContinuation(1);
    /**
     * 0 selects the throwing behaviour; every other value takes the default branches.
     */
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        int kind = this.kind;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        switch (kind) {
            case 0:
                // Makes any use of the kind 0 instance as a live continuation fail at once.
                throw new IllegalStateException("This continuation is already complete");
            default:
                return emptyContext;
        }
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // Non-zero kinds discard the result silently.
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                // Non-zero kinds fall back to Object's default string.
                return super.toString();
        }
    }

    private final void complete(Object obj) {
    }

    private final void fail(Object obj) {
    }
}
