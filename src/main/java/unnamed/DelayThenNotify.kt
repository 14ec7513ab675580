/*
 * Suspends for the configured seconds, then reports FIRST_VALUE with the value; cancellation
 * during the wait skips the report.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayThenNotify(settings: DelaySettings, callback: ResultCallback, value: Int) {
    // delaySeconds is in seconds, so 3 waits 3000 ms before FIRST_VALUE is reported.
    delay(settings.delaySeconds * 1000L)
    callback.onResult(ResultType.FIRST_VALUE, value)
}
