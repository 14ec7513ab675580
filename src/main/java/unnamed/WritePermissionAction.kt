/*
 * Saves the clip's image into the shared Pictures collection through MediaStore, then shows a
 * toast either way. invoke() launches on the activity's lifecycle scope, loads the file, copies it
 * on the IO dispatcher and shows the result back on the main thread. Any exception thrown while
 * saving counts as a failure instead of crashing.
 */
package unnamed

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * kind 1, the download action once storage may be written: copies the screen's image into the
 * shared Pictures collection and says whether that worked.
 */
class WritePermissionAction(private val activity: ClipActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            val file = activity.loadImageFile()
            // A null file skips the save and shows the failure toast; the && keeps withContext
            // from running at all.
            val saved = file != null && withContext(Dispatchers.IO) { runCatching { save(file) }.getOrDefault(false) }
            ToastUtils.showShortResId(activity, if (saved) R.string.image_saved else R.string.image_save_failed)
        }
    }

    private fun save(file: File): Boolean {
        // An empty MIME type falls back to image/png.
        val mime = activity.clip.imageMimeType.ifEmpty { "image/png" }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            // RELATIVE_PATH is only available from API 29, so older versions insert without it.
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = activity.contentResolver
        // A null insert means no row was made, so nothing is copied.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // Both streams close whether the copy succeeds or throws; a null output stream gives
        // false.
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: return false
        return true
    }
}
