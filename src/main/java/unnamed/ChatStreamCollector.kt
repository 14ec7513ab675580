/*
 * Applies one of several per-value behaviours to a collected flow, chosen by coroutineTag. Tag 0
 * stores a boolean result into a mutable state: the stored pair predicate when the incoming flag
 * is true, otherwise false. Tag 1 passes each GenerateContentResponse, together with the
 * downstream collector and a content list, to the chat's automatic function-executing transform.
 * Tag 2 drops leading values. Any other tag re-emits through ResultUtils.withUndispatchedContext
 * using a captured coroutine context.
 */
package unnamed

import com.google.firebase.ai.Chat
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.GenerateContentResponse
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several operators; [coroutineTag] selects the behaviour
 * and [first], [second] and [third] hold that behaviour's captured values.
 */
class ChatStreamCollector : FlowCollector<Any?> {

    val coroutineTag: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, coroutineTag: Int) {
        this.coroutineTag = coroutineTag
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Sets tag 3 and prepares the three values that the else branch of emit passes to
     * withUndispatchedContext.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        this.coroutineTag = 3
        this.first = emitContext
        // The element count is taken once here and reused on every emission.
        this.second = ThreadContextUtils.countElements(emitContext)
        this.third = SuspendTaskLambda(downstream, null, 22)
    }

    override suspend fun emit(value: Any?) {
        when (coroutineTag) {
            0 -> {
                // A non-Boolean value fails this cast with ClassCastException.
                val enabled = value as Boolean
                val source = second as StatePair
                @Suppress("UNCHECKED_CAST")
                (first as MutableValueState).value = if (enabled) {
                    ((third as ValueState).value as (Any?, Any?) -> Boolean)(source.firstValue(), source.secondState.value)
                } else {
                    false
                }
            }
            1 -> {
                val response = value as GenerateContentResponse
                @Suppress("UNCHECKED_CAST")
                (first as Chat).automaticFunctionExecutingTransform(
                    second as FlowCollector<GenerateContentResponse>,
                    third as MutableList<Content>,
                    response
                )
            }
            2 -> {
                // Skips values while the predicate holds, then passes every value on
                val matched = first as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val downstream = second as FlowCollector<Any?>
                // Once the flag is set, the predicate is never called again.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                @Suppress("UNCHECKED_CAST")
                if (!(third as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            else -> {
                // Tag 3 from the second constructor, and any other tag outside 0 to 2, ends up
                // here.
                ResultUtils.withUndispatchedContext(
                    first as CoroutineContext,
                    value,
                    second,
                    third as SuspendTaskLambda
                )
            }
        }
    }
}
