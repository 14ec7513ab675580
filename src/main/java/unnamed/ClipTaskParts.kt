/*
 * Holds Kotlin bodies that ClipTaskContinuation, ClipSyncRoutine and ClipboardTaskCoroutine call:
 * clipboard sharing of clips, image hash digits, stored-image results and small suspend calls in
 * continuation-passing form. Those wrappers start a suspend lambda with
 * startCoroutineUninterceptedOrReturn on the caller's continuation. Each one returns either the
 * result at once or the COROUTINE_SUSPENDED marker, and the caller is resumed when the lambda
 * finishes. The unchecked casts allowed here are those continuation casts, so the continuation
 * passed in must expect the lambda's result type.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import com.ralrofen.ship.clipboard.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * ClipTaskContinuation's cases 9 and 12: puts the clips on the system clipboard, text clips as
 * plain text (several clips one per line); a list with an image (an image clip, or one named by
 * its image hash) goes as one item a clip, each
 * image as its content Uri (ImageShareHelper.contentUri, which finds the file
 * without suspending). Returns whether the clipboard was set.
 */
object ClipSharing {
    @JvmStatic
    fun share(context: Context, items: List<Clip>): Boolean {
        // An empty list leaves the clipboard untouched and reports false, and a missing clipboard
        // service does the same.
        if (items.isEmpty()) return false
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        val label = context.getString(R.string.app_name)
        // A text-only list goes as one plain-text item with contents joined by newlines, so clips
        // "a" and "b" become "a\nb".
        if (items.none { it.hasImage }) {
            manager.setPrimaryClip(ClipData.newPlainText(label, items.joinToString("\n") { it.content }))
            return true
        }
        val helper = ImageShareHelper(context)
        // runBlocking waits for each Uri on the calling thread. A null Uri for any image clip
        // exits share with false before the clipboard is touched, because the return leaves the
        // whole function.
        val clipItems = items.map { if (it.hasImage) ClipData.Item(runBlocking { helper.contentUri(it) } ?: return false) else ClipData.Item(it.content) }
        val mimeTypes = items.map { if (it.hasImage) it.imageMimeType.ifEmpty { "image/*" } else ClipDescription.MIMETYPE_TEXT_PLAIN }
        // The first item goes to the constructor, and the list holds at least one here; the rest
        // are added in order.
        val data = ClipData(label, mimeTypes.distinct().toTypedArray(), clipItems.first())
        clipItems.drop(1).forEach(data::addItem)
        manager.setPrimaryClip(data)
        return true
    }

    /** An image clip, or one given by its image hash alone (the widget's image row, case 12). */
    private val Clip.hasImage: Boolean get() = isImage || imageHash.isNotEmpty()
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
    /**
     * Each byte gives exactly two digits, keeping a leading zero, so 0x0A gives 0a. A negative
     * byte such as -1 gives ff, because %x formats a Byte as its unsigned 8-bit value.
     */
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}

/**
 * 10: ClipboardTaskCoroutine case 1's wait before the widget shows the floating window: until
 * billing has answered once (SubscriptionManager), so the Pro check reads its answer.
 */
class WaitTask(val arity: Int, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    /**
     * first suspends until the flow emits true, skips any false values, and returns on the first
     * true.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = SubscriptionManager.subscriptionReady.first { it }
}

/** ClipSyncRoutine case 2's loader: the image file of a clip (ClipImageTask.run), in its compiled suspend form. */
class ClipFileLoader(val context: Context) {
    fun load(clip: Clip, continuation: Continuation<*>): Any? =
        (suspend { ClipImageTask().run(clip) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<File?>)
}

/**
 * ClipSyncRoutine case 2's last step, on the main thread: the copy toast when the widget's image
 * clip was copied, else image_copy_unavailable.
 */
class CopyResultTask(val context: Context, val copied: Boolean, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Returns Unit directly, so the call completes without suspending and the continuation is
        // never used.
        ToastUtils.showShortResId(context, if (copied) R.string.item_copy_toast else R.string.image_copy_unavailable)
        return Unit
    }
}

/** ClipSyncRoutine case 5's input: clipboard text, or an image Uri (skip: not to be read). */
sealed interface ClipInput
class TextClipInput(@JvmField val text: String) : ClipInput
class UriClipInput(@JvmField val uri: Uri, @JvmField val skip: Boolean) : ClipInput

/** ClipSyncRoutine case 5's insert of the DAO (ClipRepository.insertClips), in its compiled suspend form. */
object ClipDao {
    fun insert(dao: ClipRepository, clips: Array<Clip>, continuation: Continuation<*>): Any? =
        (suspend { dao.insertClips(*clips) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Int>)
}

/** ClipSyncRoutine case 5's image read: the Uri's image stored under its hash (ClipTaskContinuation case 11) as an image clip. */
class UriClipReader(val context: Context) {
    fun read(uri: Uri, continuation: Continuation<*>): Any? = (suspend {
        // The image is stored on the IO dispatcher, and the cast throws if case 11 returns
        // anything other than a StoredImage.
        val image = withContext(Dispatchers.IO, ClipTaskContinuation(ImageCompressor(context), uri, null, 11) as suspend CoroutineScope.() -> Any?) as StoredImage
        Clip().apply {
            contentType = "image"; imageHash = image.hash; imagePath = image.mediaFile.path; thumbnailPath = image.thumbnailFile.path
            // The MIME type is fixed to image/webp whatever the Uri's own type was.
            imageMimeType = "image/webp"; imageWidth = image.width; imageHeight = image.height; imageByteSize = image.size
            thumbnailWidth = image.thumbnailWidth; thumbnailHeight = image.thumbnailHeight; thumbnailByteSize = image.thumbnailSize
            refreshContentHash()
        }
    }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Clip>)
}

/** ClipSyncRoutine's last case: the edited clip inserted (kind 0) or updated (kind 2) through the clip DAO. */
class EntryRepositoryTask(val repository: ClipRepository, val entry: Clip, completion: Continuation<*>?, val kind: Byte) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (suspend { if (kind.toInt() == 0) repository.insert(entry) else repository.updateAndNotify(entry) }).startCoroutineUninterceptedOrReturn(continuation)
}
