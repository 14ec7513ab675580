package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.CoroutineScope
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
        val appContext = context?.applicationContext
        if (appContext != null && SharedPrefsHelper.getBoolean(appContext, "update_time_after_copy", false, 8)) {
            val viewModel = fragment.clipViewModel.value as ClipViewModel
            AppDispatchers.SCOPE.launch(Dispatchers.IO) { viewModel.saveClipsWithTimestamp(arrayOf(clip), true) }
        }
        onDone.invoke()
    }
}

/**
 * The widget's tap on an image clip (ClipSyncRoutine case 2's job): the clip named by its image hash is
 * copied as the list copies one (ClipTaskContinuation 9), then the copy toast, or image_copy_unavailable
 * when its image file is missing. The broadcast is finished either way.
 */
object WidgetImageCopy {
    @JvmStatic
    fun copy(context: Context, hash: String, pendingResult: BroadcastReceiver.PendingResult?) {
        AppDispatchers.SCOPE.launch(Dispatchers.Main) {
            try {
                val clip = Clip().apply { contentType = "image"; imageHash = hash; contentHash = hash }
                val copied = ClipSharing.share(context, listOf(clip))
                ToastUtils.showShortResId(context, if (copied) R.string.item_copy_toast else R.string.image_copy_unavailable)
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
