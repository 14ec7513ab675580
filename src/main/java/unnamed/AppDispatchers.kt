package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

/** The app's shared coroutine scopes. */
object AppDispatchers {
    /** The process-wide background scope. */
    @JvmField
    val scope: BackgroundScope = BackgroundScope.instance

    /** The same background scope, under the name the list screens use. */
    @JvmField
    val SCOPE: BackgroundScope = scope

    /** The background scope on the IO dispatcher (the widget's show and image copy run there). */
    @JvmField
    val IO: CoroutineScope = scope + Dispatchers.IO
}
