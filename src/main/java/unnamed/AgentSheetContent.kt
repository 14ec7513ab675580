/*
 * Wraps the agent sheet's composable as a plain (Composer, Int) function object, and draws the
 * sheet from the fragment's AgentViewModel and its collected UI state. Typing and the quick goals
 * go through the model's updateGoal. Send goes through submitGoal, with the clip id taken from the
 * fragment's arguments.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.flow.StateFlow

/*
 * The agent sheet's Compose content. The tree holds no body for it, only what it hands on to (the
 * view model's updateGoal and submitGoal, the quick goal callback, the state it shows), so this is
 * its plainest form: the goal field, the quick goals, send, and the state (planning, the error, the
 * block the plan gate gives). A plan to review and a result are not shown: the gate lets no plan
 * through.
 */
class AgentSheetContent(
    val fragment: AgentSheetFragment,
    val kind: Byte
) : (Composer, Int) -> Unit {
    /**
     * The composable is held as a value so that invoke can pass it the composer and the change
     * flags directly.
     */
    private val body: @Composable () -> Unit = { AgentSheet(fragment) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun AgentSheet(fragment: AgentSheetFragment) {
    // The fragment's view model holder is read and cast; a model of any other type throws
    // ClassCastException here.
    val model = fragment.viewModel.value as AgentViewModel
    // collectAsState subscribes while the sheet is composed and recomposes it on each new state;
    // the cast assumes the flow carries ToggleSelectionState.
    @Suppress("UNCHECKED_CAST")
    val state = (model.uiState as StateFlow<ToggleSelectionState>).collectAsState().value
    val primary = colorResource(R.color.app_primary)
    val text = TextStyle(color = colorResource(R.color.app_on_surface), fontSize = 16.sp)
    val button = TextStyle(color = colorResource(R.color.app_on_primary), fontSize = 16.sp)
    Column(
        Modifier.fillMaxWidth().background(colorResource(R.color.app_surface)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        BasicText(stringResource(R.string.agent_title), style = text.copy(fontSize = 20.sp))
        // The field always shows state.goal and reports each edit to updateGoal. The hint is drawn
        // only while that goal is empty, and field() is still called so the editable text is laid
        // out.
        val hint = stringResource(R.string.agent_goal_hint)
        BasicTextField(
            state.goal, model::updateGoal, Modifier.fillMaxWidth().border(1.dp, primary).padding(12.dp),
            textStyle = text,
            decorationBox = { field ->
                if (state.goal.isEmpty()) BasicText(hint, style = text.copy(color = colorResource(R.color.tertiary_text)))
                field()
            }
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping a quick goal replaces the typed goal with that resource's text; it does not
            // send it.
            for (prompt in listOf(R.string.agent_quick_goal_links, R.string.agent_quick_goal_duplicates)) {
                val goal = stringResource(prompt)
                BasicText(goal, Modifier.border(1.dp, primary).clickable { model.updateGoal(goal) }.padding(8.dp),
                    style = text.copy(color = primary, fontSize = 14.sp))
            }
        }
        BasicText(stringResource(R.string.agent_send), Modifier.background(primary).clickable {
            // A missing argument, or an id of 0 or less, is sent as null, meaning the whole
            // clipboard; for example, context_clip_id 42 sends 42.
            val clipId = fragment.arguments?.getLong("context_clip_id") ?: 0L
            model.submitGoal(if (clipId > 0L) clipId else null)
        }.padding(horizontal = 24.dp, vertical = 10.dp), style = button)
        // The planning line shows both while a plan is being built and while access is being
        // checked.
        if (state.planning || state.accessChecking) BasicText(stringResource(R.string.agent_planning), style = text)
        state.error?.let { BasicText(it, style = text.copy(color = colorResource(R.color.error_text))) }
        // The when over BlockReason is used as a value and must be exhaustive, so adding a reason
        // needs a message here or the code stops compiling.
        state.blockedReason?.let {
            val message = when (it.reason) {
                BlockReason.FeatureDisabled -> R.string.agent_blocked_feature_disabled
                BlockReason.AlreadyRunning -> R.string.agent_blocked_already_running
                BlockReason.FreeTrialExhausted -> R.string.agent_blocked_trial_exhausted
            }
            BasicText(stringResource(message), style = text.copy(color = colorResource(R.color.error_text)))
        }
    }
}
