/*
 * A coroutine body that suspends until the activity's lifecycle is at least CREATED, then asks
 * SubscriptionManager to refresh.
 */
package unnamed

import androidx.lifecycle.withCreated
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 10 (launched as MainActivity is constructed): once the activity is created, the subscription state is
 * asked for, so the trial and paywall checks can tell "unpaid" from "not known yet".
 */
class ActivityStartupTask(val activity: MainActivity, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The empty block exists only for the wait; withCreated returns at once if the activity is
        // already created.
        activity.lifecycle.withCreated { }
        SubscriptionManager.refresh()
    }
}
