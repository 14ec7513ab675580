/*
 * Tests the auto-backup worker and the settings switch that schedules it, using a FolderProvider
 * whose tree root is a fresh temp directory per test. setUp registers that provider under its
 * authority and stores its root tree Uri as the export folder, so a run writes clip_database into
 * the temp directory, where the tests open it with SQLite. The worker is run directly through
 * TestListenableWorkerBuilder, while the switch tests read the unique work auto_backup_work from
 * WorkManager. ClipSettings.showNotificationState is on during each test and off after it.
 */
package com.ralrofen.ship.clipboard.worker;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.DocumentsContract;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.MainLooper;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Clip;
import unnamed.ClipSettings;

@RunWith(AppTestRunner.class)
public class AutoBackupWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        closeDatabase();
        // A new temp directory per test, so a backup left by an earlier test can't satisfy the
        // existence and emptiness checks.
        FolderProvider.root = Files.createTempDirectory("backup").toFile();
        ProviderInfo info = new ProviderInfo();
        info.authority = FolderProvider.AUTHORITY;
        // create(info) registers the provider under AUTHORITY, so tree Uris with that authority
        // resolve to it.
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        // Stores the tree Uri of document root as the export folder; commit() makes sure it is
        // stored before the worker or activity reads it.
        app.getSharedPreferences("default", 0).edit()
                .putString("backup_export_dir_uri", DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "root").toString())
                .commit();
    }

    @After
    public void tearDown() {
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
        closeDatabase();
    }

    /** The database is the process's one: each test starts on its own. */
    private static void closeDatabase() {
    }

    private ListenableWorker.Result runWorker() throws Exception {
        // Runs one pass of the worker and waits for its result, failing with a timeout after 10
        // seconds rather than hanging.
        return TestListenableWorkerBuilder.from(app, AutoBackupWorker.class).build().startWork().get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theWorkerWritesABackupThatOpensWithTheClips() throws Exception {
        // With auto backup on and three clips stored, the run must succeed, stamp last_export_time
        // and leave a database whose Clip table holds all three.
        app.getSharedPreferences("default", 0).edit().putBoolean("auto_backup_enabled", true).commit();
        for (String text : new String[] {"first", "second", "third"}) {
            Clip clip = new Clip();
            clip.setContent(text);
            clip.refreshContentHash();
            await(c -> AppDatabase.getInstance(app).clipDao().insertIfNew(clip, true, c));
        }

        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertTrue(app.getSharedPreferences("default", 0).getLong("last_export_time", 0) > 0);
        // The backup is a SQLite file named clip_database at the folder root; ordered by content,
        // first comes before second and third.
        SQLiteDatabase backup = SQLiteDatabase.openDatabase(new File(FolderProvider.root, "clip_database").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try (Cursor cursor = backup.rawQuery("SELECT content FROM Clip ORDER BY content", null)) {
            assertEquals(3, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("first", cursor.getString(0));
        } finally {
            backup.close();
        }
    }

    @Test
    public void withoutProTheWorkerTurnsAutoBackupOffAndWritesNothing() throws Exception {
        // With the flag off, the run still reports success but must switch auto backup off and
        // leave the folder empty.
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
        app.getSharedPreferences("default", 0).edit().putBoolean("auto_backup_enabled", true).commit();

        assertEquals(ListenableWorker.Result.success(), runWorker());
        // The default passed in is true, so this holds only if the worker stored false.
        assertFalse(app.getSharedPreferences("default", 0).getBoolean("auto_backup_enabled", true));
        assertEquals(0, FolderProvider.root.list().length);
    }

    private WorkInfo.State state() {
        try {
            // Reads the state of the first WorkInfo of the unique work; any exception becomes an
            // AssertionError so the method can be used inside waitFor lambdas.
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_work").get().get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSettingsSwitchSchedulesTheWorkAndCancelsIt() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Turning the switch on enqueues the unique periodic work.
        activity.binding.autoBackupSwitch.performClick();
        ShadowLooper.idleMainLooper();
        // The first run starts at once; once it has ended the work waits for its next period.
        MainLooper.waitFor("the first run's end", () -> state() != WorkInfo.State.RUNNING);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_work").get();
        // The periodic work has no initial delay: WorkManager may have started it already.
        assertTrue(EnumSet.of(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING).contains(work.get(0).getState()));
        // The repeat interval is 24 hours, that is 86,400,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(24), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());

        // A second click turns the switch off and must cancel the work.
        activity.binding.autoBackupSwitch.performClick();
        ShadowLooper.idleMainLooper();
        work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_work").get();
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }

    @Test
    public void turningAutoBackupOnWithoutAFolderAsksForOneAndTheWorkerWritesThere() throws Exception {
        // With no folder stored, turning the switch on must open the folder picker instead.
        app.getSharedPreferences("default", 0).edit().remove("backup_export_dir_uri").commit();
        Clip clip = new Clip();
        clip.setContent("kept");
        clip.refreshContentHash();
        await(c -> AppDatabase.getInstance(app).clipDao().insertIfNew(clip, true, c));
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.binding.autoBackupSwitch.performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        String folder = DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "root").toString();
        // Answers the picker with the same tree Uri; the activity must store it as the export
        // folder.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse(folder)));
        assertEquals(folder, app.getSharedPreferences("default", 0).getString("backup_export_dir_uri", null));
        // The pick writes a first backup at once.
        MainLooper.waitFor("the first backup", () -> app.getSharedPreferences("default", 0).getLong("last_export_time", 0) > 0);
        assertTrue(new File(FolderProvider.root, "clip_database").exists());

        // Waits for the scheduled run to end before the file is deleted, so that run can't rewrite
        // it afterwards; the direct run must then write it again, non-empty.
        MainLooper.waitFor("the scheduled run's end", () -> state() != WorkInfo.State.RUNNING);
        new File(FolderProvider.root, "clip_database").delete();
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertTrue(new File(FolderProvider.root, "clip_database").length() > 0);
    }
}
