/*
 * Runs a one-shot suspending step as a resumable coroutine. The first resume builds an action from
 * block, client and kind, then hands it with key to AccountDeletionGuard.runUnlessDeletionPending,
 * passing itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class WebhookSendJob(
    private val key: String,
    private val block: ClipDataSource,
    private val client: nv2,
    completion: Continuation<Unit>?,
    private val kind: Byte
) : d17(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies every captured field into a fresh instance, so invoke never reruns an already
        // started job.
        return WebhookSendJob(key, block, client, completion as Continuation<Unit>, kind)
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        return (create(p1, p2) as WebhookSendJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(
        value: Any?
    ): Any? {
        if (started) {
            mfd.b(value)
            return Unit
        }
        mfd.b(value)
        val action = mw2(block, client, null, kind)
        // Set before the call, so if it suspends, the later resume takes the started branch and
        // just returns Unit.
        started = true
        if (AccountDeletionGuard.runUnlessDeletionPending(
                key,
                action,
                this
            ) === COROUTINE_SUSPENDED
        ) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
