/*
 * Runs the organize planner end to end against a new Room database. Clips are inserted through the
 * DAO, and AgentViewModel is driven through a PlanRequestTask while the test waits on the main
 * looper until the UI state holds a plan or an error. The plan's tag actions, a duplicate scan and
 * a parsed model reply then run through ClipToolExecutor, and the rows are read back to check
 * their effect. Suspend DAO and tool calls are reached from Java by handing runBlocking's
 * continuation to them.
 */
package com.ralrofen.ship.clipboard.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.ai.GenerativeModel;
import com.google.firebase.ai.type.FunctionCallPart;
import com.google.firebase.ai.type.FunctionResponsePart;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.MainLooper;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionResult;
import unnamed.ActionType;
import unnamed.AgentPlanParser;
import unnamed.AgentPlanRequest;
import unnamed.AgentViewModel;
import unnamed.AnalyticsLogger;
import unnamed.Clip;
import unnamed.ClipRepository;
import unnamed.ClipToolExecutor;
import unnamed.Coroutines;
import unnamed.PlanRequestTask;
import unnamed.PlanResult;
import unnamed.PlannedAction;
import unnamed.Tag;
import unnamed.ToggleSelectionState;

/**
 * The organize planner: a plan request (the task the view model launches past its gate) reads the clips through the
 * tools and gets the organizer's plan; its actions, and those of a model reply the parser reads, run on the database.
 */
