/*
 * Suspends a computation between passes identified by bl5 values and passes results on to
 * resultContinuation. awaitPass stores the requested pass together with the suspended
 * continuation. resumeWith calls scope.f.j(this) under scope.H before forwarding the result.
 * runWithTimeout bounds a computation with a DelayedResumeCoroutine job, and runCatchingCancel
 * maps cl5 to null.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import kotlin.math.max

class SuspendingDensity(
    val scope: l17,
    val resultContinuation: ol0,
) : f40, bx1 by scope, wf1 {
    override val context: gh1
        get() = sa2.a

    var pass = bl5.Main

    var continuation: ol0? = null

    val layoutState get() = scope.baseDrawModifier().b0

    suspend inline fun awaitPass(pass: bl5) = suspendCancellableCoroutine<Any?> {
        this.pass = pass
        continuation = it as ol0
    }

    suspend fun <T> runWithTimeout(timeParameter: Long, compute: suspend SuspendingDensity.() -> T): T? {
        // A non-positive timeout fails the pending wait right away.
        if (timeParameter <= 0L) continuation?.resumeWithException(cl5(timeParameter))
        // The job is cancelled in finally, whether compute returns or throws.
        val job = apd.c(scope.coroutineScope, null, null, DelayedResumeCoroutine(timeParameter, this, null), 3)
        try {
            return compute.invoke(this)
        }finally {
            job.cancel(kl0.b)
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        synchronized(scope.H) { scope.f.j(this) }
        return resultContinuation.resumeWith(result)
    }

    suspend fun <T> runCatchingCancel(timeParameter: Long, compute: suspend SuspendingDensity.() -> T): T? {
        return try {
            runWithTimeout(timeParameter, compute)
        } catch (timeout: cl5) { // The timeout elapsed before compute returned.
            null
        }
    }

    val centerOffset: Long
        get() {
            val touchSize = scope.p0(scope.baseDrawModifier().b0.d())
            val size = scope.K
            // Packed values hold x in the high 32 bits and y in the low 32 bits; touchSize holds
            // float bits and size holds ints. A touch size of 100f by 50f over a size of 60 by 70
            // gives x 20 and y 0.
            val x = max(0f, Float.fromBits((touchSize shr 32).toInt()) - (size shr 32).toInt()) / 2f
            val y = max(0f, Float.fromBits((touchSize and 0xFFFFFFFFL).toInt()) - (size and 0xFFFFFFFFL).toInt()) / 2f
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
}
