/*
 * Runs three MainActivity steps in a fixed order inside a coroutine: the share intent is handled
 * before the wizard appears, and maintenance runs last.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/** 2 (once per activity instance): the start intent's share, the first-launch wizard, then the daily upkeep. */
class DeferredStartupTask(val activity: MainActivity, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleShareIntent(activity.intent)
        activity.showFirstLaunchWizard()
        activity.runDatabaseMaintenance()
    }
}
