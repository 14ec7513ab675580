/*
 * A coroutine body that builds a ClipViewModel on the activity's application and returns whatever
 * its findRecycledByContent answers for the given text.
 */
package unnamed

import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** MainActivity's clip lookup (kind 2, ClipboardTaskCoroutine case 3): the recycled clip holding the text, or null. */
class ActivityTask(private val activity: MainActivity, private val text: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ClipViewModel(activity.application).findRecycledByContent(text)
}
