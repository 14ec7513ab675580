/*
 * Tries to read the clipboard up to three times, waiting 500, 1000 and then 1500 ms before each
 * attempt. The activity is closed afterwards, whether or not an attempt succeeded.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.UpdateClipboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class ClipboardRetryLoop(private val activity: UpdateClipboardActivity) {
    suspend fun run() {
        val delays = listOf(500L, 1_000L, 1_500L)
        val limit = 3
        var index = 0
        var result = false
        // Waits before each attempt and stops on the first success
        while (!result && index < limit) {
            delay(delays[index])
            val source = ClipboardReader(activity).read()
            // A null read counts as failure; otherwise the lambda's Boolean on IO decides.
            result = source?.let { withContext(Dispatchers.IO) { ClipboardSuspendLambda(it, activity).invoke() } } ?: false
            index++; Timber.d("retry = [$result] attempts = [$index]")
        }
        activity.finish()
    }
}
