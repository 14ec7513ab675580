/*
 * Holds independent suspend routines for clips and HTTP calls, and the class keeps no state of its
 * own. One merges several clips into a new clip and deletes the originals. One moves clips to a
 * folder inside a database transaction, and one turns a non-success HTTP status into a typed Ktor
 * response exception. The last resolves a URI into a clip, pastes it, and returns the paste step's
 * integer result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Ktor keeps ExpectSuccessAttributeKey internal

package unnamed

import android.net.Uri
import androidx.room.withTransaction
import com.ralrofen.ship.clipboard.ui.activity.MainActivity
import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ExpectSuccessAttributeKey
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipWorkerCoroutine {

    suspend fun mergeItems(items: Map<out Any?, Clip>, listFragment: ClipListFragment) {
        @Suppress("UNCHECKED_CAST")
        val sorted = items.values.sortedWith(ClipOrder(12) as Comparator<Clip>)
        // Blank titles are dropped so they add no extra spaces, for example titles "A", "" and "B"
        // give "A B". Contents are not filtered, so an empty content still adds a line.
        val mergedTitle = sorted.map { it.getTitle() }.filter { it.isNotEmpty() }
            .joinToString(" ")
        val mergedContent = sorted.joinToString("\n") { it.getContent() }
        // Each clip's tags are split on commas, empty pieces are removed and duplicates keep their
        // first occurrence, so "x,y" and "y,z" give "x,y,z".
        val mergedTags = sorted.flatMap { it.getTags().split(",") }
            .filter { it.isNotEmpty() }
            .distinct()
            .joinToString(",")
        val folderIds = sorted.map { it.getFolderId() }.distinct()
        // A folder is kept only when every clip shares it; mixed folders or an empty map give -1.
        val targetFolderId = if (folderIds.size == 1) folderIds[0] else -1

        val merged = Clip().apply { content = mergedContent; title = mergedTitle; tags = mergedTags; folderId = targetFolderId }
        val mergeRepository = listFragment.settings.clipRepository
        // The merged clip is inserted before the originals are deleted, so between the two calls
        // the content exists in at least one form.
        mergeRepository.insert(merged)

        val txRepo = listFragment.settings.clipRepository
        // Deletes every value of the map; the keys play no part.
        txRepo.deleteAndNotify(*items.values.toTypedArray())
        AnalyticsLogger.logEvent("merge_multiple_items")
    }

    suspend fun moveToFolder(clips: List<Clip>, repository: MessageRepository, folderId: Int) {
        val updater = repository.clipRepository
        @Suppress("UNCHECKED_CAST")
        updater.workDatabase.withTransaction(
            MoveToFolderTransaction(updater, clips, folderId, null) as suspend () -> Unit
        )
        // Hashes are recomputed after the transaction commits and before updateAndNotify, so the
        // update carries the new hashes.
        clips.forEach { it.refreshContentHash() }
        updater.updateAndNotify(*((clips).toTypedArray()))
    }

    suspend fun validateResponse(response: HttpResponse) {
        if (!response.call.attributes[ExpectSuccessAttributeKey]) {
            zs1.b.f("Skipping default response validation for ${response.call.request.url}")
            return
        }
        val statusCode = response.status.value
        val originCall = response.call
        // Any status below 300, including 1xx and 2xx, passes.
        if (statusCode < 300) return
        if (originCall.attributes.contains(zs1.a)) return
        // save() keeps the body in memory, so it can be read here to build the exception.
        val exceptionCall = originCall.save()
        // Marks the saved call so that it is not validated a second time.
        exceptionCall.attributes.put(zs1.a, Unit)
        val exceptionResponse = exceptionCall.response
        val body = try {
            // An undecodable body is replaced by a placeholder, so the exception is still built
            // and thrown.
            exceptionResponse.bodyAsText(Charsets.UTF_8)
        } catch (e: MalformedInputException) {
            "<body failed decoding>"
        }
        // For example 302 gives RedirectResponseException, 404 ClientRequestException, 503
        // ServerResponseException, and a status of 600 or more falls to the plain
        // ResponseException.
        val error = when (statusCode) {
            in 300..399 -> RedirectResponseException(exceptionResponse, body)
            in 400..499 -> ClientRequestException(exceptionResponse, body)
            in 500..599 -> ServerResponseException(exceptionResponse, body)
            else -> ResponseException(exceptionResponse, body)
        }
        zs1.b.f("Default response validation for ${response.call.request.url} failed with $error")
        throw error
    }

    suspend fun resolveClip(uri: Uri?, activity: MainActivity, state: Int): Int? {
        if (uri == null) return null
        @Suppress("UNCHECKED_CAST")
        val clip = withContext(
            Dispatchers.IO,
            PasteFromUriCoroutine(state, activity, uri, null) as suspend CoroutineScope.() -> Clip?
        ) ?: return null
        @Suppress("UNCHECKED_CAST")
        return withContext(
            Dispatchers.IO,
            PasteClipCoroutine(activity, clip, null, 0) as suspend CoroutineScope.() -> Int?
        )
    }
}
