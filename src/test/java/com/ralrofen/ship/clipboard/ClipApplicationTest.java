/*
 * Checks what the application's start leaves behind on a fresh install, and that a second onCreate
 * in the same process changes none of it. The start must leave the default preferences keys, the
 * database's persistence setting, one unique periodic trash clean-up work and no sync work.
 * AppTestRunner makes each test start as a first install.
 */
package com.ralrofen.ship.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseProvider;

@RunWith(AppTestRunner.class)
public class ClipApplicationTest {
  @Test
  public void startSeedsFirstInstallKeysSchedulesTrashWorkAndSetsPersistenceOnce() throws Exception {
    // Robolectric has already run this application's onCreate before the test body starts.
    ClipApplication app = (ClipApplication) RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("default", 0);
    long installTime = prefs.getLong("first_install_time", 0L);
    assertTrue(installTime > 0L);
    assertTrue(prefs.getBoolean("onboarding_fresh_install_v1", false));
    assertTrue(prefs.getBoolean("onboarding_pending_v1", false));
    assertTrue(DatabaseProvider.getDatabase().config.persistenceEnabled);

    // getWorkInfosForUniqueWork returns a future; get() blocks until WorkManager answers.
    List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_clear_trash_work").get();
    assertEquals(1, work.size());
    // Periodic work with no constraints may already be running its first period.
    assertFalse(work.get(0).getState().isFinished());

    assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_latest_clips").get().isEmpty());

    // A second start keeps the first install time, the one schedule and the flag it set; billing answers
    // unpaid, so the sync turned on is turned off again (EntitlementSyncListener) and not scheduled.
    prefs.edit().putBoolean("onboarding_pending_v1", false).putBoolean("sync_with_cloud", true).commit();
    // Called again on the same instance, as a repeat start in the same process.
    app.onCreate();
    assertEquals(installTime, prefs.getLong("first_install_time", 0L));
    // The second start must not set the pending flag back to true, since this is no longer a first
    // install.
    assertFalse(prefs.getBoolean("onboarding_pending_v1", true));
    // An unchanged work id means the existing schedule was kept, not replaced.
    assertEquals(work.get(0).getId(),
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_clear_trash_work").get().get(0).getId());
    assertFalse(prefs.getBoolean("sync_with_cloud", true));
    assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_latest_clips").get().isEmpty());
  }
}
