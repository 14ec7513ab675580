/*
 * Copies one clip item in one of two modes, set by the constructor used. The calendar path copies
 * through the view model, confirms on the main thread, gives feedback, may refresh the timestamp
 * and starts a background content task. The clip path resolves the item, builds a tagged copy,
 * saves it when its state allows and runs a saved-content step on Main.
 */
package unnamed

import com.google.android.material.snackbar.Snackbar
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.CalendarActivity
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClipCopyContinuation private constructor(private val mode: Byte,
    private var clip: ClipItem? = null, private var flag: Boolean = false,
    private var owner: ClipActivity? = null,
    private var query: String? = null, private var target: Any? = null
) {
    constructor(owner: ClipActivity, query: String, tag: String) : this(1, owner = owner, query = query, target = tag)

    constructor(clip: ClipItem, activity: CalendarActivity, flag: Boolean) : this(0, clip = clip, flag = flag, target = activity)

    /**
     * Only the calendar constructor sets mode 0; the owner/query constructor sets 1, which takes
     * the else branch.
     */
    suspend fun run() = when (mode.toInt()) {
        0 -> copyFromCalendar()
        else -> copyFromClip()
    }

    private suspend fun copyFromCalendar() {
        val activity = target as CalendarActivity; val item = clip!!
        var snackbar = null as Snackbar?
        if (item.isImage()) with (activity.binding) { snackbar = Snackbar.make(root, R.string.image_share_preparing, Snackbar.LENGTH_INDEFINITE).apply { show() } }
        // The preparing snackbar is dismissed on every path, including failures
        try {
            val ok = runCatching { activity.viewModel.value.copy(listOf(item)) }.getOrDefault(false)
            // The main-thread check runs only after a successful copy, and an exception from copy
            // counts as false. Either failure shows the unavailable toast and returns, which skips
            // filtering, feedback, analytics and the timestamp update.
            if (!ok || !(withContext(Dispatchers.Main.immediate, ClipTaskContinuation(activity, listOf(item), null, 9) as suspend CoroutineScope.() -> Any?) as Boolean)) { ToastUtils.showShortResId(activity, R.string.image_copy_unavailable); return }
        } finally { snackbar?.dismiss() }
        activity.itemAdapter.value.applyFilterFor(item)
        if (flag) { ToastUtils.showShortResId(activity, R.string.item_copy_toast) }; AnalyticsLogger.logEvent("copy", EventParam("source", "calendar"))
        // The timestamp is refreshed and written to the database on IO, and only when the
        // preference is true.
        if (SharedPrefsHelper.getBoolean(activity, "update_time_after_copy", false, 8)) withContext(Dispatchers.IO) { item.timestamp = System.currentTimeMillis(); ClipRepository(AppDatabase.getInstance(activity)).updateAndNotify(item) }
        // Launched on AppScope without waiting for it, and skipped for images and blank text.
        if (ClipSettings.isFlowInitialized() && !item.isImage() && !item.content.isBlank()) AppScope.launch {
            ClipContentTask(item).run()
        }
    }

    private suspend fun copyFromClip() {
        val act = owner!!; val current = act.clip
        // An image keeps the current clip, while text is looked up by the query and falls back to
        // the current clip when nothing matches.
        val item = if (current.isImage()) act.clip else act.getClipViewModel().findByContent(query!!) ?: act.clip
        val title = if (item.isImage()) with (act.binding) { title.text?.toString()?.trim() }.orEmpty() else item.title
        val titleChanged = item.isImage() && title != item.title
        val updated = Clip.copy(item, "", title, 0L, 0, target as String, 0, "", "", "", "", 0L, 0x84.inv())
        // Only states 0 and 3 are written, but every state still becomes act.clip below.
        if (updated.state == 0 || updated.state == 3) act.getClipViewModel().repository.updateClips(arrayOf(updated), titleChanged)
        act.clip = updated; withContext(Dispatchers.Main) { ContentSavedRunner.run(act, act.clip.content, 7) }
    }
}
