/*
 * Drives the settings screen through a full export and import of the clip database under
 * Robolectric, and checks that an unreadable import file is refused. A fake document is backed by
 * a temporary file through the content resolver's stream suppliers, so the exported database is
 * what the import later reads. pick taps a settings row, answers the document picker it starts,
 * and polls the main looper until the row's timestamp appears in the "default" preferences. clips
 * reads the database from a separate thread, so the tests can compare the stored rows before and
 * after a wipe.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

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
public class ExportImportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The notification setting is switched on for each test and set back to off in tearDown,
        // so it does not carry into other tests.
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        closeDatabase();
    }

    @After
    public void tearDown() {
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
        closeDatabase();
    }

    /** The database is the process's one: each test starts on its own. */
    private static void closeDatabase() {
    }

    private SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the row, then answers the document picker it opens with the given document. */
    private void pick(SettingsActivity activity, android.view.View row, Uri document, String timeKey) throws Exception {
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        // The copy runs on the IO dispatcher, then back on the main thread.
        for (int i = 0; i < 100 && !app.getSharedPreferences("default", 0).contains(timeKey); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Lets a stream constructor that throws a checked exception, such as a FileOutputStream on a
     * missing path, run inside a supplier lambda by rethrowing any failure as an
     * IllegalStateException.
     */
    private static <T> T open(Callable<T> stream) {
        try {
            return stream.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Clip> clips() throws Exception {
        // Runs the query on a fresh single thread and blocks on get() until the rows come back,
        // capped at the 10 newest clips.
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).clipDao().getLatestClips(10)).get();
    }

    @Test
    public void exportThenImportIntoAWipedAppRestoresTheClips() throws Exception {
        for (String text : new String[] {"one", "two", "three"}) {
            Clip clip = new Clip();
            clip.setContent(text);
            clip.refreshContentHash();
            // await blocks until the suspend insert completes, so all three clips are stored
            // before the export starts.
            await(c -> AppDatabase.getInstance(app).clipDao().insertIfNew(clip, true, c));
        }
        File file = Files.createTempFile("export", ".db").toFile();
        // The host's file descriptors are not open to Robolectric on Java 17: the document's streams are handed in.
        Uri document = Uri.parse("content://com.ralrofen.ship.clipboard.test/export.db");
        // Both suppliers open the same temporary file: the export writes into it and the import
        // reads those bytes back.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(document, () -> open(() -> new FileOutputStream(file)));
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(document, () -> open(() -> new FileInputStream(file)));
        SettingsActivity activity = start();
        pick(activity, activity.binding.exportDatabaseZone, document, "last_export_time");
        // A positive export timestamp shows that the export ran to the end; the nonzero file
        // length shows that it wrote data.
        assertTrue(app.getSharedPreferences("default", 0).getLong("last_export_time", 0) > 0);
        assertTrue(file.length() > 0);

        // The app's data wiped: no database left.
        AppDatabase.instance.close();
        // Clearing the singleton makes the next getInstance open a new database. Deleting the main
        // file together with its -wal and -shm sidecars ensures no leftover journal can bring the
        // rows back.
        AppDatabase.instance = null;
        for (String suffix : new String[] {"", "-wal", "-shm"}) {
            app.getDatabasePath("clip_database" + suffix).delete();
        }
        assertEquals(0, clips().size());

        pick(activity, activity.binding.importDatabaseZone, document, "last_import_time");
        assertTrue(app.getSharedPreferences("default", 0).getLong("last_import_time", 0) > 0);
        // All three exported clips are present again in the newly opened database.
        assertEquals(3, clips().size());
        // The app restarts after an import.
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
    }

    @Test
    public void aFileThatCannotBeReadIsRefused() throws Exception {
        Clip clip = new Clip();
        clip.setContent("kept");
        clip.refreshContentHash();
        await(c -> AppDatabase.getInstance(app).clipDao().insertIfNew(clip, true, c));
        SettingsActivity activity = start();

        // No stream supplier is registered for missing.db, so the import cannot open it. pick then
        // waits its full polling time, because the time key is never written.
        pick(activity, activity.binding.importDatabaseZone, Uri.parse("content://com.ralrofen.ship.clipboard.test/missing.db"), "last_import_time");
        // The timestamp stays unset, the existing clip is untouched, and no relaunch is started.
        assertEquals(0, app.getSharedPreferences("default", 0).getLong("last_import_time", 0));
        assertEquals("kept", clips().get(0).getContent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
