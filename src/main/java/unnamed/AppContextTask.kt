/*
 * A coroutine body whose only step is SubscriptionManager.refresh; it suspends until that call
 * returns.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** 6 (on every resume, in the app scope): the subscription state is asked for again. */
class AppContextTask(val appContext: Context, completion: Any?, val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SubscriptionManager.refresh()
    }
}
