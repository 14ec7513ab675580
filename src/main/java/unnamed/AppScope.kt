/*
 * A singleton scope on Dispatchers.Default whose SupervisorJob has no parent, so no screen's
 * lifecycle cancels work started in it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope: work that must outlive any one screen. One failure does not cancel the rest. */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
