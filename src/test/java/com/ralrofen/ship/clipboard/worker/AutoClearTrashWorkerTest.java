/*
 * Runs AutoClearTrashWorker once through WorkManager's test setup under Robolectric and checks
 * which clips it leaves. Each test inserts clips, stores a retention in days, runs the worker
 * until it finishes and counts each clip's remaining copies by content hash. Clips in state 1
 * carry a drop time some days back, and clips in state 0 carry none.
 */
package com.ralrofen.ship.clipboard.worker;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextHolder;
import unnamed.Clip;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoClearTrashWorkerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private AppDatabase db;

    @Before
    public void setUp() {
        AppContextHolder.context = context;
        // SynchronousExecutor runs WorkManager's own tasks on the calling thread, so enqueue's
        // bookkeeping is done when it returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        db = AppDatabase.getInstance(context);
    }


    /**
     * Only state 1 gets a drop time, droppedDaysAgo days before now (40 days is 3,456,000,000 ms
     * back). The hash is refreshed after the text is set because remaining finds clips by it.
     */
    private Clip insert(String text, int state, long droppedDaysAgo) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.setState(state);
        clip.setDropRecycleBinTime(state == 1 ? System.currentTimeMillis() - TimeUnit.DAYS.toMillis(droppedDaysAgo) : 0L);
        clip.refreshContentHash();
        await(c -> db.clipDao().insertIfNew(clip, true, c));
        return clip;
    }

    private WorkInfo.State runWorker(int retentionDays) throws Exception {
        // commit writes synchronously, so the retention is stored before the work is enqueued.
        context.getSharedPreferences("default", 0).edit().putInt("trash_retention_days", retentionDays).commit();
        OneTimeWorkRequest request = OneTimeWorkRequest.from(AutoClearTrashWorker.class);
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request).getResult().get(10, TimeUnit.SECONDS);
        // Polls every 20 ms for up to 10 seconds. Past the deadline the unfinished state is
        // returned, so the assertion fails instead of the test hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        while (!info.getState().isFinished() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        return info.getState();
    }

    private List<Integer> remaining(Clip... clips) {
        Integer[] counts = new Integer[clips.length];
        for (int i = 0; i < clips.length; i++) {
            Clip clip = clips[i];
            List<Clip> found = await(c -> db.clipDao().findClipsByHash(clip.getContentHash(), Arrays.asList(0, 1), c));
            counts[i] = found.size();
        }
        return Arrays.asList(counts);
    }

    @Test
    public void oldTrashIsDeletedNewTrashAndLiveClipsStay() throws Exception {
        // With 30 days kept, 40 days in the trash is deleted, 1 day is not, and the live clip has
        // no drop time, which gives the counts 0, 1, 1.
        Clip old = insert("old trash", 1, 40);
        Clip recent = insert("recent trash", 1, 1);
        Clip live = insert("live clip", 0, 0);

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(30));
        assertEquals(Arrays.asList(0, 1, 1), remaining(old, recent, live));
    }

    @Test
    public void retentionZeroKeepsEverythingAndSucceeds() throws Exception {
        // A retention of 0 keeps even trash that is 400 days old, and the worker still ends
        // SUCCEEDED.
        Clip old = insert("old trash", 1, 400);
        Clip live = insert("live clip", 0, 0);

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(0));
        assertEquals(Arrays.asList(1, 1), remaining(old, live));
    }
}
