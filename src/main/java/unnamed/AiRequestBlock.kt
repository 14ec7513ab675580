/*
 * A coroutine body whose result is whatever the stored suspending action answers, true or false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The request block AiRequestCoroutine (kind 1) runs on another coroutine context: it runs the
 * action and answers whether it gave a usable result.
 */
class AiRequestBlock(
    val source: AiRequestSource,
    val showSuccessToast: Boolean,
    val showErrorInline: Boolean,
    val action: suspend () -> Boolean,
    continuation: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = action()
}
