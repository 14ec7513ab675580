package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Lazy providers. 16: the context of MainActivity's jobs, whose failures are logged instead of
 * taking the process down.
 */
class StaticProviders(val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        16 -> CoroutineExceptionHandler { _: CoroutineContext, error: Throwable ->
            Logging.logger.tag("MainActivity")
            Logging.logger.error(error.toString())
        }
        else -> throw IllegalArgumentException("No provider $id")
    }
}
