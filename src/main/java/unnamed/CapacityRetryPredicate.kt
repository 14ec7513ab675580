package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry predicate: retries at most twice, and only on capacity errors,
 * unless the failure is a cancellation or the callback state flag is set.
 */
class CapacityRetryPredicate(
    private val callbackState: AiCallbackState,
    private val retryRequest: suspend (retryParams: Int) -> Unit
) : suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean {
        if (cause is CancellationException) return false
        // attempt starts at 0, so only attempts 0 and 1 are retried: at most two retries.
        if (callbackState.isScanInProgress || attempt >= 2) return false
        if (ErrorClassifier.classify(cause).category != ErrorCategory.CAPACITY) return false

        // Runs before returning true, so it finishes before the flow is collected again.
        retryRequest(attempt.toInt())
        return true
    }
}
