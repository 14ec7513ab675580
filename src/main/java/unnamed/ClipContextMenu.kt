package unnamed

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A clip row's context menu, on a long press (ClipListCallback 3), with the items that
 * MultiTypeWrapper's menu case 18 handles: pin or unpin (pinned clips, priority 1, sort first),
 * favourite, copy and close, share, multiple select, tags, folder and safe box. (MultiTypeWrapper
 * itself, merged with billing, ads and sign-in callbacks, is not built.)
 */
class ClipContextMenu(val fragment: ClipListFragment, val clip: Clip, val position: Int) : PopupMenu.OnMenuItemClickListener {
    fun show(anchor: View) {
        val popup = PopupMenu(anchor.context, anchor)
        popup.inflate(R.menu.menu_clip_item)
        popup.menu.findItem(R.id.action_pin).isVisible = clip.priority != 1
        popup.menu.findItem(R.id.action_unpin).isVisible = clip.priority == 1
        popup.menu.findItem(R.id.action_collect).isVisible = !clip.favourite
        popup.menu.findItem(R.id.action_cancel_collect).isVisible = clip.favourite
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = fragment.clipViewModel.value as ClipViewModel
        val dao = viewModel.clipDao
        when (item.itemId) {
            R.id.action_pin, R.id.action_unpin -> AppDispatchers.SCOPE.launch(Dispatchers.IO) {
                dao.assignPrioritySortIndex(listOf(clip), if (item.itemId == R.id.action_pin) 1 else 10)
                dao.updateAndNotify(clip)
            }
            R.id.action_collect -> viewModel.launchClipUpdate(clip, false)
            R.id.action_cancel_collect -> viewModel.launchClipUpdate(clip, true)
            R.id.action_copy_and_close -> {
                ClipListFragment.launchCopyClip(fragment, clip, StaticCallback(26.toByte()))
                fragment.activity?.finish()
            }
            R.id.action_share -> {
                fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, clip.content), null))
                AnalyticsLogger.logShare(ShareType.TextContent)
            }
            R.id.action_multiple_select -> {
                fragment.startSelectionMode()
                fragment.listController.selectedItems.clear()
                fragment.listController.addSelection(position, clip)
            }
            R.id.action_tags -> fragment.startActivityForResult(
                Intent(fragment.requireContext(), SelectTagsActivity::class.java).putExtra("clip", clip), ClipListFragment.REQUEST_TAGS)
            R.id.action_folder -> FolderListLauncher.start(fragment.context, listOf(clip))
            R.id.action_safe_box -> AppDispatchers.SCOPE.launch(Dispatchers.IO) { viewModel.saveClipSafeBox(clip, !clip.safeBox) }
            else -> return false
        }
        return true
    }

    companion object {
        /** Saves a clip that a picker returned (the tag picker's answer). */
        @JvmStatic
        fun save(viewModel: ClipViewModel, clip: Clip) {
            AppDispatchers.SCOPE.launch(Dispatchers.IO) { viewModel.clipDao.updateAndNotify(clip) }
        }

        /** Sets the picked tags on each of the clips and saves them (ActionCoroutine's set-tags case). */
        @JvmStatic
        fun saveTags(viewModel: ClipViewModel, clips: List<Clip>, tags: String) {
            clips.forEach { it.tags = tags }
            AppDispatchers.SCOPE.launch(Dispatchers.IO) { viewModel.clipDao.updateAndNotify(*clips.toTypedArray()) }
        }
    }
}
