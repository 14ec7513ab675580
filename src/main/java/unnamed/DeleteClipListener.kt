/*
 * Deletes one clip through the activity's view model from a dialog button.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlinx.coroutines.launch

/** 1: "Delete" on the restore dialog: the trashed clip is deleted for good. */
class DeleteClipListener(val activity: MainActivity, val clip: Clip, val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The activity-scoped instance, the same one its fragments get.
        val clips = ViewModelProvider(activity)[ClipViewModel::class.java]
        // lifecycleScope cancels the delete if the activity is destroyed first.
        activity.lifecycleScope.launch { clips.deleteClips(clip) }
    }
}
