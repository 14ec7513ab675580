/*
 * Runs the one action chosen by kind on the selected clips. First it filters the adapter's items
 * down to Clips whose id is in the controller's selection, keeping list order, then it branches on
 * kind. Values not listed fall through and do nothing, and the result is always Unit.
 */
package unnamed

import android.content.Intent
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The selection action mode's items on a ClipListFragment's selected clips (in list order):
 * 0 copy, 1 delete (to the trash), 2 share the texts, 3 move to a folder (the folder list), 4 tags,
 * 5 merge into one clip (ClipWorkerCoroutine.mergeItems), 7 select all, 8 none.
 */
class SelectionAction(val fragment: ClipListFragment, val kind: Byte) : NoArgCallback {
    override fun invoke(): Any {
        val controller = fragment.listController
        // For example, items [header, clip 5, clip 9] with only id 9 selected give [clip 9]; items
        // that aren't Clips never reach an action.
        val clips = fragment.adapter.items.filterIsInstance<Clip>().filter { controller.selectedItems.containsKey(it.id) }
        val context = fragment.requireContext()
        val viewModel = fragment.clipViewModel.value as ClipViewModel
        when (kind.toInt()) {
            // Copy runs on the Main dispatcher; the lambda passed in shows the copied toast.
            0 -> AppDispatchers.SCOPE.launch(Dispatchers.Main) {
                ClipboardTaskCoroutine2(clips, fragment, context, { ToastUtils.showShortResId(context, com.ralrofen.ship.clipboard.R.string.item_copy_toast) }, null, 1).invoke(this)
            }
            // The list is spread into the vararg, so an empty selection passes no clips.
            1 -> AppDispatchers.SCOPE.launch(Dispatchers.IO) { viewModel.moveToRecycleBin(*clips.toTypedArray()) }
            // The texts are joined one per line: clips "a" and "b" are shared as "a\nb". The
            // chooser has no title.
            2 -> context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, clips.joinToString("\n") { it.content }), null))
            3 -> FolderListLauncher.start(context, clips)
            // The tag picker starts from the first clip's tags; its answer is set on every selected clip.
            4 -> if (clips.isNotEmpty()) {
                // The selected clips are kept on the fragment because the picker's answer arrives
                // later, in the REQUEST_SELECTION_TAGS result.
                fragment.tagClips = clips
                fragment.startActivityForResult(Intent(context, SelectTagsActivity::class.java).putExtra("clip", clips[0]),
                    ClipListFragment.REQUEST_SELECTION_TAGS)
            }
            // A merge needs at least two clips; with one or none it does nothing.
            5 -> if (clips.size > 1) AppDispatchers.SCOPE.launch(Dispatchers.IO) {
                ClipWorkerCoroutine().mergeItems(clips.associateBy { it.id }, fragment)
            }
            // Each Clip is added with its adapter position. Items that aren't Clips are skipped
            // but still counted, so the positions match the adapter.
            7 -> fragment.adapter.items.forEachIndexed { position, item -> if (item is Clip) controller.addSelection(position, item) }
            8 -> {
                // Clearing the map alone doesn't redraw the selected rows, hence the full notify.
                controller.selectedItems.clear()
                fragment.adapter.notifyDataSetChanged()
            }
        }
        // NoArgCallback's invoke returns Any, so Unit is returned explicitly.
        return Unit
    }
}
