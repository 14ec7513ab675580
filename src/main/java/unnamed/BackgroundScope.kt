/*
 * A single scope reached through the companion's instance, because the constructor is private. Its
 * parentless SupervisorJob on Dispatchers.Default runs independently of AppScope's.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app's process-wide background scope: work launched here is not tied to a screen and one
 * failing child does not cancel the others.
 */
class BackgroundScope private constructor() : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    companion object {
        @JvmField
        val instance = BackgroundScope()
    }
}
