/*
 * Runs one UI step for the clip screen, chosen by an integer case index, either as a suspend block
 * launched in a coroutine scope or through the static run helper. Each branch reads the activity's
 * current clip and then does one of these: focuses the text and shows the keyboard, writes the
 * clip to the repository, repeats a task while the lifecycle is at least CREATED, saves edited
 * text, opens an image preview, or refreshes the favourite icon.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import com.ralrofen.ship.clipboard.ui.activity.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs one activity step chosen by caseIndex; every branch except 3 reads activity.binding or
 * activity.getClipViewModel() without a null check.
 */
class ClipActivityRunner(private val activity: ClipActivity, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    /** The form the click handlers launch as a coroutine block. */
    constructor(activity: ClipActivity, continuation: Any?, caseIndex: Byte) : this(activity, caseIndex.toInt())

    /**
     * The scope argument is ignored, so launching this object simply runs execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    companion object {
        @JvmStatic
        suspend fun run(activity: ClipActivity, caseIndex: Int) = ClipActivityRunner(activity, caseIndex).execute()
    }

    suspend fun execute() {
        when (caseIndex) {
            0 -> {
                // The clip is read only after the 200 ms wait, so the check sees the clip as it is
                // at that point.
                delay(200L)

                val clip = activity.clip
                // A null clip or an image clip skips both focusing and the keyboard.
                if (clip != null && !clip.isImage()) {
                    val binding = activity.binding
                    binding.content.requestFocus()
                    // Selecting at length() puts the cursor after the last character; for example,
                    // 12 characters give selection index 12.
                    binding.content.setSelection(binding.content.length())

                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Before API 31 (S) the keyboard is toggled with SHOW_FORCED; from S on it is
                    // requested for the content view with showSoftInput.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
                    else imm.showSoftInput(binding.content, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            1 -> {
                val viewModel = activity.getClipViewModel().repository
                // A null clip throws the same exception Kotlin raises for an unset lateinit
                // property.
                val clip = activity.clip
                    ?: throw UninitializedPropertyAccessException("lateinit property clip has not been initialized")
                // The second argument is notifyListeners, so this write does not notify listeners.
                viewModel.updateClips(
                    arrayOf(clip),
                    false
                )
            }

            2 -> {
                // repeatOnLifecycle reruns the task each time CREATED is reached and suspends
                // until the lifecycle is destroyed.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, ClipActivityTask(activity, null, 20))
            }

            3 -> {
                // A null clip ends this step silently, unlike case 1 and the fallback branch,
                // which throw.
                val clip = activity.clip ?: return

                // Only states 4 and 3 carry unsaved text
                if (clip.state == 4 || clip.state == 3) {
                    activity.saveEditedText()
                }
            }

            4 -> {
                // The preview is re-enabled and refreshed before the null check, so a failed load
                // also leaves it usable.
                activity.binding.imagePreview.isEnabled = false
                val imageFile = activity.loadImageFile()
                activity.binding.imagePreview.isEnabled = true
                activity.updateImagePreview()
                if (imageFile == null) {
                    ToastUtils.showShortResId(activity, R.string.image_preview_unavailable)
                    return
                }

                // The activity is marked not visible only when a file exists, just before
                // PreviewActivity starts with the file's absolute path.
                activity.isVisible = false
                val previewIntent = Intent(activity, PreviewActivity::class.java).apply {
                    putExtra("image_path", imageFile.absolutePath)
                }
                activity.startActivity(previewIntent)
            }

            else -> {
                // Any index other than 0 to 4, including negative values, lands here.
                delay(100)

                val favouriteButton = activity.binding.bottomToolbar.actionCollectBottom
                val clip = activity.clip
                    ?: throw UninitializedPropertyAccessException("lateinit property clip has not been initialized")
                favouriteButton.setImageResource(
                    if (clip.favourite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                )
            }
        }
    }
}
