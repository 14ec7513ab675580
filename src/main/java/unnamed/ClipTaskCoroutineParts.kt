/*
 * Gathers the small types that ClipTaskCoroutine's cases launch or read. These are a one-job slot,
 * a deferred result filled by one block and awaited by another, the trial dialog's rewarded-ad
 * callbacks, and the tag list's view model and page. Two mappers turn several clips into copied
 * lines. State is shared only through objects passed in: the slot's AtomicReference, case 20's
 * CompletableDeferred, and the TagsFragment's binding. That binding is null until onCreateView
 * runs.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.ChipGroup
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/** A slot for one running job (ClipTaskCoroutine's case 10 swaps a new launch into it). */
class ClipJobHolder {
    /**
     * Held in an AtomicReference so the current job can be read and replaced atomically from any
     * thread.
     */
    @JvmField val jobRef = AtomicReference<Job?>(null)
}

/** Case 10's launch: the job taken out of the slot ends before the new one goes on. */
class RegisterAction(val previous: Job?, val holder: ClipJobHolder, completion: Any?, val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // cancelAndJoin returns only after the old job has completed, so anything that follows in
        // the launch runs after it; a null previous skips the wait.
        previous?.cancelAndJoin()
    }
}

/** A value with a rank (case 11 compares a marker's rank with another value's). */
open class RankedValue(@JvmField val rank: Int)

class RankMarker(rank: Int) : RankedValue(rank)

/** What case 18 captures; the case reads nothing of it. */
interface ClipEmitter

/** The when over an enum that matched no branch (case 15's integration types). */
object ExhaustiveHelper {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** Case 20's launch: the block's outcome completes the result. */
class CompletingBlock(
    val result: CompletableDeferred<Any?>,
    val block: suspend (CoroutineScope) -> Any?,
    completion: Any?,
    val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns a thrown exception into a failed Result, so the deferred completes
        // exceptionally and AwaitingBlock rethrows it instead of waiting forever.
        result.completeWith(runCatching { block(scope) })
    }
}

/** Case 20's wait: the result, once complete. */
class AwaitingBlock(val result: CompletableDeferred<Any?>, completion: Any?, val id: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * Suspends until CompletingBlock completes the same deferred, then returns its value or
     * rethrows its failure.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = result.await()
}

/** A name-keyed map of entries (case 22 checks that each expected name is among its keys). */
class TypeMap(val entries: Map<TypeKey, Any?>)

class TypeKey(@JvmField val name: String)

/**
 * The trial dialog's rewarded ad (case 23): the reward starts the pro trial (TrialManager reads
 * `trial_start_time`) and closes the dialog.
 */
class RewardListener(val fragment: DialogFragment, val view: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        // The trial start is the moment the reward arrives, in epoch milliseconds.
        PreferenceUtils.putValue(fragment.requireContext(), "trial_start_time", System.currentTimeMillis(), null, 24)
        // dismissAllowingStateLoss closes the dialog even after its state was saved, as can happen
        // when an ad callback arrives once the activity has stopped.
        fragment.dismissAllowingStateLoss()
    }
}

/** The trial dialog's rewarded ad closed (case 23): the dialog closes too. */
class TrialAdDismissListener(val fragment: DialogFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dismissAllowingStateLoss()
    }
}

/** The clip screen's tags (case 4 marks those the clip carries): every tag of the tag table, read again by reload. */
class ViewModelState(application: Application) : AndroidViewModel(application) {
    @JvmField val liveData = MutableLiveData<List<Tag>>()

    suspend fun reload() {
        // The query runs on the IO dispatcher, and the value is set back in the caller's context.
        // reload must therefore be called on the main thread, because LiveData's setValue requires
        // it.
        liveData.value = withContext(Dispatchers.IO) { AppDatabase.getInstance(getApplication()).tagDao().allTags() }
    }
}

/** The tags page (case 21 fills its chip group with the tags, or shows it empty). */
class TagsFragment : Fragment() {
    @JvmField var binding: TagsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The chip group is the page's whole view, built in code rather than inflated.
        val chipGroup = ChipGroup(inflater.context)
        // binding is set only here, so showEmpty and ViewPostRunnable do nothing before the view
        // exists.
        binding = TagsBinding(chipGroup)
        return chipGroup
    }

    fun showEmpty() {
        // GONE also removes the group from layout; ViewPostRunnable sets it back to VISIBLE.
        binding?.chipGroup?.visibility = View.GONE
    }
}

class TagsBinding(@JvmField val chipGroup: ChipGroup)

/** Runs after case 21's chips are in the group: the group shows. */
class ViewPostRunnable(val fragment: TagsFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.binding?.chipGroup?.visibility = View.VISIBLE
    }
}

/** Case 9's copy of several clips: a clip's text. */
class IndexedMapper(val kind: Int) : (Clip) -> String {
    /**
     * Only content is taken, so titles and other fields are not copied.
     */
    override fun invoke(clip: Clip): String = clip.content
}

/** Case 9's copy of several clips: each clip's text as a line of its own. */
class LineFormatter(val kind: Int) : (String) -> CharSequence {
    /**
     * trim strips leading and trailing whitespace, so "  a\n" becomes "a" before the lines are
     * joined.
     */
    override fun invoke(line: String): CharSequence = line.trim()
}
