package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * The image URIs a SEND or SEND_MULTIPLE intent carries (stream extra plus ClipData items, each once);
 * empty for other actions, and for a non-image type unless the ClipData says it holds images.
 * The same rule as ApiCompat.getSharedImageUris (left out of the build: see the README).
 */
fun Intent.getSharedImageUris(): List<Uri> {
    if (action != Intent.ACTION_SEND && action != Intent.ACTION_SEND_MULTIPLE) return emptyList()
    val mime = type
    if (mime == null || !mime.startsWith("image/", ignoreCase = true)) {
        val description = clipData?.description ?: return emptyList()
        if (!description.hasMimeType("image/*")) return emptyList()
    }
    val streams: List<Uri> = if (action == Intent.ACTION_SEND_MULTIPLE) {
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java) ?: emptyList()
        } else {
            @Suppress("DEPRECATION")
            getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: emptyList()
        }
    } else {
        val single: Uri? = if (Build.VERSION.SDK_INT >= 33) {
            getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableExtra(Intent.EXTRA_STREAM)
        }
        listOfNotNull(single)
    }
    val fromClipData = LinkedHashSet<Uri>()
    val data = clipData
    if (data != null) {
        for (i in 0 until data.itemCount) {
            data.getItemAt(i).uri?.let { fromClipData.add(it) }
        }
    }
    return (streams + fromClipData).toSet().toList()
}
