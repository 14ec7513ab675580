package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import com.ralrofen.ship.clipboard.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * ClipTaskContinuation's cases 9 and 12: puts the clips on the system clipboard, text clips as
 * plain text (several clips one per line); a list with an image goes as one item a clip, each
 * image as its content Uri (ImageShareHelper.contentUri, which finds the file
 * without suspending). Returns whether the clipboard was set.
 */
object ClipSharing {
    @JvmStatic
    fun share(context: Context, items: List<Clip>): Boolean {
        if (items.isEmpty()) return false
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        val label = context.getString(R.string.app_name)
        if (items.none { it.isImage }) {
            manager.setPrimaryClip(ClipData.newPlainText(label, items.joinToString("\n") { it.content }))
            return true
        }
        val helper = ImageShareHelper(context)
        val clipItems = items.map { if (it.isImage) ClipData.Item(runBlocking { helper.contentUri(it) } ?: return false) else ClipData.Item(it.content) }
        val mimeTypes = items.map { if (it.isImage) it.imageMimeType.ifEmpty { "image/*" } else ClipDescription.MIMETYPE_TEXT_PLAIN }
        val data = ClipData(label, mimeTypes.distinct().toTypedArray(), clipItems.first())
        clipItems.drop(1).forEach(data::addItem)
        manager.setPrimaryClip(data)
        return true
    }
}

/** ClipTaskContinuation case 0: the agent screen's plan state, read for whether the input is cleared. */
class AgentPlanState(@JvmField val clearInput: Boolean)

/** ClipTaskContinuation case 11's result: an image stored under its hash, with its thumbnail. */
class StoredImage(
    val hash: String, val mediaFile: File, val thumbnailFile: File, val width: Int, val height: Int, val size: Long,
    val thumbnailWidth: Int, val thumbnailHeight: Int, val thumbnailSize: Long,
)

/** 6: a byte as two lower-case hex digits (the image hash's file name). */
class FormatterLambda(val kind: Byte) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}

/**
 * 10: ClipboardTaskCoroutine case 1's wait before the widget shows the floating window: until
 * billing has answered once (SubscriptionManager), so the Pro check reads its answer.
 */
class WaitTask(val arity: Int, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = SubscriptionManager.subscriptionReady.first { it }
}
