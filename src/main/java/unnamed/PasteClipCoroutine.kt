package unnamed

import android.net.Uri
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The steps of ClipWorkerCoroutine.resolveClip, a paste from a Uri on a main screen of another
// version: nothing in this one calls it (the empty state's paste is PasteClipBlock).

/** Reads the text behind [uri] as a clip (for [position] of the list); null when it can't be read. */
class PasteFromUriCoroutine(
    val position: Int,
    val activity: MainActivity,
    val uri: Uri,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Clip? {
    override suspend fun invoke(scope: CoroutineScope): Clip? {
        val text = runCatching {
            activity.contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText() }
        }.getOrNull()
        if (text.isNullOrEmpty()) return null
        return Clip().apply { content = text }
    }
}

/** 0: saves the pasted clip; returns its new id, or null when it was not written. */
class PasteClipCoroutine(
    val activity: MainActivity,
    val clip: Clip,
    val completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Int? {
    override suspend fun invoke(scope: CoroutineScope): Int? {
        val id = AppDatabase.getInstance(activity).clipDao().insert(clip)
        return if (id == -1L) null else id.toInt()
    }
}
