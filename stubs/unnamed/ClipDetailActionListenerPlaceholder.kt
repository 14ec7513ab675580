// TEMPORARY PLACEHOLDER: the steps of ClipDetailActionListener's save (5), favourite (6) and delete (11)
// actions, on this screen's views.
package unnamed

import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.launch

object ClipDetailActionListenerPlaceholder {
    @JvmStatic
    fun onClick(activity: ClipActivity, action: Byte) {
        when (action.toInt()) {
            5 -> {
                val title = activity.binding.title.text?.toString().orEmpty().trim()
                val content = activity.binding.content.text?.toString().orEmpty().trimEnd()
                if (content.isEmpty()) return
                AppScope.launch { activity.saveClipContent(content, title) }
            }
            6 -> {
                val clip = activity.clip
                if (clip.isImage()) clip.title = activity.binding.title.text?.toString().orEmpty().trim()
                clip.favourite = !clip.favourite
                if (clip.state != 4) {
                    activity.lifecycleScope.launch { activity.getClipViewModel().update(clip, saveToDb = true) }
                }
                activity.lifecycleScope.launch { ClipActivityRunner.run(activity, 5) }
            }
            11 -> activity.hideKeyboardAndSave()
        }
    }
}
