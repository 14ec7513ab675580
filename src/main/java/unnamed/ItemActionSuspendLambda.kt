/*
 * Suspending handlers for clip list actions: copy, swipe into the recycle bin, restore, delete
 * with a message bar, and toggling the safe box. Each one works through the fragment's view model.
 */
package unnamed

import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// copy
internal suspend fun copyItem(listFragment: ListFragmentBase, clip: Clip) {
    // The Main-context work finishes before the timestamp update and the post-copy check run.
    withContext(Dispatchers.Main, ClipTaskCoroutine(listFragment, clip, null, 8));
    listFragment.context?.let { ctx ->
        if (PreferenceUtils.getBoolean2(ctx, "update_time_after_copy")) {
            val clipDao = listFragment.getViewModel().clipDao
            clip.timestamp = System.currentTimeMillis()
            clipDao.update(clip)
        }
    };
    if (PostCopyCheck.isRequired()) CopiedContentHandler.handle(clip.content)
}

// swipe delete
internal suspend fun swipeItem(listFragment: ListFragmentBase, clip: Clip) {
    listFragment.getViewModel().moveToRecycleBin(clip);
    logDeleteEvent(ActionType.ItemSwiped);
}

// restore
internal suspend fun restoreItem(listFragment: ListFragmentBase, clip: Clip) {
    listFragment.getViewModel().restoreFromRecycleBin(clip);
}

// delete
internal suspend fun deleteItem(listFragment: ListFragmentBase, clip: Clip) {
    // Deletion reuses swipeItem on IO, so it also logs ItemSwiped, and the bar shows only after
    // that returns.
    withContext(Dispatchers.IO) { swipeItem(listFragment, clip) }
    val messageBar = MessageBar.make(listFragment.parentBinding.root, R.string.deleted)
    messageBar.setAction(ClipCallback(5, listFragment, clip))
    messageBar.show()
}

// toggle safe box
internal suspend fun updateSafeBox(listFragment: ListFragmentBase, clip: Clip) {
    withContext(Dispatchers.IO, ClipStateTask(listFragment.getViewModel(), clip, !clip.safeBox, null, 2));
}
