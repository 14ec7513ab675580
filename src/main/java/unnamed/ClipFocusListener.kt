/*
 * One listener class serves several uses, chosen by kind; only kind 1 acts, and only when focus is
 * gained.
 */
package unnamed

import android.view.View
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity

/** kind 1: when the clip text takes focus while the AI zone is idle, the bottom toolbar is shown again. */
class ClipFocusListener(private val activity: ClipActivity, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Both conditions must hold, so focus that arrives while an AI job runs leaves the zone as
        // it is.
        if (kind == 1 && hasFocus && activity.activeJob == null && activity.uiState == AiStates.Idle) {
            activity.resetAiZone()
        }
    }
}
