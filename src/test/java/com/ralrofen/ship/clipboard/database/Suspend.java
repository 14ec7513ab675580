/*
 * Lets Java tests call Kotlin suspend functions: await runs a blocking coroutine on the calling
 * thread and hands its continuation to the call as the trailing argument.
 */
package com.ralrofen.ship.clipboard.database;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/** Runs one suspend call from a Java test and waits for its result. */
public final class Suspend {
    private Suspend() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T await(Function1<Continuation<? super T>, Object> call) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, and rethrowing it as an AssertionError
            // spares callers a throws clause.
            throw new AssertionError(e);
        }
    }
}
