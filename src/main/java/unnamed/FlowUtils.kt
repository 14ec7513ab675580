/*
 * Provides two static helpers. The first walks a node tree to collect action items and filter
 * predicates, then keeps the items that pass every filter and tidies the separators between them.
 * The second runs a suspend block with thread context state switched on, then restores the
 * previous state.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object FlowUtils {
    @JvmStatic
    fun createFilteredFlow(node: LayoutChangeListener): ActionList {
        val builder = OnboardingActions()
        val views = TraversalBlock(builder, 3)
        val viewTreeFlow = TraversalBlock(views, builder::addFilter)
        // The traversal fills builder.components and builder.filters, and the loop below reads
        // both.
        NodeTraversal.visit(node, TraversalKey.INSTANCE, viewTreeFlow)
        val tu = GrowableList()
        val allActions = builder.components
        val actionContent = allActions.content
        val actionCount = allActions.size

        // Leading and repeated separators are dropped; other items are kept only if every filter accepts them
        var prev: ActionItem? = null
        var firstEvent = true
        for (index in 0 until actionCount) {
            val separator = ActionSeparator.INSTANCE
            val event = actionContent[index] as ActionItem
            // Only the item at index 0 is skipped as a leading separator. If that first item is
            // not a separator but is rejected by a filter, a separator that follows it can still
            // be kept.
            if (firstEvent && event === separator) {
                continue
            }
            // prev changes only when an item is accepted, so a run of separators collapses to one.
            // For example, [sep, A, sep, sep, B, sep] becomes [A, sep, B, sep] here, and the final
            // separator is then removed below.
            var accepted = event !== separator || prev !== separator
            if (accepted && event !== separator) {
                val filters = builder.filters
                val filterContent = filters.content
                for (filterIndex in 0 until filters.size) {
                    @Suppress("UNCHECKED_CAST")
                    val filter = filterContent[filterIndex] as (ActionItem) -> Boolean
                    if (!filter(event)) {
                        accepted = false
                        break
                    }
                }
            }
            if (accepted) {
                tu.add(event)
                prev = event
            }
            firstEvent = false
        }
        // A trailing separator is dropped as well
        val last = if (!tu.isEmpty()) tu.content[tu.size - 1] else null
        if (last === ActionSeparator.INSTANCE) {
            tu.removeAt(tu.size - 1)
        }
        // The list view is created once and cached on tu.
        return ActionList(tu.listView ?: ListWrapper(tu, 0).also { tu.listView = it })
    }

    // Runs block with the thread context of context installed until block completes
    @JvmStatic
    suspend fun runInScope(
        context: ExecutionContext,
        value: Any?,
        contextElement: Any?,
        block: suspend (Any?) -> Any?
    ): Any? {
        val threadState = ThreadContextSwitch.update(context, contextElement)
        try {
            // The finally block restores the previous state as soon as this call returns, whether
            // it returns a value, returns the suspended marker, or throws.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                block.startCoroutineUninterceptedOrReturn(value, Callback3(continuation, context))
            }
        } finally {
            ThreadContextSwitch.restore(context, threadState)
        }
    }
}
