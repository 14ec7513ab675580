/*
 * Drives the clip editor through Robolectric against the app database. open() builds the activity
 * from an intent and waits for its clip to load. The tests then type into the bound views, and
 * controller.pause().stop() triggers the save. Saved rows are looked up by content hash and state:
 * 0 saved, 1 trash, 3 draft. The AI tests serve a trial limit through the Remote Config defaults
 * cache and count used trials in the "default" preferences. tearDown restores the defaults, zeroes
 * the counter and destroys the activity, so none of this reaches the next test.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextHolder;
import unnamed.ClipSettings;
import unnamed.ConfigDefaults;
import unnamed.PaywallState;
import unnamed.Clip;
import unnamed.ClipRepository;
import unnamed.ContentHasher;
import unnamed.SharedPrefsHelper;

/** Under the app's start (ClipApplication): the clip screen creates and edits clips and saves them when it stops. */
@RunWith(AppTestRunner.class)
public class ClipActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can drive the lifecycle to pause and stop, and so tearDown can destroy the
     * activity.
     */
    private ActivityController<ClipActivity> controller;
    /**
     * The defaults that serveTrialLimit replaced; it stays null in tests that never call it, and
     * then tearDown leaves the cache alone.
     */
    private ConfigDefaults savedDefaults;

    @Before
    public void setUp() {
        // Runs before every test, so each activity built here finds the holder initialised with
        // the application.
        AppContextHolder.init(context);
        // Unpaid, as billing reports (another test may have left pro on).
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
    }

    @After
    public void tearDown() {
        if (savedDefaults != null) {
            FirebaseRemoteConfig.getInstance().defaultsCache.put(savedDefaults);
        }
        // Zeroes the counter even for tests that never touched it, since the AI tests leave it
        // between 1 and 3.
        setUsedTrials(0);
        if (controller != null) {
            controller.destroy();
        }
    }

    private ClipRepository clipDao() {
        return AppDatabase.getInstance(context).clipDao();
    }

    /**
     * Looks rows up by the hash of the exact text and a single state. Content that is trimmed on
     * save must therefore be queried in its trimmed form.
     */
    private List<Clip> clipsWith(String text, int state) {
        return await(c -> clipDao().findClipsByHash(ContentHasher.hash(text), Collections.singletonList(state), c));
    }

    /**
     * setup() runs create, start and resume. The test delivers window focus itself, then polls
     * because the clip is assigned asynchronously.
     */
    private ClipActivity open(Intent intent) {
        controller = Robolectric.buildActivity(ClipActivity.class, intent).setup();
        ClipActivity activity = controller.get();
        activity.onWindowFocusChanged(true);
        waitFor("the clip", () -> activity.clip != null);
        return activity;
    }

    /**
     * Writes straight into the bound views, which are what the save reads on stop.
     */
    private void type(ClipActivity activity, String title, String content) {
        activity.binding.title.setText(title);
        activity.binding.content.setText(content);
    }

    @Test
    public void newClipWithTagAndFolderIsSavedWhenTheScreenStops() {
        Intent intent = new Intent(context, ClipActivity.class)
                .putExtra("tag", "work")
                .putExtra("folder_id", 3);
        ClipActivity activity = open(intent);
        // An unsaved new clip carries state 4; the saved row below is found under state 0.
        assertEquals(4, activity.clip.getState());
        // Auto save is on by default: no save button.
        assertEquals(View.GONE, activity.binding.bottomToolbar.actionSaveBottom.getVisibility());

        // Surrounding spaces and a trailing newline are stripped on save: "  Shopping  " becomes
        // "Shopping" and "milk and bread\n" becomes "milk and bread".
        type(activity, "  Shopping  ", "milk and bread\n");
        controller.pause().stop();

        // A lambda cannot assign a local, so the matched row goes through an AtomicReference. Only
        // a single match counts, so a duplicate row would keep the wait going.
        AtomicReference<Clip> saved = new AtomicReference<>();
        waitFor("the new clip in the database", () -> {
            List<Clip> clips = clipsWith("milk and bread", 0);
            if (clips.size() == 1) saved.set(clips.get(0));
            return saved.get() != null;
        });
        Clip clip = saved.get();
        assertEquals("milk and bread", clip.getContent());
        assertEquals("Shopping", clip.getTitle());
        assertEquals("work", clip.getTags());
        assertEquals(3, clip.getFolderId());
        // A positive id shows that the database assigned the row.
        assertTrue(clip.getId() > 0);
    }

    @Test
    public void editingAStoredClipUpdatesItsRow() {
        Clip stored = new Clip();
        stored.setContent("first draft");
        stored.setTitle("Note");
        stored.refreshContentHash();
        stored.setTimestamp(System.currentTimeMillis());
        // The later id check relies on insertIfNew having written the new row id back into stored.
        assertTrue(await(c -> clipDao().insertIfNew(stored, true, c)));

        ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", stored));
        assertEquals("first draft", activity.binding.content.getText().toString());
        assertEquals("Note", activity.binding.title.getText().toString());
        // The word count stays hidden while its setting is off (the default).
        assertEquals(View.GONE, activity.binding.wordCount.getVisibility());

        type(activity, "Note v2", "second draft");
        controller.pause().stop();

        AtomicReference<Clip> saved = new AtomicReference<>();
        waitFor("the edited row", () -> {
            List<Clip> clips = clipsWith("second draft", 0);
            if (clips.size() == 1) saved.set(clips.get(0));
            return saved.get() != null;
        });
        assertEquals(stored.getId(), saved.get().getId());
        assertEquals("Note v2", saved.get().getTitle());
        // The old text's hash no longer finds a row, so the edit updated the row instead of adding
        // a second one.
        assertEquals(0, clipsWith("first draft", 0).size());
    }

    @Test
    public void withAutoSaveOffTheSaveButtonShowsAndAStopKeepsADraft() {
        // Auto save is turned off here, which both shows the save button and turns the stop into a
        // draft.
        SharedPrefsHelper.putValue(context, "auto_save", false, 0x10);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        assertEquals(View.VISIBLE, activity.binding.bottomToolbar.actionSaveBottom.getVisibility());

        type(activity, "", "a draft");
        controller.pause().stop();

        // Not saved as a clip: kept as a draft row (state 3).
        waitFor("the draft row", () -> clipsWith("a draft", 3).size() == 1);
        // The draft does not also appear as a saved clip.
        assertEquals(0, clipsWith("a draft", 0).size());
    }

    /**
     * Inserts a plain text clip and returns it, so a test can open the editor on a row that
     * already exists.
     */
    private Clip stored(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        clip.setTimestamp(System.currentTimeMillis());
        assertTrue(await(c -> clipDao().insertIfNew(clip, true, c)));
        return clip;
    }

    @Test
    public void theSaveButtonSavesANewClip() {
        SharedPrefsHelper.putValue(context, "auto_save", false, 0x10);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        type(activity, "", "saved by the button");
        // With auto save off, the explicit button is the only way this clip reaches state 0.
        activity.binding.bottomToolbar.actionSaveBottom.performClick();
        waitFor("the saved clip", () -> clipsWith("saved by the button", 0).size() == 1);
    }

    @Test
    public void theFavouriteActionMarksTheStoredClip() {
        Clip clip = stored("a favourite");
        ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", clip));
        activity.binding.bottomToolbar.actionCollectBottom.performClick();
        waitFor("the favourite row", () -> {
            List<Clip> rows = clipsWith("a favourite", 0);
            // The row must exist once and carry the favourite flag; a missing flag keeps the wait
            // going.
            return rows.size() == 1 && rows.get(0).getFavourite();
        });
    }

    @Test
    public void theDeleteActionMovesTheClipToTheTrashAndCloses() {
        Clip clip = stored("to the trash");
        ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", clip));
        activity.binding.bottomToolbar.actionDeleteBottom.performClick();
        waitFor("the clip in the trash", () -> clipsWith("to the trash", 1).size() == 1);
        // The method reference is the wait's condition, polled until the activity finishes itself.
        waitFor("the screen to close", activity::isFinishing);
        // The clip leaves state 0 instead of being copied into the trash.
        assertEquals(0, clipsWith("to the trash", 0).size());
    }

    @Test
    public void withConfirmationOnDeleteInTheDialogMovesTheClipToTheTrashAndCloses() {
        SharedPrefsHelper.putValue(context, "confirm_delete_on_detail", true, 0x10);
        Clip clip = stored("confirmed to the trash");
        ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", clip));
        activity.binding.bottomToolbar.actionDeleteBottom.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the clip in the trash", () -> clipsWith("confirmed to the trash", 1).size() == 1);
        waitFor("the screen to close", activity::isFinishing);
    }

    @Test
    public void theInfoActionShowsTheInfoSheet() {
        Clip clip = stored("with info");
        ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", clip));
        activity.binding.bottomToolbar.actionInfoBottom.performClick();
        // Lets the bottom sheet's show run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        View sheet = ShadowDialog.getLatestDialog().findViewById(com.ralrofen.ship.clipboard.R.id.value_characters);
        // The count shown is that of the content: "with info" is 4 + 1 + 4 = 9 characters.
        assertEquals("9", ((android.widget.TextView) sheet).getText().toString());
    }

    /** The AI trial limit as Remote Config would serve it (the app sets no default for it; the stand-in answers 0). */
    private void serveTrialLimit(long limit) throws Exception {
        // Copies the current defaults through a JSON string round trip, so savedDefaults keeps its
        // own configs untouched. It then adds the limit and installs the copy. Each test calls
        // this only once, because a second call would save the replaced defaults.
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        savedDefaults = config.defaultsCache.get();
        ConfigDefaults.Builder builder = ConfigDefaults.newBuilder();
        builder.configs = savedDefaults == null ? new JSONObject() : new JSONObject(savedDefaults.configs.toString());
        builder.configs.put("ai_summary_trial_count", limit);
        config.defaultsCache.put(builder.build());
    }

    private void setUsedTrials(int used) {
        // commit() is synchronous, so the activity reads the new count at once.
        context.getSharedPreferences("default", 0).edit().putInt("used_ai_summary_trial_count", used).commit();
    }

    /**
     * Defaults to 0 when the key was never written.
     */
    private int usedTrials() {
        return context.getSharedPreferences("default", 0).getInt("used_ai_summary_trial_count", 0);
    }

    @Test
    public void aSummaryIsBuiltFromTheClipTextShownAndChargesATrial() throws Exception {
        setUsedTrials(0);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        // Served after the screen opens; the test relies on the limit being read when a request
        // starts, not at open.
        serveTrialLimit(3);
        type(activity, "", "Milk is cheap today. Bread is not.");
        // The first click opens the AI toolbar, and the second picks the summary there.
        activity.binding.bottomToolbar.actionSummaryBottom.performClick();
        activity.binding.bottomAiToolbar.aiOptionSummary.performClick();
        // Unpaid: the trial is charged at launch.
        assertEquals(1, usedTrials());
        // activeJob returns to null once the request ends, whether it succeeded or failed.
        waitFor("the summary", () -> activity.activeJob == null);

        // The Gemini stand-in's reply is built from the prompt (the clip's first sentence).
        assertEquals("Milk is cheap today.", activity.binding.summary.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.summary.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.summaryAccept.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.summaryCopy.getVisibility());
        assertEquals(View.GONE, activity.binding.loading.getVisibility());
        // With limit 3 and 1 trial used, 3 - 1 = 2 tries are left.
        assertEquals("2 free AI tries left", ShadowToast.getTextOfLatestToast());
        // A summary appears beside the clip and leaves the typed content as it was.
        assertEquals("Milk is cheap today. Bread is not.", activity.binding.content.getText().toString());

        // Accepted, the summary is kept on the clip, and saved with it.
        activity.binding.summaryAccept.performClick();
        controller.pause().stop();
        waitFor("the clip with its summary in the database", () -> clipsWith("Milk is cheap today. Bread is not.", 0).size() == 1);
        assertEquals("Milk is cheap today.", clipsWith("Milk is cheap today. Bread is not.", 0).get(0).getSummary());
    }

    @Test
    public void continueWritingAppendsTheReplyAndTheAcceptedTextIsSaved() throws Exception {
        // Starts at 1 used, so the launch brings it to 2, and 3 - 2 = 1 try is left.
        setUsedTrials(1);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        serveTrialLimit(3);
        type(activity, "", "Milk is cheap today. Bread is not.");
        activity.binding.bottomToolbar.actionSummaryBottom.performClick();
        activity.binding.bottomAiToolbar.aiOptionContinue.performClick();
        waitFor("the reply", () -> activity.activeJob == null);

        assertEquals(2, usedTrials());
        assertEquals(unnamed.AiStates.Result.INSTANCE, activity.uiState);
        // Continue writing appends the reply after a space to the existing text.
        assertEquals("Milk is cheap today. Bread is not. Bread is not.", activity.binding.content.getText().toString());
        assertEquals("1 free AI tries left", ShadowToast.getTextOfLatestToast());

        assertTrue(activity.binding.bottomAiToolbar.aiStateResultAccept.isShown());
        activity.binding.bottomAiToolbar.aiStateResultAccept.performClick();
        // Accepting empties contentBuffer, so the appended text becomes plain content for the
        // save.
        assertEquals(0, activity.contentBuffer.length());
        controller.pause().stop();
        waitFor("the clip with the AI text in the database",
                () -> clipsWith("Milk is cheap today. Bread is not. Bread is not.", 0).size() == 1);
    }

    private static final String MEETING = "Meeting on Friday at 10 about the budget. Bring the slides.";

    @Test
    public void askSendsTheQuestionWithTheClipAndTheAcceptedAnswerIsSaved() throws Exception {
        setUsedTrials(0);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        serveTrialLimit(3);
        type(activity, "", MEETING);
        activity.binding.bottomToolbar.actionSummaryBottom.performClick();
        activity.binding.bottomAiToolbar.aiOptionAsk.performClick();
        activity.binding.bottomAiToolbar.aiInput.setText("What should I bring?");
        activity.binding.bottomAiToolbar.aiSend.performClick();
        waitFor("the answer", () -> activity.activeJob == null);

        // The answer, built from the question and the clip text in the prompt, is written into the clip.
        assertEquals(1, usedTrials());
        assertEquals(unnamed.AiStates.Result.INSTANCE, activity.uiState);
        // The answer is appended to the clip text with no separator.
        assertEquals(MEETING + "Bring the slides.", activity.binding.content.getText().toString());
        activity.binding.bottomAiToolbar.aiStateResultAccept.performClick();
        controller.pause().stop();
        waitFor("the clip with the answer in the database", () -> clipsWith(MEETING + "Bring the slides.", 0).size() == 1);
    }

    @Test
    public void capacityErrorsAreRetriedTwiceThenReported() throws Exception {
        // Each launch charges one trial however many retries it needs and whether it ends in
        // failure, so the two launches below take the count from 0 to 1 to 2.
        setUsedTrials(0);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        serveTrialLimit(3);
        type(activity, "", MEETING);
        activity.binding.bottomToolbar.actionSummaryBottom.performClick();
        // Two capacity errors: the third attempt answers.
        com.google.firebase.ai.GenerativeModel.failNextRequests(new com.google.firebase.ai.type.QuotaExceededException("429 too many requests"),
                new com.google.firebase.ai.type.QuotaExceededException("resource exhausted"));
        activity.binding.bottomAiToolbar.aiOptionSummary.performClick();
        waitFor("the summary", () -> activity.activeJob == null);
        assertEquals("Meeting on Friday at 10 about the budget.", activity.binding.summary.getText().toString());

        // Three: no more tries, the failure is shown and the zone is idle again.
        activity.binding.summaryDiscard.performClick();
        // Three queued failures use up the first attempt and both retries.
        com.google.firebase.ai.GenerativeModel.failNextRequests(new com.google.firebase.ai.type.QuotaExceededException("429 too many requests"),
                new com.google.firebase.ai.type.QuotaExceededException("429 too many requests"), new com.google.firebase.ai.type.QuotaExceededException("429 too many requests"));
        activity.binding.bottomAiToolbar.aiOptionSummary.performClick();
        waitFor("the failed summary", () -> activity.activeJob == null);
        String failure = context.getString(com.ralrofen.ship.clipboard.R.string.ai_error_general);
        assertEquals(failure, activity.binding.summary.getText().toString());
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        // After the failure the zone returns to Idle rather than staying in an error state.
        assertEquals(unnamed.AiStates.Idle.INSTANCE, activity.uiState);
        assertEquals(2, usedTrials());
    }

    @Test
    public void atTheTrialLimitTheRequestIsRefusedAndTheLimitOpensThePaywall() throws Exception {
        // 3 used against a limit of 3 leaves no tries, so the request is refused.
        setUsedTrials(3);
        // Clears the shared launching flag, so this screen may open the paywall; it is cleared
        // again at the end for the next test.
        PaywallState.launching.set(false);
        ClipActivity activity = open(new Intent(context, ClipActivity.class));
        serveTrialLimit(3);
        type(activity, "", "Milk is cheap today. Bread is not.");
        activity.binding.bottomToolbar.actionSummaryBottom.performClick();
        activity.binding.bottomAiToolbar.aiOptionSummary.performClick();

        // Refused: no request, nothing charged, the zone shows the limit.
        assertNull(activity.activeJob);
        assertEquals(3, usedTrials());
        assertEquals(unnamed.AiStates.Limited.INSTANCE, activity.uiState);
        assertTrue(activity.binding.bottomAiToolbar.aiStateLimited.isShown());
        assertEquals("", activity.binding.summary.getText().toString());

        activity.binding.bottomAiToolbar.aiStateLimited.performClick();
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(RevenueCatPaywallActivity.class.getName(), paywall.getComponent().getClassName());
        // The extra tells the paywall which screen sent the user.
        assertEquals("clip_ai_limit", paywall.getStringExtra("paywall_source"));
        PaywallState.launching.set(false);
    }

    @Test
    public void anImageClipShowsItsImageAndTheImageActions() throws Exception {
        java.io.File dir = new java.io.File(context.getFilesDir(), "images");
        dir.mkdirs();
        // Writes a 4x4 PNG under files/images, named by the image hash that the preview is loaded
        // from.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "imagehash1"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Stored as a text row, then marked as an image only on the object handed over in the
        // intent.
        Clip clip = stored("an image");
        clip.setContentType("image");
        clip.setImageHash("imagehash1");
        ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", clip));
        // Runs the main-looper tasks that switch the layout to image mode before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.imagePreview.getVisibility());
        assertEquals(View.GONE, activity.binding.content.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomToolbar.actionShareBottom.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomToolbar.actionDownloadBottom.getVisibility());
        // The bitmap decodes asynchronously, so the wait ends once a drawable is set.
        waitFor("the image", () -> activity.binding.imagePreview.getDrawable() != null);
        activity.binding.imagePreview.performClick();
        // Polls with peek, which leaves the intent in place for the read on the next line.
        waitFor("the preview", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTagActionOpensTheTagPickerAndThePickedTagsAreSavedAndShownAsChips() {
        AppDatabase db = AppDatabase.getInstance(context);
        // The tag is inserted with raw SQL, and the finally block deletes it together with the one
        // the picker creates.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Tag (name, color) VALUES (?, ?)", new Object[] {"errands", "#FF8800"});
        try {
            Clip clip = stored("tagged clip");
            ClipActivity activity = open(new Intent(context, ClipActivity.class).putExtra("clip", clip));
            activity.binding.bottomToolbar.actionTagBottom.performClick();
            // The picker is started for a result, so its reply can be handed back through
            // receiveResult below.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(SelectTagsActivity.class.getName(), started.intent.getComponent().getClassName());

            // Builds the picker from the very intent the editor sent, so it starts from the clip's
            // current tags.
            SelectTagsActivity picker = Robolectric.buildActivity(SelectTagsActivity.class, started.intent).setup().get();
            androidx.recyclerview.widget.RecyclerView list = picker.findViewById(com.ralrofen.ship.clipboard.R.id.tag_list);
            AtomicReference<android.widget.CheckBox> box = new AtomicReference<>();
            // Rows bind asynchronously, so every visible row is scanned until one has an "errands"
            // checkbox.
            waitFor("the tag row", () -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    android.widget.CheckBox check = list.getChildAt(i).findViewById(com.ralrofen.ship.clipboard.R.id.tag_check);
                    if ("errands".contentEquals(check.getText())) box.set(check);
                }
                return box.get() != null;
            });
            box.get().performClick();
            // A tag made in the picker: stored with a colour of its own, and picked.
            ((android.widget.EditText) picker.findViewById(com.ralrofen.ship.clipboard.R.id.tag_new_name)).setText("late");
            picker.findViewById(com.ralrofen.ship.clipboard.R.id.tag_add).performClick();
            // The new tag counts as picked only once it shows up in getSelected().
            waitFor("the new tag", () -> picker.getSelected().contains("late"));
            picker.findViewById(com.ralrofen.ship.clipboard.R.id.tags_done).performClick();
            assertTrue(picker.isFinishing());
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
            Intent result = shadowOf(picker).getResultIntent();

            // Delivers the picker's result to the editor as the system would, which writes the
            // tags to the row.
            shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, result);
            waitFor("the tagged row", () -> {
                List<Clip> rows = clipsWith("tagged clip", 0);
                // Tags are stored comma-joined in the order they were picked: "errands,late".
                return rows.size() == 1 && "errands,late".equals(rows.get(0).getTags());
            });
            // The tag row holds a chip for each tag, and a tap on it opens the picker again.
            com.google.android.flexbox.FlexboxLayout row = activity.binding.tagFlexboxLayout;
            // One chip per tag, so 2 chips, with the second one for "late".
            waitFor("the tag chips", () -> row.getChildCount() == 2);
            assertEquals("late", ((android.widget.TextView) row.getChildAt(1).findViewById(com.ralrofen.ship.clipboard.R.id.name)).getText().toString());
            assertEquals(View.VISIBLE, activity.binding.tagScrollView.getVisibility());
            // A tap on the chip row itself opens the picker again.
            row.performClick();
            assertEquals(SelectTagsActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Tag WHERE name IN (?, ?)", new Object[] {"errands", "late"});
        }
    }
}
