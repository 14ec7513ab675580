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
 * 9: puts the clips on the system clipboard, text clips as plain text (several clips one per
 * line); a list with an image goes as one item a clip, each image as its content Uri
 * (ImageShareHelper.contentUri). Returns whether the clipboard was set.
 */
class ContextItemsLambda(
    val context: Context,
    val items: List<Clip>,
    val kind: Int
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        if (items.isEmpty()) return false
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        val label = context.getString(R.string.app_name)
        if (items.none { it.isImage }) {
            manager.setPrimaryClip(ClipData.newPlainText(label, items.joinToString("\n") { it.content }))
            return true
        }
        val helper = ImageShareHelper(context)
        val clipItems = items.map { if (it.isImage) ClipData.Item(helper.contentUri(it) ?: return false) else ClipData.Item(it.content) }
        val mimeTypes = items.map { if (it.isImage) it.imageMimeType.ifEmpty { "image/*" } else ClipDescription.MIMETYPE_TEXT_PLAIN }
        val data = ClipData(label, mimeTypes.distinct().toTypedArray(), clipItems.first())
        clipItems.drop(1).forEach(data::addItem)
        manager.setPrimaryClip(data)
        return true
    }
}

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
 * copied as the list copies one (ContextItemsLambda 9), then the copy toast, or image_copy_unavailable
 * when its image file is missing. The broadcast is finished either way.
 */
object WidgetImageCopy {
    @JvmStatic
    fun copy(context: Context, hash: String, pendingResult: BroadcastReceiver.PendingResult?) {
        AppDispatchers.SCOPE.launch(Dispatchers.Main) {
            try {
                val clip = Clip().apply { contentType = "image"; imageHash = hash; contentHash = hash }
                val copied = ContextItemsLambda(context, listOf(clip), 9).invoke(this) as Boolean
                ToastUtils.showShortResId(context, if (copied) R.string.item_copy_toast else R.string.image_copy_unavailable)
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
