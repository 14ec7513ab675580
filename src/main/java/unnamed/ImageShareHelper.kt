/*
 * Finds image clips' files through ClipImageTask and turns them into FileProvider content Uris for
 * sharing; an empty list counts as ready.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider

/**
 * Gets image clips ready to leave the app: an image goes out as a content Uri of its file, handed
 * out by the app's FileProvider (authority <package>.fileprovider, files/ in file_paths.xml).
 */
class ImageShareHelper(val context: Context) {
    /** Ready when every image clip in the list has its image file. Text clips need nothing. */
    suspend fun prepare(items: List<Clip>): Boolean = items.all { !it.isImage || ClipImageTask().run(it) != null }

    /** The content Uri of an image clip's file; null when the file is missing. */
    suspend fun contentUri(clip: Clip): Uri? {
        val file = ClipImageTask().run(clip) ?: return null
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider declares.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
