/*
 * Creates an image clip from a URI on the IO dispatcher and reports the outcome through the owning
 * fragment. Any failure other than cancellation is kept in a Result. UI work happens only while
 * the fragment's view exists and its view lifecycle is at least CREATED. It then re-enables the
 * add-image button, updates the loading state, and opens the clip screen, warns that the image
 * already exists, or reports a failure.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class ImageClipCoroutine(
    val fragment: ClipFlowFragment,
    val loadingState: LoadingState,
    val context: Context,
    val uri: Uri,
    val sourceName: String,
    val sourceType: Int,
) {

    suspend fun run() {
        val result: Result<ImageClipResult> = try {
            @Suppress("UNCHECKED_CAST")
            val action = CreateClipAction(context, uri, sourceName, sourceType, fragment, null)
                as suspend CoroutineScope.() -> ImageClipResult
            val created = withContext(Dispatchers.IO, action)
            Result.success(created)
        } catch (t: Throwable) {
            // Rethrowing cancellation lets it keep propagating instead of being shown as a
            // creation error.
            if (t is CancellationException) throw t
            Result.failure(t)
        }

        // Only touch the UI while the fragment's view is still alive.
        fragment.view ?: return
        val lifecycle0 = fragment.viewLifecycleOwnerLiveData.value?.lifecycle ?: return
        if (!lifecycle0.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        val binding = fragment.binding
        binding.addImageButton.isEnabled = true
        loadingState.setState(3)

        result.onSuccess { creation ->
            if (!creation.created) {
                ToastUtils.showShortResId(fragment.requireContext(), R.string.image_clip_exists)
            } else {
                Analytics.logCreateClip(ClipSource.Manually)
                // The stored clip wins; the image clip is used only with a positive id. For
                // example, no stored clip and an image clip with id 0 lead to the failure branch.
                val clip = creation.storedClip ?: creation.imageClip.takeIf { it.getId() > 0L }
                if (clip == null) {
                    Logger2.logFailure("ImageCreate")
                    ClipErrorReporter.reportMissingClip()
                    ToastUtils.showShortResId(fragment.requireContext(), R.string.image_clip_create_failed)
                } else {
                    val intent = Intent(fragment.requireContext(), ClipActivity::class.java).apply {
                        putExtra("clip", clip)
                    }
                    fragment.startActivity(intent)
                }
            }
        }
        // A thrown error gets the same toast as a missing clip but a different error report.
        if (result.exceptionOrNull() != null) {
            Logger2.logFailure("ImageCreate")
            ClipErrorReporter.reportCreateError()
            ToastUtils.showShortResId(fragment.requireContext(), R.string.image_clip_create_failed)
        }
    }
}
