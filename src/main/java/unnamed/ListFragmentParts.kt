package unnamed

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The lazily built parts of a ListFragmentBase: 9 its RecyclerView, 10 the clip-row binder (a tap to
 * swipeCallbacks, a long press to touchListener, selection taps to itemListener), 11 the list adapter
 * with the clip rows registered, 12 nothing (no header rows here).
 */
class FragmentLazyInit(val fragment: ListFragmentBase, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> fragment.getRecyclerView()
        10 -> ClipItemAdapter(fragment.swipeCallbacks, fragment.touchListener, fragment.itemListener, null)
        11 -> MultiTypeAdapter().apply { registerItemType(Clip::class.java, fragment.getOptionsAdapter()) }
        else -> Unit
    }
}

/** A ListFragmentBase's row actions on a clip: 0 the swipe (delete with undo), 1 a tap (copy). */
class ListActionCallbacks(val fragment: ListFragmentBase, val kind: Int) : Callback3 {
    override fun invoke(clip: Any?): Any? {
        if (clip is Clip) ListFragmentBase.onSwipeToDelete(fragment, clip)
        return Unit
    }
}

/** A ListFragmentBase's long press on a row (view, holder, clip): the clip is selected. */
class ClipCallbacks(val fragment: ListFragmentBase, val kind: Int) : ComposeFunction3 {
    override fun invoke(view: Any?, holder: Any?, clip: Any?): Any? {
        if (holder is ClipItemViewHolder && clip is Clip) fragment.itemListener.onItemClick(holder, clip)
        return true
    }
}

/** A ListFragmentBase's selection taps: the row's clip joins the selection and the row is redrawn. */
class ClipSelection(val fragment: ListFragmentBase, val kind: Int) : ClipEventCallback {
    override fun onItemClick(holder: ClipItemViewHolder, clip: Clip) {
        fragment.getOptionsAdapter().selectedItems[clip.id] = clip
        fragment.getListAdapter().notifyItemChanged(holder.bindingAdapterPosition)
    }
}

/** The list screen's second view model (its transactions); it holds no state of its own here. */
class TransactionViewModel : ViewModel()

/** The host of a list screen's toolbar; nothing here sets one. */
class Source2

/** Set when the stored clips change behind a list screen's back; the list redraws on its next resume. */
object AppState {
    @JvmField var listNeedsRefresh = false
}

/** 5: while a ListFragmentBase is resumed, its rows' relative times are redrawn once a minute. */
class SuspendTask(val fragment: ListFragmentBase, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(60_000L)
            val adapter = fragment.getListAdapter()
            if (adapter.itemCount > 0) adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }
}

/** A row swipe's background (its kind) and the filter of rows that may swipe (all here). */
class SwipeBackground(val kind: Int, val flag: Byte)
class SwipeFilter(val kind: Int)

/** The list's swipe setup: its directions, background, the action on a swiped clip and the row filter. */
class SwipeConfig {
    @JvmField var dragFlags = 0
    @JvmField var swipeFlags = 0
    @JvmField var background: SwipeBackground? = null
    @JvmField var callbacks: Callback3? = null
    @JvmField var filter: SwipeFilter? = null
}

/** AndroidX ItemTouchHelper over a SwipeConfig: a swiped clip row goes to the config's callbacks. */
class SwipeTouchHelper(val config: SwipeConfig) {
    private val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, config.swipeFlags) {
        override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
        override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
            val clip = (vh.bindingAdapter as? MultiTypeAdapter)?.items?.getOrNull(vh.bindingAdapterPosition)
            if (clip is Clip) config.callbacks?.invoke(clip)
        }
    })

    fun attach(recyclerView: RecyclerView?) = helper.attachToRecyclerView(recyclerView)
}
