package unnamed

/**
 * The wait before retry attempt + 1 of a request: one second, doubled for each attempt already
 * retried, times the jitter factor (GeminiPromptHelper.retryWithBackoff draws it from [0.5, 1.5)).
 */
fun computeDelay(attempt: Int, jitter: Double): Long = (1000L * (1L shl attempt) * jitter).toLong()
