/*
 * Scope coroutine that carries a time limit and, when run as a Runnable, cancels itself with a
 * TimeoutCancellationException naming that limit. Its debug name includes the limit too.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {
    public final long timeMillis;

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        StringBuilder sb = new StringBuilder();
        // For example, a 500 ms limit appends "(timeMillis=500)" to the base name.
        sb.append(super.nameString$kotlinx_coroutines_core()).append("(timeMillis=").append(this.timeMillis).append(')');
        return sb.toString();
    }

    @Override
    public final void run() {
        DelayKt.getDelay(this.uCont.getContext());
        StringBuilder sb = new StringBuilder();
        sb.append("Timed out waiting for ").append(this.timeMillis).append(" ms");
        // The exception carries this coroutine, with a message such as "Timed out waiting for 500
        // ms".
        this.cancelCoroutine(new TimeoutCancellationException(sb.toString(), this));
    }

    public TimeoutCoroutine(long timeMillis, Continuation uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }
}
