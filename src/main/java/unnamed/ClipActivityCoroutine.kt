/*
 * Runs one of nine suspend actions on a ClipActivity, picked by caseIndex, reading and writing the
 * activity's binding views, clip, repository and summary state directly. Editing, saving, trashing
 * and icon refresh act once and return. Both summary actions read the edit text, build a
 * SummaryRequest on the IO dispatcher and hand each emitted value to ClipResultCoroutine. The
 * AI-state action suspends for as long as the activity's lifecycle lasts.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ClipActivityCoroutine(
    private val caseIndex: Int,
    private val activity: ClipActivity,
    private val extra: Int = 0,
) {
    /**
     * Any index outside 0..7, negatives included, falls through to the favourite-icon refresh.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> case0()
            1 -> case1()
            2 -> case2()
            3 -> case3()
            4 -> case4()
            5 -> case5()
            6 -> case6()
            7 -> case7()
            else -> caseDefault()
        }
    }

    // case startEdit
    private suspend fun case0() {
        delay(200L)

        activity.binding.contentEdit.requestFocus()
        // Puts the cursor after the last character, so text of length 12 gets selection 12.
        activity.binding.contentEdit.setSelection(activity.binding.contentEdit.length())

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // From API 31 the keyboard is shown for the edit field; older versions toggle it, which
        // hides it if it is already showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            imm.showSoftInput(activity.binding.contentEdit, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    // case saveClip
    private suspend fun case1() {
        activity.repository.upsertClips(activity.clip)
    }

    // case generateSummary
    private suspend fun case2() {
        activity.binding.summaryButton.animate().alpha(0f).start()
        activity.binding.summaryText.visibility = View.VISIBLE
        activity.binding.loadingView.visibility = View.VISIBLE
        // The text is read here, on the calling context, before the switch to the IO dispatcher.
        val content = activity.binding.contentEdit.text.toString()
        val summaryRequest = withContext(Dispatchers.IO) {
            SummaryRequest(
                content = content,
                summaryType = SummaryType.Summary,
                title = "",
            )
        }

        // collectLatest cancels the ClipResultCoroutine still handling an earlier emission when a
        // newer one arrives.
        summaryRequest.collectLatest { ClipResultCoroutine(activity).run(it) }
    }

    // case collectAiState
    private suspend fun case3() {
        // The block restarts each time the lifecycle reaches CREATED and is cancelled when it
        // falls below, so this call returns only once the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.collectAiState()
        }
    }

    // case notifyRemainingTrialCount
    private suspend fun case4() {
        // Shows one less than extra: extra 3 shows 2, and the default 0 shows -1.
        ToastUtil.show(
            activity,
            activity.getString(R.string.ai_remaining_trial_count, (extra - 1)),
        )
    }

    // case generateFullSummary
    private suspend fun case5() {
        // Clearing the builder and the text drops output left by an earlier run before the new one
        // starts.
        activity.summaryStarted = true
        activity.summaryBuilder.clear()

        activity.binding.summaryText.setText("")
        activity.binding.summaryText.visibility = View.VISIBLE
        activity.binding.loadingView.visibility = View.VISIBLE
        activity.binding.summaryCopyButton.visibility = View.GONE
        activity.binding.summaryApplyButton.visibility = View.GONE
        activity.binding.summaryRetryButton.visibility = View.GONE

        // Starts the loading animation only when none exists or it has stopped, so a running one
        // is not restarted.
        if (activity.binding.loadingView.animator == null || activity.binding.loadingView.animator?.isRunning == false) {
            activity.binding.loadingView.startLoading(activity.loadingEffect.value)
        }
        val content = activity.binding.contentEdit.text.toString()
        val summaryRequest = withContext(Dispatchers.IO) {
            SummaryRequest(
                content = content,
                summaryType = SummaryType.Summary,
                title = "",
            )
        }

        summaryRequest.collectLatest { ClipResultCoroutine(activity, 4).run(it) }
    }

    // case saveEdits
    private suspend fun case6() {
        // Only a non-null clip in state 3 or 4 is saved; any other case returns without writing.
        val current = activity.clip ?: return

        if (current.state != 4 && current.state != 3) return

        val t = activity.binding.titleEdit.text?.toString()?.trim() ?: ""
        // The title is trimmed at both ends but the content only at its end, so whitespace-only
        // content turns empty and stops the save.
        val c = activity.binding.contentEdit.text?.toString()?.trimEnd()

        if (c.isNullOrEmpty()) return

        if (current.state == 4) {
            // stores the edited copy with state 3
            val newC = current.copy(content = c, title = t)
            newC.state = 3
            activity.repository.clipDao.insertClips(newC)
        } else if (current.state == 3) {
            // An edit that leaves both fields unchanged writes nothing.
            if (c == current.content && t == current.title) return

            // Only a content change runs editClipboard, launched on AppScope rather than in this
            // coroutine.
            if (c != current.content) {
                AppScope.launch { activity.editClipboard() }
            }

            // syncState is reset to 0 on the saved copy.
            activity.repository.upsertClips(current.copy(content = c, title = t, syncState = 0))
        }
    }

    // case moveToTrash
    private suspend fun case7() {
        activity.repository.moveToRecycleBin(activity.clip)

        EventNotifier.notifyLocalOnly(DomainEvent.DetailAction)

        // Finishing waits 200 ms after the trash write and event, and runs on the main dispatcher.
        delay(200L)

        withContext(Dispatchers.Main) {
            activity.finish()
        }
    }

    // case refreshFavouriteIcon
    private suspend fun caseDefault() {
        // After 100 ms the favourite button shows the filled icon when the clip is a favourite and
        // the outline otherwise.
        delay(100L)

        (activity.binding.toolbar.favouriteButton as AppCompatImageButton).setImageResource(
            if (activity.clip.favourite) R.drawable.ic_favorite else R.drawable.ic_favorite_border,
        )
    }
}
