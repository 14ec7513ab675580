/*
 * Drives the agent bottom sheet end to end on a started main screen. It shows the sheet with a
 * "source" argument and checks the dialog's state and its view event. It then sends a blank goal
 * and then a typed one through the Compose content. After each step it reads the sheet's own view
 * model to see where the send stopped, and the analytics logger's recorded event lists to see what
 * was logged. The steps must run in this order, because the dismiss event reports the blocked
 * stage that only the second send reaches.
 */
package com.ralrofen.ship.clipboard.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralrofen.ship.clipboard.MainLooper.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.ComposeNodes;
import com.ralrofen.ship.clipboard.MainScreen;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AgentSheetFragment;
import unnamed.AgentViewModel;
import unnamed.AnalyticsLogger;
import unnamed.BlockReason;
import unnamed.ToggleSelectionState;

/** The agent sheet opened on the main screen: a goal is required, and with the code's gate planning is blocked. */
@RunWith(AppTestRunner.class)
public class AgentSheetTest {
    /**
     * Robolectric's application is used both to start the screen and to resolve the strings that
     * the content is searched for.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sheetOpensAndPlanningIsBlocked() {
        MainActivity main = MainScreen.startReturning(app);
        AgentSheetFragment sheet = new AgentSheetFragment();
        Bundle args = new Bundle();
        args.putString("source", "test_menu");
        sheet.setArguments(args);
        sheet.show(main.getSupportFragmentManager(), "agent");
        // Showing a dialog fragment commits its transaction later. Idling the main looper runs it,
        // so isAdded and the dialog checks below see the sheet attached and showing.
        ShadowLooper.idleMainLooper();

        assertTrue(sheet.isAdded());
        Dialog dialog = sheet.getDialog();
        assertTrue(dialog instanceof BottomSheetDialog);
        assertTrue(dialog.isShowing());
        // Expanded with skip-collapsed set means the sheet opens at full height, and a drag down
        // leaves it rather than stopping at a collapsed height.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetDialog) dialog).getBehavior().getState());
        assertTrue(((BottomSheetDialog) dialog).getBehavior().getSkipCollapsed());
        assertNotNull(sheet.getView());
        // eventNames and eventParams are read at the same index, so they must stay parallel, one
        // entry per logged event. lastIndexOf picks the most recent "agent_sheet_view" even if
        // earlier events are still in the lists.
        int last = AnalyticsLogger.firebaseAnalytics.eventNames.lastIndexOf("agent_sheet_view");
        assertTrue(last >= 0);
        assertEquals("clipboard", AnalyticsLogger.firebaseAnalytics.eventParams.get(last).getString("mode"));

        // The model comes from the sheet's own viewModel, so it is the instance the sheet acts on.
        // The "source" argument set above reaches it as sourceTag.
        AgentViewModel model = (AgentViewModel) sheet.viewModel.getValue();
        assertEquals("test_menu", model.sourceTag);

        // The content shows the goal field and the quick goals; a send with a blank goal only sets the required-goal error.
        View content = sheet.getView();
        // The Compose content may not be composed yet when the view exists, so the title is
        // awaited before the other texts are read.
        waitFor("the sheet's content", () -> ComposeNodes.texts(content).contains(app.getString(R.string.agent_title)));
        List<String> shown = ComposeNodes.texts(content);
        assertTrue(shown.contains(app.getString(R.string.agent_goal_hint)));
        assertTrue(shown.contains(app.getString(R.string.agent_quick_goal_links)));
        ComposeNodes.click(content, app.getString(R.string.agent_send));
        waitFor("the required-goal error", () -> ComposeNodes.texts(content).contains(app.getString(R.string.agent_goal_required)));
        ToggleSelectionState state = (ToggleSelectionState) model.uiState.getValue();
        // A null blockedReason after the blank send shows that the required-goal check stopped the
        // send before the plan gate was reached.
        assertNull(state.blockedReason);

        // A goal typed and sent meets the plan gate, which (as the code has it) blocks: feature disabled, shown on the sheet.
        ComposeNodes.type(content, "Put my links in one folder");
        ComposeNodes.click(content, app.getString(R.string.agent_send));
        waitFor("the block message", () -> ComposeNodes.texts(content).contains(app.getString(R.string.agent_blocked_feature_disabled)));
        state = (ToggleSelectionState) model.uiState.getValue();
        assertEquals("Put my links in one folder", state.goal);
        assertNotNull(state.blockedReason);
        assertEquals(BlockReason.FeatureDisabled, state.blockedReason.reason);
        // Because it was stopped at the gate, the model neither enters planning nor holds a plan
        // to review.
        assertFalse(state.planning);
        assertNull(state.reviewPlan);
        last = AnalyticsLogger.firebaseAnalytics.eventNames.lastIndexOf("agent_plan_blocked");
        assertTrue(last >= 0);
        Bundle params = AnalyticsLogger.firebaseAnalytics.eventParams.get(last);
        // The reason parameter is the enum name in lower case, so FeatureDisabled becomes
        // "featuredisabled". request_type comes out as "initial" for this send.
        assertEquals("featuredisabled", params.getString("reason"));
        assertEquals("initial", params.getString("request_type"));

        // Dismissing logs the stage the sheet was in.
        sheet.dismiss();
        // Idling lets the work that dismiss() posts run, so the dismiss event is logged before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        last = AnalyticsLogger.firebaseAnalytics.eventNames.lastIndexOf("agent_dismiss");
        assertTrue(last >= 0);
        // stage "blocked" is the state left by the second send. reason "system" is what this
        // dismiss() call from code records.
        assertEquals("blocked", AnalyticsLogger.firebaseAnalytics.eventParams.get(last).getString("stage"));
        assertEquals("system", AnalyticsLogger.firebaseAnalytics.eventParams.get(last).getString("reason"));
    }
}
