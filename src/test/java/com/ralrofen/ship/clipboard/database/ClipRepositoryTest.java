package com.ralrofen.ship.clipboard.database;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.Clip;
import unnamed.ClipRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipRepositoryTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(context);
    private final ClipRepository repository = db.clipDao();

    private static Clip textClip(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        return clip;
    }

    private List<Clip> byHash(Clip clip, Integer... states) {
        return await(c -> repository.findClipsByHash(clip.getContentHash(), Arrays.asList(states), c));
    }

    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.instance = null;
    }

    @Test
    public void oneDatabasePerProcess() {
        assertSame(db, AppDatabase.getInstance(context));
        assertSame(db, AppDatabase.Companion.getInstance(context));
        assertSame(db, AppDatabase.DEFAULT_HELPER_FACTORY.getDatabase(context));
        assertSame(repository, db.clipDao());
    }

    @Test
    public void insertedClipIsReadBackAndSameContentIsRefused() {
        Clip clip = textClip("hello clipboard");
        assertTrue(await(c -> repository.insertIfNew(clip, true, c)));
        assertTrue(clip.getId() > 0);
        assertEquals(Collections.singletonList(clip), byHash(clip, 0));

        assertFalse(await(c -> repository.insertIfNew(textClip("hello clipboard"), true, c)));
        assertEquals(1, byHash(clip, 0, 1).size());
    }

    @Test
    public void reopenedDatabaseKeepsItsRows() {
        Clip clip = textClip("kept across opens");
        assertTrue(await(c -> repository.insertIfNew(clip, true, c)));
        db.close();
        AppDatabase.instance = null;

        AppDatabase reopened = AppDatabase.getInstance(context);
        List<Clip> found = await(c -> reopened.clipDao().findClipsByHash(clip.getContentHash(), Arrays.asList(0), c));
        assertEquals(Collections.singletonList(clip), found);
        reopened.close();
    }

    @Test
    public void moveToTrashThenDelete() {
        Clip clip = textClip("to the trash");
        assertTrue(await(c -> repository.insertIfNew(clip, true, c)));

        await(c -> repository.moveToRecycleBin(clip.getFolderId(), c));
        List<Clip> trashed = byHash(clip, 1);
        assertEquals(1, trashed.size());
        assertEquals(1, trashed.get(0).getState());
        assertTrue(trashed.get(0).getDropRecycleBinTime() > 0);
        assertTrue(byHash(clip, 0).isEmpty());

        assertEquals(1, (int) await(c -> repository.deleteAndNotify(new Clip[]{trashed.get(0)}, c)));
        assertTrue(byHash(clip, 0, 1).isEmpty());
    }
}
