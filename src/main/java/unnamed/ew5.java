/*
 * Cancellable source declaring cancel with a cause, an ef0 iterator and two continuation-taking
 * calls.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ew5 {
    void cancel(CancellationException cause);

    Object e();

    Object f(wf1 continuation);

    ef0 iterator();

    Object n(x21 continuation);
}
