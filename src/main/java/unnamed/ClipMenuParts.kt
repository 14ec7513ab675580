/*
 * Opens a clip row's popup menu and runs the clip actions behind it. show inflates menu_clip_item
 * into a MenuBuilder and shows one item of each pin and favourite pair, chosen from the clip's
 * current state. It then stores a ClipMenuTarget on a fresh ClipMenuHost, which the menu callback
 * receives. ClipPinTask and ItemActionSuspendLambda are suspend bodies run in a coroutine scope
 * that change the clip through the view model's DAO or its safe-box save, and ResultUtils wraps a
 * share intent.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The clip a row's context menu was opened on (MultiTypeWrapper's menu case 18 reads it). */
class ClipMenuTarget(@JvmField val fragment: Any, @JvmField val clip: Any, @JvmField val position: Int)

/**
 * A clip row's context menu, opened by a long press (ClipListCallback): the menu_clip_item items, pin or unpin
 * and favourite or not as the clip is, handled by MultiTypeWrapper's menu case 18 as the menu's callback.
 */
class ClipMenuHost {
    @JvmField
    var menuTarget: Any? = null

    companion object {
        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun show(fragment: ClipListFragment, clip: Clip, position: Int, anchor: View) {
            val context = anchor.context
            val menu = MenuBuilder(context)
            SupportMenuInflater(context).inflate(R.menu.menu_clip_item, menu)
            // Priority 1 counts as pinned, so pin shows for any other value and unpin only for 1,
            // and exactly one of the two is visible.
            menu.findItem(R.id.action_pin).isVisible = clip.priority != 1
            menu.findItem(R.id.action_unpin).isVisible = clip.priority == 1
            menu.findItem(R.id.action_collect).isVisible = !clip.favourite
            menu.findItem(R.id.action_cancel_collect).isVisible = clip.favourite
            val host = ClipMenuHost()
            // Each show gets a host of its own, so the callback reads this press's clip and
            // position and never an earlier one's.
            host.menuTarget = ClipMenuTarget(fragment, clip, position)
            menu.setCallback(MultiTypeWrapper(host, 18))
            MenuPopupHelper(context, menu, anchor).show()
        }
    }
}

/** Pins a clip (priority 1, sorted first) or unpins it (priority 10) and saves it. */
class ClipPinTask(
    val viewModel: ClipViewModel,
    val clip: Clip,
    val unpin: Boolean,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs before updateAndNotify, so the write follows the priority assignment. Unpin
        // false passes 1 and unpin true passes 10.
        viewModel.clipDao.assignPrioritySortIndex(listOf(clip), if (unpin) 10 else 1)
        viewModel.clipDao.updateAndNotify(clip)
    }
}

/** A clip row's action from its menu; 4: the clip goes into the safe box or out of it. */
class ItemActionSuspendLambda(
    val fragment: BaseFragment,
    val clip: Clip,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The other kinds' bodies (copy, swipe, restore, delete) stand in ItemActionSuspendLambda.kt, not built.
        if (kind != 4) return
        // A ListFragmentBase gives its own view model. Any other BaseFragment is cast to
        // ClipListFragment, which throws ClassCastException if it is neither.
        val viewModel = if (fragment is ListFragmentBase) fragment.getViewModel() else (fragment as ClipListFragment).getViewModel()
        // The save runs on the IO dispatcher and flips the current flag: a clip outside the safe
        // box goes in, and one inside comes out.
        withContext(Dispatchers.IO) { viewModel.saveClipSafeBox(clip, !clip.safeBox) }
    }
}

object ResultUtils {
    /** Shares the text through the system's chooser. */
    @JvmStatic
    fun shareText(context: Context, text: String?) {
        // createChooser wraps the send intent so the user picks the target app each time; the null
        // title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text), null))
    }
}
