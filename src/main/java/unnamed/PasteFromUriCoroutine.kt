package unnamed

import android.net.Uri
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

/**
 * Reads a clip from the given URI and moves it to [position]; returns null if reading fails.
 */
suspend fun MainActivity.pasteFromUri(uri: Uri, position: Int): Clip? {
    // runCatching catches every Throwable, including CancellationException.
    val result = runCatching {
        ThumbnailProvider(applicationContext).queryThumbnail(uri)
    }
    if (result.exceptionOrNull() != null) {
        // Runs only on failure; the function still returns null.
        qb7.a.C()
    }
    // copy leaves the read clip unchanged and only overrides its position.
    return result.getOrNull()?.copy(position = position)
}

/**
 * Collects the flow at [index] into [channel]. The last flow to finish closes the channel.
 */
suspend fun collectIndexedFlow(
    flows: Array<out Flow<*>>,
    index: Int,
    remaining: AtomicInteger,
    channel: hf0
) {
    try {
        flows[index].collect(IndexedValueCollector(channel, index))
    } finally {
        // notify in any case
        if (remaining.decrementAndGet() == 0) {
            // remaining must start at the number of flows; decrementAndGet reaches zero exactly
            // once, so only one call signals the channel.
            channel.i(null)
        }
    }
}

/**
 * Runs the paste started from the empty state and reports its result.
 */
suspend fun MainActivity.pasteFromEmptyState(source: ClipboardSource, position: Int, uri: Uri) {
    val result = ClipboardPaster.paste(
        source,
        position,
        PositionedPasteTask(this, position, null),
        ActivityPasteTask(this, null),
        ActivityUriTask(uri, this, null, 3),
        ActivityAction(this, 11),
        ActivityAction(this, 12),
        ActivityAction(this, 13),
        ActivityTask(this, null, 0)
    )
    // Only a saved paste is tracked as feature use, but every result is logged below.
    if (result == PasteResult.SAVED) {
        Analytics.trackFeature(Feature.ClipboardPaste)
    }
    Analytics.logEvent("empty_state_paste_clicked", "result" to result.label)
}
