/*
 * Runs the update check inside the prompt job and starts the discovery dialogs only when no update
 * is offered.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 1 (MainActivity.promptJob): the update check; when no update is offered, the other prompts get their
 * turn once the job has ended.
 */
class UpdatePromptTask(val activity: MainActivity, completion: Any?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val available = activity.checkAppUpdate()
        if (!available) {
            // Posting to the decor view defers the dialogs until UI work already queued has run.
            // When an update is offered, no discovery dialog is started from here.
            activity.window.decorView.post { activity.maybeShowDiscoveryDialogs() }
        }
    }
}
