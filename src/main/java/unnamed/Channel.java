/*
 * Declares sending data with a continuation, subscribing listeners, unwrapping results and
 * reporting errors.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Channel {
    Object send(Object data, Continuation continuation);
    void subscribe(kotlin.jvm.functions.Function1 listener);
    Object unwrap(Object result);
    boolean handleError(Throwable error);
}
