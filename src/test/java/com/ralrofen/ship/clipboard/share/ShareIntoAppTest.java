/*
 * Tests the ways that text and images enter the clip store: share and process-text intents sent to
 * MainActivity, the image picker and paste on the clip page, and the clipboard-update screen. Each
 * test starts its activities through Robolectric and records their controllers so that tearDown
 * can take them down. It then polls the Room store with waitFor until the asynchronous save shows
 * up. Images are real PNGs written into the files dir and handed over as FileProvider content
 * Uris, so the app reads them as it would read another app's share. setUp clears the clipboard and
 * turns auto_create off.
 */
package com.ralrofen.ship.clipboard.share;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.list.ListHostActivity;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.UpdateClipboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextHolder;
import unnamed.Clip;
import unnamed.ClipFlowFragment;

/** Share into the app (text, process-text, images), "New image clip", paste, and the update-clipboard screen. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareIntoAppTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    /**
     * Holds every activity a test starts, and tearDown walks this list to destroy each of them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // The holder gets the application context before the database or any screen in the test is
        // used.
        AppContextHolder.init(context);
        // This test's own (empty) database, which AppTestRunner leaves for each test to open.
        AppDatabase.getInstance(context);
        // Cleared so that text left by an earlier test cannot be saved by paste or by the update
        // screen.
        clipboard.clearPrimaryClip();
        // No clipboard text is auto-saved on focus: each test says what it saves.
        context.getSharedPreferences("default", 0).edit().putBoolean("auto_create", false).commit();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Each activity goes through pause, stop and destroy in lifecycle order, so none keeps
            // running into the next test.
            controller.pause().stop().destroy();
        }
    }

    /** The stored image clips, newest first. */
    private List<Clip> images() {
        // Filters clips() by isImage and keeps its newest-first order, so index 0 is the latest
        // image.
        List<Clip> images = new ArrayList<>();
        for (Clip clip : clips()) {
            if (clip.isImage()) {
                images.add(clip);
            }
        }
        return images;
    }

    /** The stored clips, newest first (read off the main thread, as Room wants). */
    private List<Clip> clips() {
        try {
            // A fresh single-thread executor runs the query, and get() blocks until it ends. Any
            // failure, including an interrupt, is turned into an AssertionError. At most 100 clips
            // are read, which is more than any test stores.
            return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(context).clipDao().getLatestClips(100)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The controller of the last MainActivity started. Later steps use it to deliver newIntent to
     * the running screen.
     */
    private ActivityController<MainActivity> main;

    private MainActivity startMain(Intent intent) {
        // setup() runs the activity through create, start and resume, so the intent is handled as
        // a launch intent.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(main);
        return main.get();
    }

    /**
     * The MIME type decides whether the app saves the text. A text/html share below saves nothing
     * even though its text is not empty.
     */
    private static Intent share(String type, String text) {
        return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TEXT, text);
    }

    /** A PNG written by the run, served as a content Uri by the app's FileProvider. */
    private Uri png(String name, int color) throws IOException {
        // FileProvider.getUriForFile only accepts files under a directory the provider is
        // configured for, so this location must stay covered by the app's provider paths. The
        // 600×400 size is what assertImageClip checks.
        File file = new File(new File(context.getFilesDir(), "incoming"), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false on failure, which would leave an empty file behind, so the
            // assertion stops the test at that point.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // The authority is the package name plus .fileprovider. The same authority is checked
        // again on the Uri that a tap copies later.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Checks one stored image clip. Its hash must be used as its content hash, and both its files
     * must be non-empty on disk. It must keep the 600×400 original size from png(), and its
     * thumbnail must be at most 320 wide.
     */
    private static void assertImageClip(Clip clip) {
        assertTrue(clip.isImage());
        assertEquals(32, clip.getImageHash().length()); // the MD5 hex that ClipTaskContinuation case 11 names files by
        assertEquals(clip.getImageHash(), clip.getContentHash());
        assertTrue(new File(clip.getImagePath()).length() > 0);
        assertTrue(new File(clip.getThumbnailPath()).length() > 0);
        assertEquals(600, clip.getImageWidth());
        assertEquals(400, clip.getImageHeight());
        assertTrue(clip.getThumbnailWidth() <= 320);
    }

    @Test
    public void sharedTextAndProcessTextAreSavedAndShown() {
        MainActivity activity = startMain(share("text/plain", "shared text one"));
        // The save runs off the main thread, so the test polls the store instead of reading it
        // once.
        waitFor("the shared clip", () -> clips().size() == 1);
        assertEquals("shared text one", clips().get(0).getContent());
        // The row may not be bound yet when the clip is stored, so the test waits for the view
        // holder at position 0.
        waitFor("its row", () -> list(activity).findViewHolderForAdapterPosition(0) != null);
        TextView row = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content);
        assertEquals("shared text one", row.getText().toString());

        // A share that reaches the running screen, then a "process text" selection.
        main.newIntent(share("text/plain", "shared text two"));
        // newIntent reaches the activity that is already resumed, and it must save the text just
        // as a launch intent does. The count goes from 1 to 2.
        waitFor("the second clip", () -> clips().size() == 2);
        main.newIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "selected text"));
        waitFor("the selection", () -> clips().size() == 3);
        // The newest clip is first, so the process-text selection is at index 0.
        assertEquals("selected text", clips().get(0).getContent());

        // Empty text, and a text type other than text/plain, save nothing: the next share is the fourth clip.
        main.newIntent(share("text/plain", ""));
        // text/html is refused even though it has text. The empty PROCESS_TEXT intent that follows
        // carries no type at all.
        main.newIntent(share("text/html", "<b>html</b>"));
        main.newIntent(new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, ""));
        main.newIntent(share("text/plain", "last share"));
        // Once the last share is stored, a count of 4 (three earlier clips plus this one) shows
        // that the three ignored intents saved nothing.
        waitFor("the last share", () -> clips().get(0).getContent().equals("last share"));
        assertEquals(4, clips().size());
    }

    @Test
    public void theManifestLetsOtherAppsShareIntoTheMainScreen() {
        // One intent for each filter the manifest must hold: a text send, single and multiple
        // image sends, and process text.
        Intent[] shares = {
                share("text/plain", "x"),
                new Intent(Intent.ACTION_SEND).setType("image/png"),
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg"),
                new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
        };
        for (Intent intent : shares) {
            // resolveActivity matches the intent against the manifest's filters. The action is
            // used as the failure message, so a missing filter names itself, while no match at all
            // fails with a NullPointerException.
            assertEquals(intent.getAction(), MainActivity.class.getName(),
                    context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
    }

    @Test
    public void sharedImagesBecomeImageClipsWithTheirFiles() throws IOException {
        // Both Uris travel in EXTRA_STREAM, as a multiple send carries them, and each one must
        // become its own image clip.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(List.of(png("red.png", Color.RED), png("blue.png", Color.BLUE))));
        MainActivity activity = startMain(intent);
        waitFor("two image clips", () -> images().size() == 2);
        for (Clip clip : images()) {
            assertImageClip(clip);
        }
        // Waiting for position 1 covers both rows, and the check then reads the image preview on
        // that row.
        waitFor("their previews", () -> list(activity).findViewHolderForAdapterPosition(1) != null);
        View preview = list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
    }

    @Test
    public void newImageClipSavesThePickedImagesAndATapCopiesItsContentUri() throws IOException {
        ClipFlowFragment fragment = showPage();
        Uri green = png("green.png", Color.GREEN);
        // Two images come back in one picker result, as a multi-select picker returns them.
        pick(fragment, green, png("yellow.png", Color.YELLOW));
        waitFor("two image clips", () -> images().size() == 2);
        assertImageClip(images().get(0));
        // binding is the fragment's view binding, and its list is read directly from it.
        RecyclerView list = fragment.binding.recyclerView;
        waitFor("the rows", () -> list.findViewHolderForAdapterPosition(1) != null);

        // A tap on the newest image clip is expected to copy it. The test polls the clipboard
        // because the copy is not immediate.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the clipboard", clipboard::hasPrimaryClip);
        // The clipboard holds a content Uri rather than the file path. It is served under the
        // app's FileProvider authority and typed image/webp.
        Uri copied = clipboard.getPrimaryClip().getItemAt(0).getUri();
        assertNotNull(copied);
        assertEquals("content", copied.getScheme());
        assertEquals(context.getPackageName() + ".fileprovider", copied.getAuthority());
        assertTrue(clipboard.getPrimaryClip().getDescription().hasMimeType("image/webp"));
        try (InputStream in = context.getContentResolver().openInputStream(copied)) {
            // The bytes read through the Uri must equal the stored image file, which shows that
            // the Uri points at this clip's own file.
            assertArrayEquals(Files.readAllBytes(new File(images().get(0).getImagePath()).toPath()), in.readAllBytes());
        }

        // The same image picked again is already stored.
        pick(fragment, green);
        // An image whose hash is already stored saves nothing and shows the image_clip_exists
        // toast, so the count stays at 2.
        waitFor("the toast", () -> context.getString(R.string.image_clip_exists).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, images().size());
    }

    /**
     * Adds a new ClipFlowFragment to the host's container with commitNow, so its views and binding
     * exist when this method returns. The host controller is recorded for teardown.
     */
    private ClipFlowFragment showPage() {
        ActivityController<ListHostActivity> controller = Robolectric.buildActivity(ListHostActivity.class).setup();
        controllers.add(controller);
        ClipFlowFragment fragment = new ClipFlowFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(ListHostActivity.CONTAINER_ID, fragment).commitNow();
        return fragment;
    }

    /** "New image clip" from the page's menu, and the picker answers with these images. */
    private static void pick(ClipFlowFragment fragment, Uri... images) {
        Activity host = fragment.requireActivity();
        // clickMenuItem returns whether the item was handled, so a missing or unhandled menu entry
        // fails the test here.
        assertTrue(shadowOf(host).clickMenuItem(R.id.action_create_image_clip));
        // The menu action must have started a GET_CONTENT picker for a result. Its intent is
        // needed to route the answer back to the host.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first Uri seeds the ClipData, and the rest are added as items. An empty images array
        // would throw at images[0].
        ClipData picked = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) {
            picked.addItem(new ClipData.Item(images[i]));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // receiveResult matches the picker intent to its request and delivers RESULT_OK with the
        // ClipData, which reaches the fragment's result handling.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void pasteSavesTheClipboardTextFromTheEmptyState() {
        // The clipboard is filled before the page is shown, so the paste button has text to save.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "pasted text"));
        ClipFlowFragment fragment = showPage();
        // emptyPaste belongs to the empty-state view, which shows because this test's database
        // holds no clips.
        fragment.binding.emptyPaste.performClick();
        waitFor("the pasted clip", () -> !clips().isEmpty() && clips().get(0).getContent().equals("pasted text"));
    }

    @Test
    public void theUpdateClipboardScreenSavesTheClipboardTextAndCloses() {
        clipboard.setPrimaryClip(ClipData.newPlainText("", "text on the clipboard"));
        // setup() alone is enough for the screen to read the clipboard, save the text and finish.
        // The test only waits for those results.
        ActivityController<UpdateClipboardActivity> controller = Robolectric.buildActivity(UpdateClipboardActivity.class).setup();
        controllers.add(controller);
        waitFor("the clip", () -> clips().size() == 1);
        assertEquals("text on the clipboard", clips().get(0).getContent());
        waitFor("the screen to close", () -> controller.get().isFinishing());

        // With nothing on the clipboard it tries three times, saves nothing and closes.
        clipboard.clearPrimaryClip();
        ActivityController<UpdateClipboardActivity> empty = Robolectric.buildActivity(UpdateClipboardActivity.class).setup();
        controllers.add(empty);
        waitFor("the empty screen to close", () -> empty.get().isFinishing());
        // Still one clip means the empty attempt stored nothing, and the clipboard is left empty.
        assertEquals(1, clips().size());
        assertFalse(clipboard.hasPrimaryClip());
    }
}
