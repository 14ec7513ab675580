/*
 * Runs once a list copy is done; each step checks the fragment's state, since the fragment may
 * already be detached when the callback fires.
 */
package unnamed

import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 3: after a clip from the list was copied. The row shows it as the copied one, a toast confirms
 * it, "copy" is logged, and with the setting update_time_after_copy the clip's time becomes now
 * (TimestampSaveCoroutine's saveClipsWithTimestamp, on IO, so the list re-sorts). Then [onDone] runs.
 */
class CopyFinishedCallback(
    val fragment: ClipListFragment,
    val clip: Clip,
    val onDone: Function0<*>,
    val kind: Byte
) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        if (fragment.isAdded) fragment.listController.applyFilterFor(clip)
        if (context != null) ToastUtils.showShortResId(context, R.string.item_copy_toast)
        AnalyticsLogger.logEvent("copy", EventParam("source", "list"))
        // A detached fragment has no context, so both the toast and the time update are skipped,
        // yet onDone still runs.
        val appContext = context?.applicationContext
        if (appContext != null && SharedPrefsHelper.getBoolean(appContext, "update_time_after_copy", false, 8)) {
            val viewModel = fragment.clipViewModel.value as ClipViewModel
            // The app-wide scope lets the write finish even if the fragment goes away meanwhile.
            AppDispatchers.SCOPE.launch(Dispatchers.IO) { viewModel.saveClipsWithTimestamp(arrayOf(clip), true) }
        }
        onDone.invoke()
    }
}
