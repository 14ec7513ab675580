/*
 * Counts the main screen's launch once the activity reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/** 10: once the main screen is started, its launch is counted. */
class LaunchObserverTask(
    val activity: MainActivity,
    val observer: LaunchObserver,
    completion: Any?,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withStarted suspends until the lifecycle is at least STARTED and throws
        // LifecycleDestroyedException if it is destroyed first, so no count is made then.
        activity.lifecycle.withStarted { observer.onLaunched() }
    }
}