@RunWith(AppTestRunner.class)
public class AgentPlannerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * AppTestRunner empties the database instance before each test, so each test starts on an
     * empty database.
     */
    private final AppDatabase db = AppDatabase.getInstance(app);
    private final ClipRepository clips = db.clipDao();
    /**
     * The executor uses the test's own database, so its changes show up in read().
     */
    private final ClipToolExecutor tools = new ClipToolExecutor(db);


    @SuppressWarnings("unchecked")
    private static <T> T onIo(Function1<Continuation<? super T>, Object> call) {
        try {
            // The call runs on Dispatchers.IO while runBlocking keeps the test thread waiting
            // until it finishes.
            return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private Clip insert(String text, long time, boolean safeBox) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.setTitle("");
        clip.setTags("");
        clip.setTimestamp(time);
        clip.setSafeBox(safeBox);
        // Later checks compare this object's id with database rows, so the insert must fill in the
        // clip's id.
        onIo(c -> clips.insert(clip, c));
        return clip;
    }

    private Clip read(long id) {
        // Reads one row by id; get(0) throws IndexOutOfBoundsException when the row is gone.
        return onIo((Continuation<? super List<Clip>> c) -> clips.rawQuery("SELECT * FROM clip WHERE id = ?", Collections.singletonList(id), c)).get(0);
    }

    /**
     * Finds the action whose tags are exactly this one tag; if two actions match, the first one
     * wins.
     */
    private static PlannedAction tagging(PlanResult plan, String tag) {
        for (PlannedAction action : plan.actions) {
            if (action.tags.equals(Collections.singletonList(tag))) return action;
        }
        throw new AssertionError("no action tags " + tag);
    }

    private ToggleSelectionState plan(AgentViewModel model, String goal) {
        // The task runs in the view model's own scope, as the view model itself would start it.
        Coroutines.launch(ViewModelKt.getViewModelScope(model), null, null,
                new PlanRequestTask(model, new AgentPlanRequest(goal, null, "initial"), null), 3);
        // Done when either a plan or an error arrives, so the failure test ends too; neither
        // within 30 s fails the test.
        MainLooper.waitFor("the plan", () -> {
            ToggleSelectionState state = (ToggleSelectionState) model.uiState.getValue();
            return state.reviewPlan != null || state.error != null;
        });
        return (ToggleSelectionState) model.uiState.getValue();
    }

    @Test
    public void planIsMadeFromTheClipsAndItsActionsRunOnTheDatabase() {
        // Timestamps set the order: the safe box clip is the newest, at 5000, yet it is left out
        // of every action.
        Clip meeting = insert("Meeting on Friday at 10 about the budget, bring the slides", 4000, false);
        Clip link = insert("https://example.org/docs", 3000, false);
        Clip milk = insert("Milk coupon", 1000, false);
        Clip milkAgain = insert("Milk coupon", 2000, false);
        Clip secret = insert("Meeting door code 1234", 5000, true);

        // The stand-in model proposes nothing, so the organizer groups the clips the search returned by keyword;
        // the safe box clip is never read.
        ToggleSelectionState state = plan(new AgentViewModel(app), "Sort my clips");
        PlanResult plan = (PlanResult) state.reviewPlan;
        assertFalse(state.planning);
        assertNull(state.error);
        assertEquals("AI Organize", plan.title);
        // Three tag actions: Work for the meeting, Links for the URL and Shopping for both
        // coupons; the safe box clip, though it mentions a meeting, is in none.
        assertEquals(3, plan.actions.size());
        assertEquals(Collections.singletonList(meeting.getId()), tagging(plan, "Work").clipIds);
        assertEquals(Collections.singletonList(link.getId()), tagging(plan, "Links").clipIds);
        // Newest first: milkAgain at 2000 comes before milk at 1000.
        assertEquals(Arrays.asList(milkAgain.getId(), milk.getId()), tagging(plan, "Shopping").clipIds);
        List<String> ids = new ArrayList<>();
        for (PlannedAction action : plan.actions) {
            assertEquals(ActionType.TAG_CLIPS, action.type);
            ids.add(action.id);
            // Each action runs on its own through the executor, and each must succeed.
            assertTrue(onIo((Continuation<? super ActionResult> c) -> tools.executeAction(action, c)).success);
        }
        // Every proposed action starts out selected for review.
        assertEquals(new HashSet<>(ids), state.selectedIds);
        // A tag action writes the tag name into the clip's tags and creates the Tag rows counted
        // below.
        assertEquals("Work", read(meeting.getId()).getTags());
        assertEquals("Shopping", read(milk.getId()).getTags());
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : onIo((Continuation<? super List<Tag>> c) -> db.tagDao().allTags())) tagNames.add(tag.getName());
        assertEquals(new HashSet<>(Arrays.asList("Work", "Links", "Shopping")), new HashSet<>(tagNames));

        // The duplicate scan keeps the oldest of the two coupons.
        JsonObject found = onIo((Continuation<? super FunctionResponsePart> c) -> tools.runReadOnlyTool(new FunctionCallPart("detect_duplicates", Collections.emptyMap(), null), c)).getResponse();
        // detect_duplicates takes no arguments; its JSON answer lists groups of clips with
        // identical content.
        JsonObject group = JsonElementKt.getJsonObject(JsonElementKt.getJsonArray(found.get("duplicateGroups")).get(0));
        // milk at 1000 is older than milkAgain at 2000, so milk is kept and milkAgain is the
        // duplicate.
        assertEquals(String.valueOf(milk.getId()), JsonElementKt.getJsonPrimitive(group.get("keepClipId")).getContent());
        // The element is a JSON number, so it prints as the bare id in the reply below.
        JsonElement duplicate = JsonElementKt.getJsonArray(group.get("duplicateClipIds")).get(0);

        // A model's reply in a code fence: known action types only, ids made from type and place, clip ids once.
        PlanResult reply = AgentPlanParser.parseOrganizeResponse("```json\n{\"title\":\"Clean up\",\"actions\":["
                + "{\"type\":\"move_to_recycle_bin\",\"clipIds\":[" + duplicate + "," + duplicate + "]},"
                + "{\"type\":\"archive\",\"clipIds\":[" + link.getId() + "]},"
                + "{\"type\":\"pin_clip\",\"clipIds\":[" + meeting.getId() + "," + secret.getId() + "]},"
                + "{\"type\":\"move_to_folder\",\"clipIds\":[" + link.getId() + "],\"folderId\":99}],"
                + "\"warnings\":[\"Check the pins\"]}\n```");
        assertEquals("Clean up", reply.title);
        assertEquals(Collections.singletonList("Check the pins"), reply.warnings);
        // Three of the four listed actions survive, because archive is dropped.
        assertEquals(3, reply.actions.size());
        // Ids come from the action's place in the reply, not in the result.
        assertEquals("move_to_recycle_bin_0", reply.actions.get(0).id);
        // The duplicate id listed twice becomes one entry.
        assertEquals(Collections.singletonList(milkAgain.getId()), reply.actions.get(0).clipIds);
        // pin_clip keeps its place 2 although archive, at 1, was dropped.
        assertEquals("pin_clip_2", reply.actions.get(1).id);

        assertTrue(onIo((Continuation<? super ActionResult> c) -> tools.executeAction(reply.actions.get(0), c)).success);
        // A clip moved to the recycle bin has state 1 and a drop time set.
        assertEquals(1, read(milkAgain.getId()).getState());
        assertTrue(read(milkAgain.getId()).getDropRecycleBinTime() > 0);
        // Pinning leaves the safe box clip alone.
        assertTrue(onIo((Continuation<? super ActionResult> c) -> tools.executeAction(reply.actions.get(1), c)).success);
        // The pin reports success though one of its two clips was skipped; the meeting clip now
        // has priority 1.
        assertEquals(1, read(meeting.getId()).getPriority());
        assertEquals(secret.getPriority(), read(secret.getId()).getPriority());
        // A folder that does not exist fails the action and moves nothing.
        ActionResult move = onIo((Continuation<? super ActionResult> c) -> tools.executeAction(reply.actions.get(2), c));
        assertFalse(move.success);
        assertEquals("Folder 99 does not exist.", move.message);
        // link's folder matches its value at insert, so the failed move wrote nothing.
        assertEquals(link.getFolderId(), read(link.getId()).getFolderId());
    }

    @Test
    public void aKeywordInTheRequestDoesNotLabelEveryClip() {
        Clip link = insert("https://example.org/docs", 2000, false);
        Clip milk = insert("Milk coupon", 1000, false);
        PlanResult plan = (PlanResult) plan(new AgentViewModel(app), "Sort my project clips").reviewPlan;
        assertEquals(Collections.singletonList(link.getId()), tagging(plan, "Links").clipIds);
        assertEquals(Collections.singletonList(milk.getId()), tagging(plan, "Shopping").clipIds);
    }

    @Test
    public void aFailedModelRequestEndsPlanningWithTheErrorMessage() {
        insert("Meeting on Friday at 10 about the budget, bring the slides", 1000, false);
        // Set before planning, so the planner's model request throws "boom".
        GenerativeModel.failNextRequests(new IllegalStateException("boom"));
        ToggleSelectionState state = plan(new AgentViewModel(app), "Sort my clips");
        // The state shows the app's generic error string, not the exception's message.
        assertEquals(app.getString(R.string.agent_plan_error), state.error);
        assertNull(state.reviewPlan);
        assertFalse(state.planning);
        // lastIndexOf finds the newest agent_plan_error event, and its parameters sit at the same
        // index in eventParams.
        int last = AnalyticsLogger.firebaseAnalytics.eventNames.lastIndexOf("agent_plan_error");
        // The failed request is logged with error type "general".
        assertEquals("general", AnalyticsLogger.firebaseAnalytics.eventParams.get(last).getString("error_type"));
    }
}
