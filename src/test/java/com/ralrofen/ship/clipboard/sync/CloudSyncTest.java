/*
 * Drives cloud sync through FirebaseAuth, FirebaseDatabase and FirebaseStorage as this run
 * provides them, together with WorkManager's test instance. Clips go into the Room store through
 * the repository. The tests then read users/<uid>/latest to see what was sent, or write there to
 * see what comes back. Each test signs a uid in with signInForTesting and sets sync_with_cloud,
 * either through the settings switch or directly. setUp signs out, clears the whole database tree
 * and resets WorkManager. tearDown stops CloudSyncManager's sync and resets shared state, so no
 * listener or flag carries over between tests. await runs the repository's suspend functions from
 * Java and returns their results.
 */
package com.ralrofen.ship.clipboard.sync;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.MainLooper;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import com.ralrofen.ship.clipboard.ui.activity.SignInActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Clip;
import unnamed.ClipRepository;
import unnamed.ClipSettings;
import unnamed.CloudSyncManager;
import unnamed.KeyedSyncCoroutineKt;
import unnamed.OperationState;

@RunWith(AppTestRunner.class)
public class CloudSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests sign in and out on this one instance, and getInstance gives the app the same one.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * The clip DAO serves as the repository, so clips enter through the same calls the app uses.
     */
    private ClipRepository repository;

    @Before
    public void setUp() {
        auth.signOut();
        // WorkManager's test instance, which runs the periodic sync when the test says its period has come.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // Clears the whole tree, so entries one test writes under users never show up in another
        // test.
        FirebaseDatabase.getInstance().getReference().removeValue();
        repository = AppDatabase.getInstance(app).clipDao();
    }

    @After
    public void tearDown() {
        // Stops listening to the tree, so a later test's writes are not taken in by this test's
        // sync.
        CloudSyncManager.INSTANCE.stopSync();
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
        auth.signOut();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("default", 0);
    }

    private static Clip text(String content) {
        Clip clip = new Clip();
        clip.setContent(content);
        clip.refreshContentHash();
        return clip;
    }

    /**
     * Builds the clip through text(), so its hash is computed the same way as the stored clip's.
     * It then counts the stored clips with that hash in states 0 and 1.
     */
    private int stored(String content) {
        List<Clip> found = await(c -> repository.findClipsByHash(text(content).getContentHash(), Arrays.asList(0, 1), c));
        return found.size();
    }

    /**
     * The node sync writes to: each clip sits under its remote key.
     */
    private static DatabaseReference latest(String uid) {
        return FirebaseDatabase.getInstance().getReference().child("users").child(uid).child("latest");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tree(String uid) {
        Map<String, Object> node = (Map<String, Object>) latest(uid).get().getResult().getValue();
        // An absent node yields an empty list. Otherwise the entries come in whatever order the
        // map gives them, so callers compare without relying on order.
        return node == null ? new ArrayList<>() : new ArrayList(node.values());
    }

    private SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idles the main looper so that work the screen posted during setup runs before the test
        // uses the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aSignedInUserWithSyncOnSendsClipsToTheTreeAndTakesInTheOnesWrittenThere() throws Exception {
        auth.signInForTesting("walker");
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        Clip image = new Clip();
        image.setContentType("image");
        // A hash with no image files on disk behind it. The content is image: followed by the
        // hash.
        image.setImageHash("ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12ab12");
        image.setContent("image:" + image.getImageHash());
        for (Clip clip : new Clip[] {text("first note"), text("second note"), image}) {
            await(c -> repository.insert(clip, c));
        }

        // The click flips the switch from its stored off state to on, and the next assertion
        // checks that the preference was saved.
        settings().binding.syncSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("sync_with_cloud", false));

        // SyncLatestWorker, run by WorkManager, writes the latest clips under the user.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_latest_clips").get();
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(work.get(0).getId());
        // Only the two text clips arrive. The image clip is left out, as asserted below.
        MainLooper.waitFor("the clips in the tree", () -> tree("walker").size() == 2);
        List<Object> contents = new ArrayList<>();
        // Each entry is turned into contentType:content. The list itself serves as the message if
        // the check fails.
        for (Map<String, Object> clip : tree("walker")) contents.add(clip.get("contentType") + ":" + clip.get("content"));
        assertTrue(contents.toString(), contents.containsAll(Arrays.asList("text:first note", "text:second note")));
        // An image goes with its files (the image sync), so one whose files are not here is not sent.
        assertFalse(latest("walker").child(image.remoteKey()).get().getResult().exists());

        // Another device writes a clip there: it comes into the clip table; the clips heard back
        // from the tree are not stored twice.
        Clip remote = text("from the laptop");
        // Dated one minute ahead, so it is newer than every local clip.
        remote.setTimestamp(System.currentTimeMillis() + 60_000);
        // Written under a key of its own, as another device's entry would be.
        latest("walker").child("laptop").setValue(remote);
        MainLooper.waitFor("the remote clip in the clip table", () -> stored("from the laptop") == 1);
        // first note was heard back from the tree as well, yet it is stored only once.
        assertEquals(1, stored("first note"));
        // Three local clips plus the remote one make 4, so nothing heard back was added again.
        // Room is read off the main thread.
        assertEquals(4, (int) Executors.newSingleThreadExecutor().submit(() -> repository.getLatestClips(10).size()).get());

        // Turned off, the tree is no longer heard.
        settings().binding.syncSwitch.performClick();
        // Written after the switch is turned off. The idle below gives any listener a chance to
        // run, yet nothing is stored.
        latest("walker").child("phone").setValue(text("after sync off"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, stored("after sync off"));
    }

    @Test
    public void aClipChangedHereReachesTheUsersTreeAndAnImageClipsFilesReachStorage() throws Exception {
        auth.signInForTesting("writer");
        // Sync is turned on only by the preference here, and the writes below come straight from
        // the repository calls without any worker run.
        prefs().edit().putBoolean("sync_with_cloud", true).commit();
        Clip clip = text("pushed note");
        // insertClip with Clip.roomListener is the path that also writes to the tree. The entry
        // can be read at once after await returns.
        await(c -> repository.insertClip(clip, Clip.roomListener, c));
        DatabaseReference entry = latest("writer").child(clip.remoteKey());
        assertEquals("pushed note", entry.child("content").get().getResult().getValue());
        clip.setTitle("edited here");
        // updateAndNotify carries the title change to the same key.
        await(c -> repository.updateAndNotify(new Clip[] {clip}, c));
        assertEquals("edited here", entry.child("title").get().getResult().getValue());
        // Deleting the clip removes its entry from the tree.
        await(c -> repository.delete(clip, c));
        assertFalse(entry.get().getResult().exists());

        // An image clip's media and thumbnail go to Storage under the user, then the clip with their paths.
        String hash = "cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34cd34";
        // The files are named by the hash under files/images and files/thumbnails, which is where
        // the image sync reads them.
        File media = new File(app.getFilesDir(), "images/" + hash);
        File thumbnail = new File(app.getFilesDir(), "thumbnails/" + hash);
        for (File file : new File[] {media, thumbnail}) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1, 2, 3});
        }
        Clip image = new Clip();
        image.setContentType("image");
        image.setImageHash(hash);
        image.setContent("image:" + hash);
        image.setImagePath(media.getPath());
        image.setThumbnailPath(thumbnail.getPath());
        await(c -> repository.insertClip(image, Clip.roomListener, c));
        // In this run, Storage keeps uploads under files/firebase-storage, so the uploads are
        // checked on disk at users/<uid>/images/<hash>/.
        File stored = new File(app.getFilesDir(), "firebase-storage/users/writer/images/" + hash + "/image.webp");
        File storedThumbnail = new File(stored.getParentFile(), "thumbnail.webp");
        DatabaseReference imageEntry = latest("writer").child(image.remoteKey());
        // The test expects both files to be in Storage by the time the entry appears.
        MainLooper.waitFor("the image clip in the tree", () -> imageEntry.get().getResult().exists());
        assertTrue(stored.isFile() && storedThumbnail.isFile());
        // The entry's imagePath holds the Storage path, not the local file path.
        assertEquals("users/writer/images/" + hash + "/image.webp", imageEntry.child("imagePath").get().getResult().getValue());

        await(c -> repository.delete(image, c));
        // Deleting the image clip removes both uploaded files as well as its entry.
        MainLooper.waitFor("the image's files gone from Storage", () -> !stored.exists() && !storedThumbnail.exists());
        assertFalse(imageEntry.get().getResult().exists());
    }

    @Test
    public void thePeriodicRunWritesTheLatestClipsUnderTheirKeysAndLeavesTheOtherEntries() throws Exception {
        auth.signInForTesting("keeper");
        prefs().edit().putBoolean("sync_with_cloud", true).commit();
        Clip kept = text("kept note");
        Clip trashed = text("trashed note");
        for (Clip clip : new Clip[] {kept, trashed}) await(c -> repository.insert(clip, c));
        // Trashed (state 1) locally. The worker must still send this clip, together with its
        // state.
        trashed.setState(1);
        await(c -> repository.updateAndNotifyChanged(new Clip[] {trashed}, c));
        // The kept clip's entry is removed from the tree, so only the worker run can bring it
        // back.
        latest("keeper").child(kept.remoteKey()).removeValue();

        assertEquals(ListenableWorker.Result.success(), Executors.newSingleThreadExecutor().submit(
                () -> TestWorkerBuilder.from(app, SyncLatestWorker.class, Executors.newSingleThreadExecutor()).build().doWork()).get());
        assertEquals("kept note", latest("keeper").child(kept.remoteKey()).child("content").get().getResult().getValue());
        assertEquals(1L, ((Number) latest("keeper").child(trashed.remoteKey()).child("state").get().getResult().getValue()).longValue());
        // Exactly two entries: the worker writes both clips under their own keys and adds no
        // duplicates.
        assertEquals(2, tree("keeper").size());
    }

    @Test
    public void nothingIsWrittenWhileSignedOutOrWhileTheAccountDeletionIsPending() {
        prefs().edit().putBoolean("sync_with_cloud", true).commit();
        await(c -> repository.insertClip(text("kept here"), Clip.roomListener, c));
        // No one is signed in, so the worker returns failure and writes nothing under users.
        ListenableWorker.Result result = TestWorkerBuilder.from(app, SyncLatestWorker.class, Executors.newSingleThreadExecutor()).build().doWork();
        assertEquals(ListenableWorker.Result.failure(), result);
        assertFalse(FirebaseDatabase.getInstance().getReference().child("users").get().getResult().exists());

        // Clips from the tree go through the account-deletion guard: signed out, or with the
        // deletion of this account pending, none is stored.
        await(c -> KeyedSyncCoroutineKt.keyedSync("leaving", text("signed out"), repository, Clip.roomListener, c));
        auth.signInForTesting("leaving");
        // account_deletion_uid marks the account whose deletion is pending. While it is set, clips
        // from that tree are not stored and local inserts are not pushed.
        prefs().edit().putString("account_deletion_uid", "leaving").commit();
        await(c -> KeyedSyncCoroutineKt.keyedSync("leaving", text("while deleting"), repository, Clip.roomListener, c));
        // A clip from the tree of a uid other than the signed-in one is not stored either.
        await(c -> KeyedSyncCoroutineKt.keyedSync("someone else", text("another user's"), repository, Clip.roomListener, c));
        await(c -> repository.insertClip(text("made while deleting"), Clip.roomListener, c));
        // Nothing was written under users while the deletion was pending, not even for the local
        // insert.
        assertFalse(FirebaseDatabase.getInstance().getReference().child("users").get().getResult().exists());
        prefs().edit().remove("account_deletion_uid").commit();
        await(c -> KeyedSyncCoroutineKt.keyedSync("leaving", text("signed in"), repository, Clip.roomListener, c));
        // Only the clip that arrived after the deletion marker was removed is stored.
        assertEquals(Arrays.asList(0, 0, 0, 1),
                Arrays.asList(stored("signed out"), stored("while deleting"), stored("another user's"), stored("signed in")));

        // A changed clip replaces the stored one with its content.
        Clip changed = text("signed in");
        changed.setTitle("renamed");
        // Same content hash and a new title: keyedUpdate replaces the stored clip rather than
        // adding a second one.
        await(c -> KeyedSyncCoroutineKt.keyedUpdate("leaving", changed, repository, Clip.roomListener, c));
        List<Clip> found = await(c -> repository.findClipsByHash(changed.getContentHash(), Arrays.asList(0, 1), c));
        assertEquals("renamed", found.get(0).getTitle());
        assertEquals(1, found.size());
    }

    @Test
    public void signInOpensTheSignInScreenAndLogoutSignsOut() {
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        SettingsActivity settings = settings();
        // While signed out, the logout row is hidden.
        assertEquals(View.GONE, settings.binding.logout.getVisibility());
        settings.binding.syncSwitch.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the dialog must open SignInActivity and leave sync off until the user signs
        // in.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getBoolean("sync_with_cloud", false));

        // Back from the sign-in, the same screen shows the account rows.
        auth.signInForTesting("reader");
        // Signing in while the screen is open, then idling, shows the account rows, so the screen
        // follows the auth state.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, settings.binding.logout.getVisibility());
        assertEquals(View.VISIBLE, settings.binding.deleteAccount.getVisibility());
        settings.binding.logout.performClick();
        // Sign-out completes asynchronously, so the test polls for the current user to become
        // null.
        MainLooper.waitFor("the sign-out", () -> auth.getCurrentUser() == null);
    }

    @Test
    public void deleteAccountRemovesTheUsersTreeAndFilesAndSignsOutWithNoSyncWriteMeanwhile() throws Exception {
        auth.signInForTesting("quitter");
        prefs().edit().putBoolean("sync_with_cloud", true).commit();
        await(c -> repository.insertClip(text("synced note"), Clip.roomListener, c));
        // An image's files as the image sync stores them (StorageReference.putFile).
        File media = new File(app.getFilesDir(), "images/ef56");
        media.getParentFile().mkdirs();
        Files.write(media.toPath(), new byte[] {1});
        // Two files are put directly into Storage under the user's images path, as the image sync
        // would store them.
        StorageReference files = FirebaseStorage.getInstance().getReference().child("users/quitter/images/ef56");
        for (String name : new String[] {"image.webp", "thumbnail.webp"}) {
            files.child(name).putFile(Uri.fromFile(media), new StorageMetadata.Builder().build());
        }
        // The synced note reached the tree when it was inserted.
        assertEquals(1, tree("quitter").size());
        assertEquals(2, files.listAll().getResult().getItems().size());
        List<String> written = new ArrayList<>();
        // Records every key added or changed under latest, to show that no sync write happens
        // while the deletion runs.
        latest("quitter").addChildEventListener(new ChildEventListener() {
            @Override public void onChildAdded(DataSnapshot snapshot, String previousChildName) { written.add(snapshot.getKey()); }
            @Override public void onChildChanged(DataSnapshot snapshot, String previousChildName) { written.add(snapshot.getKey()); }
        });
        ShadowLooper.idleMainLooper();
        // Cleared after idling, so any reports the listener gives for children already present are
        // not counted.
        written.clear();

        SettingsActivity settings = settings();
        settings.binding.deleteAccount.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A clip created while the deletion runs must not reach the tree, and the written list
        // checks that.
        await(c -> repository.insertClip(text("made while deleting"), Clip.roomListener, c));
        // The view model's account state becomes DONE when the deletion ends. The deletion runs
        // asynchronously, so the test polls for it.
        MainLooper.waitFor("the deletion's end", () -> settings.getViewModel().getAccountState().getValue() == OperationState.DONE);
        assertTrue(written.toString(), written.isEmpty());
        assertFalse(FirebaseDatabase.getInstance().getReference().child("users").child("quitter").get().getResult().exists());
        assertTrue(files.listAll().getResult().getItems().isEmpty());
        assertEquals(null, auth.getCurrentUser());
        // The pending-deletion marker is removed once the deletion is done.
        assertFalse(prefs().contains("account_deletion_uid"));
        // Back is no longer blocked: it hides the sheet, then closes the screen.
        for (int press = 0; press < 2 && !settings.isFinishing(); press++) {
            settings.handleBackPress();
            // Advances the main looper by one second so that the sheet's posted work runs before
            // the next press.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertTrue(settings.isFinishing());
    }
}
