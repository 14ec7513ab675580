/*
 * Handles the picker's list of Uris on the fragment's lifecycle scope. Each Uri in turn becomes a
 * clip by running CreateClipAction on the IO dispatcher, and the outcome picks one of three paths:
 * a failure logs and toasts, a new insert logs the analytics event, and an image already stored
 * toasts. The fragment's context is read once, before the coroutine starts.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 13: images picked for "create image clip": each becomes an image clip (CreateClipAction), which
 * the list then shows. An image already stored, or one that can't be read, is toasted.
 */
class ResultCallbackLambda(val fragment: ClipFlowFragment, val kind: Byte) : ActivityResultCallback<MutableList<Uri>> {
    override fun onActivityResult(uris: MutableList<Uri>) {
        // A cancelled picker gives an empty list, so no coroutine is launched.
        if (uris.isEmpty()) return
        val context = fragment.requireContext().applicationContext
        // Tied to the fragment's lifecycle, so destroying the fragment cancels any Uris not yet
        // handled.
        fragment.lifecycleScope.launch {
            for (uri in uris) {
                // A Uri that throws is caught here, so the later Uris are still processed. For
                // example, with three Uris where the second fails: the first logs an event, the
                // second toasts the failure and the third still runs.
                val result = runCatching {
                    withContext(Dispatchers.IO, CreateClipAction(context, uri, "picker", 0, fragment, null))
                }
                val creation = result.getOrNull()
                when {
                    // A null result means the call threw or returned nothing; the logged text is
                    // the exception, or null when there was none.
                    creation == null -> {
                        Logging.logger.tag("ImageCreate")
                        Logging.logger.warn(result.exceptionOrNull()?.toString())
                        ToastUtils.showShortResId(context, R.string.image_clip_create_failed)
                    }
                    creation.inserted -> AnalyticsLogger.logCreateClip(ClipSource.Manually)
                    else -> ToastUtils.showShortResId(context, R.string.image_clip_exists)
                }
            }
        }
    }
}
