/*
 * Declares the contract for a main-screen load flow. load suspends for a result, and onLoaded
 * applies it and fills two BooleanRefs that tell the caller whether to run runFollowUp and whether
 * to invoke the callback. LoadResultLambda carries one loaded result to onLoaded as a coroutine
 * body, and GlobalFlags holds a process-wide AtomicBoolean.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// The types of ClipboardTaskCoroutine2's case 0, a main-screen load flow of another version: no flow of
// this version runs through that case, so they hold only the members it calls.
typealias FlowArgs = Any
typealias FlowHost = Any
typealias FlowCallback = () -> Any?

interface MainActivityFlow {
    val activity: Any?
    var inProgress: Boolean
    suspend fun load(): Any?
    fun runFollowUp(host: FlowHost, args: FlowArgs, callback: FlowCallback)
    /** On the main thread: applies the loaded [result] and says whether to follow up and call back. */
    fun onLoaded(result: Any?, args: FlowArgs, followUp: Ref.BooleanRef, invokeCallback: Ref.BooleanRef)
}

/** 1: hands the loaded result to its flow on the main thread. */
class LoadResultLambda(
    val flow: MainActivityFlow,
    val result: Any?,
    val followUp: Ref.BooleanRef,
    val args: FlowArgs,
    val invokeCallback: Ref.BooleanRef,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * kind and scope are not read. The refs are filled in place, so the caller reads them after
     * this returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.onLoaded(result, args, followUp, invokeCallback)
}

object GlobalFlags {
    /** While set, flows finish without calling back. */
    @JvmField val suppressCallbacks = AtomicBoolean()
}
