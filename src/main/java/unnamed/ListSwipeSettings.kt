package unnamed

import android.content.Context
import com.ralrofen.ship.clipboard.R

/** The list swipe setting (the same reading as TypeDispatcher.getSwipeAction, which is not built). */
object ListSwipeSettings {
    @JvmStatic
    fun getListSwipeAction(context: Context): SwipeAction {
        // Int.MIN_VALUE marks that no action id is stored. A stored id that matches no action
        // falls back to DELETE.
        val stored = SharedPrefsHelper.getInt(Int.MIN_VALUE, context, "list_swipe_action")
        val fallback = SwipeAction.DELETE
        if (stored != Int.MIN_VALUE) {
            return SwipeAction.ALL.getOrNull(stored) ?: fallback
        }
        // Without a stored id, "swipe_to_delete_clip" decides: true (the default) gives DELETE.
        if (SharedPrefsHelper.getBoolean(context, "swipe_to_delete_clip", true, 8)) {
            return fallback
        }
        return SwipeAction.OFF
    }

    /** The label of a list swipe action in the settings row and its choice dialog. */
    @JvmStatic
    fun labelRes(action: SwipeAction): Int = when (action) {
        SwipeAction.OFF -> R.string.list_swipe_off
        SwipeAction.SWITCH_FOLDER -> R.string.list_swipe_switch_folder
        else -> R.string.list_swipe_delete
    }
}
