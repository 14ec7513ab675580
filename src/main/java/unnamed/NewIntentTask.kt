/*
 * Runs as a coroutine body that passes one intent to MainActivity.handleShareIntent; the scope,
 * completion and id are not read.
 */
package unnamed

import android.content.Intent
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/** 17: a share that reaches the running main screen. */
class NewIntentTask(val activity: MainActivity, val intent: Intent, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleShareIntent(intent)
    }
}
