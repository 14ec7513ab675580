/*
 * A suspend body: it logs the scan event, starts the OCR activity as a new task from the host's
 * context, and then closes the drawer through Owner.closeDrawer with the given scope and
 * lifecycle.
 */
package unnamed

import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/** The drawer's scan: opens the screen OCR (its text saved as clips), then closes the drawer. */
class ScanTask(
    val host: Owner,
    val scope: CoroutineScope,
    val lifecycle: Lifecycle,
    val drawer: DrawerLayout,
    val viewModel: ClipViewModel,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        AnalyticsLogger.logEvent("scan", EventParam("source", "drawer"))
        // The NEW_TASK flag set by ScreenOcrIntents lets this start work even when the host
        // context is not an activity.
        host.context.startActivity(ScreenOcrIntents.create(host.context))
        Owner.closeDrawer(scope, lifecycle, drawer)
    }
}
