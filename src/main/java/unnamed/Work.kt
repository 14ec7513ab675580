package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.ui.fragment.SafeBoxFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 29: the safe box page's clips. While the page is started its list shows the clips in the safe box
 * (ClipViewModel's safe box flow), following the database.
 */
class Work(val fragment: SafeBoxFragment, val completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (fragment.clipViewModel.value as ClipViewModel).tertiaryClips.collect {
                fragment.adapter.items = it
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
