/*
 * Supporting types for a dispatcher: an empty constructor token, a handler that carries its kind,
 * and an ActionRunner that executes a CollectStep. The step copies its list into a shared output
 * list.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The token of TypeDispatcher's secondary constructor (an instance made from it has kind 12). */
class DispatchToken

/** TypeDispatcher's kind handlers (its companion's HANDLER_ZERO to HANDLER_THREE). */
class KindHandler(@JvmField val kind: Int)

/** Runs a step (TypeDispatcher.runCollected hands it the step that collects the actions). */
interface ActionRunner {
    suspend fun execute(step: CollectStep)
}

/** The step that collects runCollected's actions: every action of the list, in order. */
class CollectStep(val list: List<*>, val collected: MutableList<Any?>, val completion: Continuation<*>?, val kind: Int) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // Appends every item in list order; duplicates and nulls are kept, and each call adds them
        // all again.
        collected.addAll(list)
    }
}
