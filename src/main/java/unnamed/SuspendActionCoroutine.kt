/*
 * Runs one of two small suspending actions as a restartable block, chosen by variant. Variant 0
 * scrolls the scroll state of a ScrollController to counter and ends when scrollTo completes. Any
 * other variant waits until a position state is ready, then moves it to the position derived from
 * counter. label is 0 before the suspending call and 1 while that call is pending, and create
 * makes a fresh instance, so each invoke starts at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Runs one of two suspending actions on [target], chosen by [variant]. */
class SuspendActionCoroutine(
    @JvmField val target: Any?,
    @JvmField val counter: Int,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Continuation<Unit>, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            // The casts check the type of target for the chosen variant when a new instance is
            // made, and a mismatch throws ClassCastException.
            0 -> return SuspendActionCoroutine(target as ScrollController, counter, completion, 0)
            else -> return SuspendActionCoroutine(target as PositionStateImpl, counter, completion, 1)
        }
    }

    override fun invoke(receiver: Any?, continuation: Continuation<Unit>): Any? {
        when (variant) {
            // The receiver is cast to the scope type of the variant and is then ignored by create.
            0 -> return (create(receiver as CoroutineScope, continuation) as SuspendActionCoroutine).invokeSuspend(Result.success(Unit))
            else -> return (create(receiver as ActionScope, continuation) as SuspendActionCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val scrollState = (target as ScrollController).scrollState
                    label = 1
                    // counter is passed to scrollTo as its target; the method returns early when
                    // scrolling suspends, and the later resume only rethrows a failure.
                    if (scrollState.scrollTo(counter, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val state: PositionState = target as PositionStateImpl
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    // The move happens only after awaitReady has returned, either directly or
                    // through a later resume at label 1.
                    if (state.awaitReady(this) === suspended) {
                        return suspended
                    }
                }
                // counter is turned into a position by positionOf before moveTo runs, and the
                // other two arguments are fixed.
                state.moveTo(0.0f, state.positionOf(counter), true)
                return Unit
            }
        }
    }
}
