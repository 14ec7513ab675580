/*
 * Continuation extended with cancellation by cause, an active check, and token-based resumption
 * through tryResume, completeResume and resumeDirect.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResumableContinuation extends Continuation {

    boolean cancelWith(Throwable cause);

    ResumeToken tryResume(Object result, SelectionStore objectToCancel);

    boolean isActive();

    void completeResume(Object token, SelectionStore objectToCancel);

    void resumeDirect(Object token);
}
