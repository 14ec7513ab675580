/*
 * Lets Java code start coroutines and switch context with Kotlin's builders, filling in from a
 * mask the arguments Kotlin would default.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx-coroutines' launch with its default arguments (BuildersKt.launch$default): bit 1 of
 * mask leaves out the context, bit 2 the start mode.
 */
public final class Coroutines {
    private Coroutines() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int mask) {
        // Example: mask 3, which DeleteConfirmAction passes with two nulls, uses
        // EmptyCoroutineContext (only the scope's context) and CoroutineStart.DEFAULT; mask 1
        // keeps the given start.
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * kotlinx-coroutines' withContext in its compiled form (BuildersKt.withContext), the caller's
     * continuation passed along, for coroutine bodies written out as state machines.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        // Returns the block's result or the COROUTINE_SUSPENDED marker, which the caller must pass
        // up unchanged.
        return BuildersKt.withContext(context, block, continuation);
    }
}
