/*
 * Runs the screen OCR flow against a real main screen that starts with two clips. openAndAnswer
 * starts ScreenOcrActivity through the same intent the floating shortcut uses, then answers its
 * pending capture permission request with a chosen result code. On RESULT_OK the test builds
 * ScreenCaptureService itself from the recorded service intent, waits for the recognised-text
 * dialog, confirms it and checks what was stored. On RESULT_CANCELED the session ends with no
 * service and no new clips. texts() reads storage directly and is the basis for every count.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.service.ScreenCaptureService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Clip;
import unnamed.ClipFlowFragment;
import unnamed.ClipRepository;
import unnamed.ScreenOcrIntents;

@RunWith(AppTestRunner.class)
public class ScreenOcrActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void startWithTwoClips() {
        // The onboarding flags are committed before MainActivity starts, so it opens on the clip
        // list that the capture later reads.
        app.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false)
                .putBoolean("onboarding_completed_v1", true)
                .commit();
        insert("first clip on the screen");
        insert("second clip on the screen");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Giving the window focus and then draining the main queue with an empty posted task lets
        // layout and any posted work settle before the clips are counted.
        controller.windowFocusChanged(true);
        new Handler(Looper.getMainLooper()).post(() -> { });
        ShadowLooper.idleMainLooper();
        main = controller.get();
        // Both clips must be stored before each test, so every later size comparison starts from
        // two.
        waitFor("the two clips listed", () -> texts().size() == 2);
    }


    private ClipRepository clipDao() {
        return AppDatabase.getInstance(app).clipDao();
    }

    private void insert(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        clip.setTimestamp(System.currentTimeMillis());
        assertTrue(await(c -> clipDao().insertIfNew(clip, true, c)));
    }

    /** The stored clips' texts (read off the main thread, as Room asks). */
    private List<String> texts() {
        try {
            // Room rejects queries on the main thread, so the read runs on a single-thread
            // executor and get() blocks until it finishes; any failure, including an interrupt, is
            // rethrown as an AssertionError carrying the cause.
            return Executors.newSingleThreadExecutor().submit(() -> {
                List<String> texts = new ArrayList<>();
                for (Clip clip : clipDao().getLatestClips(100)) texts.add(clip.getContent());
                return texts;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the OCR screen as the floating shortcut does and answers its capture permission request. */
    private ActivityController<ScreenOcrActivity> openAndAnswer(int resultCode) {
        app.startActivity(ScreenOcrIntents.create(app));
        // Robolectric only records the started intent, so the activity is built from that exact
        // intent, extras included.
        ActivityController<ScreenOcrActivity> ocr =
                Robolectric.buildActivity(ScreenOcrActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // During setup the OCR activity asks for capture permission through a request for result;
        // the test takes that request and answers it directly.
        Intent request = shadowOf(ocr.get()).getNextStartedActivityForResult().intent;
        // A granted answer carries an empty data intent, while a denied one carries null, as the
        // system returns nothing on refusal.
        shadowOf(ocr.get()).receiveResult(request, resultCode, resultCode == Activity.RESULT_OK ? new Intent() : null);
        ocr.windowFocusChanged(true);
        return ocr;
    }

    @Test
    public void grantedCaptureSavesTheScreensTextAsClips() {
        RecyclerView list = ((ClipFlowFragment) main.getSupportFragmentManager().getFragments().get(0)).binding.recyclerView;
        // The row count is taken before capture so the new clips can be measured against it.
        int rowsBefore = list.getAdapter().getItemCount();
        ActivityController<ScreenOcrActivity> ocr = openAndAnswer(Activity.RESULT_OK);
        waitFor("the capture service started", () -> shadowOf(app).peekNextStartedService() != null);
        // The service is not run by Robolectric, so it is created and given one start command
        // here, with flags 0 and start id 1.
        Robolectric.buildService(ScreenCaptureService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        waitFor("the recognised text shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        // The main screen's texts, its title and the two clips among them, read from the captured window.
        String text = shadowOf(preview).getMessage().toString();
        // The blank-line separators check that the recognised blocks are joined with an empty line
        // between them.
        assertTrue(text, text.contains("Clipboard\n\n"));
        assertTrue(text, text.contains("\n\nsecond clip on the screen\n\n") && text.contains("\n\nfirst clip on the screen\n\n"));
        preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the session finished", () -> ocr.get().isFinishing());

        // Each text block not stored yet becomes a clip; the two clips are not stored twice.
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Clipboard"));
        // A list whose size matches its set's size holds no text twice, so the two existing clips
        // were not saved again.
        assertEquals(texts.size(), new HashSet<>(texts).size());
        // The two starting clips are already in rowsBefore and also in texts, so they are
        // subtracted once: with 2 rows before and 6 stored texts, at least 2 + 6 - 2 = 6 rows are
        // expected.
        waitFor("the new clips listed", () -> list.getAdapter().getItemCount() >= rowsBefore + texts.size() - 2);

        // A new session may start once this one is done; denied, it saves nothing.
        ActivityController<ScreenOcrActivity> again = openAndAnswer(Activity.RESULT_CANCELED);
        waitFor("the second session finished", () -> again.get().isFinishing());
        // An unchanged list shows that the refused second session saved nothing, and that it was
        // allowed to start once the first one had finished.
        assertEquals(texts, texts());
    }

    @Test
    public void deniedCaptureEndsTheSessionWithNothingSaved() {
        ActivityController<ScreenOcrActivity> ocr = openAndAnswer(Activity.RESULT_CANCELED);
        waitFor("the session finished", () -> ocr.get().isFinishing());
        // A refused capture never starts the capture service.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(2, texts().size());
    }
}
