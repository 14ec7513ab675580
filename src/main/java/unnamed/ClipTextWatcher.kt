/*
 * Reacts to edits on the clip screen's two text fields, choosing the field by kind: the clip text
 * or the AI prompt. Only afterTextChanged does work, reading and writing ClipActivity's
 * pendingSave flag, word-count view and UI state.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity

/**
 * kind 0 watches the clip text: it marks the screen as having something to save and refreshes the
 * shown count. kind 1 watches the AI prompt: while it waits for input, the send icon follows
 * whether the prompt is empty.
 */
class ClipTextWatcher(private val activity: ClipActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 0) {
            // Any edit, even one that restores the old text, marks the clip as needing a save.
            activity.pendingSave = true
            // The count is written only while the counter is visible, and a null text counts as 0.
            if (activity.binding.wordCount.visibility == android.view.View.VISIBLE) {
                activity.binding.wordCount.text = activity.getString(R.string.word_count, s?.length ?: 0)
            }
            return
        }
        val state = activity.uiState
        if (state is AiStates.Input) {
            val empty = s.isNullOrBlank()
            // The state is replaced only when emptiness flips, so typing more into a non-empty
            // prompt does not reapply it; a prompt of only whitespace counts as empty.
            if (empty != state.inputEmpty) activity.applyUiState(state.copy(inputEmpty = empty))
        }
    }
}
