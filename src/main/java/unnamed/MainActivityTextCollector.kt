/*
 * Runs a MainActivityTextTask for the given string on the IO dispatcher and returns its result.
 * The constructor's integer picks variant 1 when it is 0 and variant 3 otherwise.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivityTextCollector(
    private val activity: MainActivity,
    private val contentBlockerImpl: Int
) : suspend (String) -> Any? {

    override suspend fun invoke(value: String): Any? =
        when (contentBlockerImpl) {
            0 -> withContext(Dispatchers.IO, MainActivityTextTask(activity, value, 1))
            else -> withContext(Dispatchers.IO, MainActivityTextTask(activity, value, 3))
        }
}
