/*
 * A coroutine body that, when invoked, passes the packed bits and the callback to the match's
 * process and returns Unit, ignoring the scope and the continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** ActionDispatcher case 10's coroutine: the match processes the packed position, then the callback is told. */
@SuppressWarnings("rawtypes")
public final class ProcessClipJob implements Function2 {
    public final ClipViewModel viewModel;
    public final long bits;
    public final ClipMatch match;
    public final ClipCallback callback;

    public ProcessClipJob(ClipViewModel viewModel, long bits, ClipMatch match, ClipCallback callback, Continuation completion) {
        this.viewModel = viewModel;
        this.bits = bits;
        this.match = match;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // process runs directly inside invoke without suspending, so it runs on whatever thread
        // the launching coroutine uses.
        match.process(bits, callback);
        return Unit.INSTANCE;
    }
}
