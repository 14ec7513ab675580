/*
 * Checks the clip repository against the app's real database under Robolectric. A new clip is
 * stored once and refused a second time by content hash. The duplicate upkeep keeps one copy live
 * and moves the other to the trash. Every suspend call goes through Suspend.await. Clips are read
 * back by hash with a list of states, where 0 holds the live copy and 1 the trashed one.
 */
package com.ralrofen.ship.clipboard.database;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.Clip;
import unnamed.ClipRepository;

/**
 * Running under the plain Application means the app's own start-up code does not run, and the
 * database comes only from the getInstance call below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipRepositoryTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(context);
    private final ClipRepository repository = db.clipDao();

    /**
     * refreshContentHash must follow setContent, because insertIfNew and findClipsByHash both
     * match clips by that hash.
     */
    private static Clip textClip(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        return clip;
    }

    /**
     * states lists the state values to include; for example byHash(clip, 0, 1) returns copies that
     * are either live or in the trash.
     */
    private List<Clip> byHash(Clip clip, Integer... states) {
        return await(c -> repository.findClipsByHash(clip.getContentHash(), Arrays.asList(states), c));
    }

    @After
    public void closeDatabase() {
        db.close();
        // Clearing the static instance after close keeps the closed database from being carried
        // into the next test.
        AppDatabase.instance = null;
    }

    @Test
    public void insertedClipIsReadBackAndSameContentIsRefused() {
        Clip clip = textClip("hello clipboard");
        assertTrue(await(c -> repository.insertIfNew(clip, true, c)));
        assertTrue(clip.getId() > 0);
        assertEquals(Collections.singletonList(clip), byHash(clip, 0));

        // A second clip with the same text has the same hash, so insertIfNew returns false. The
        // count over states 0 and 1 shows that nothing was stored in either state.
        assertFalse(await(c -> repository.insertIfNew(textClip("hello clipboard"), true, c)));
        assertEquals(1, byHash(clip, 0, 1).size());
    }

    @Test
    public void theUpkeepMovesTheSecondCopyOfAClipToTheTrash() {
        Clip first = textClip("stored twice");
        Clip second = textClip("stored twice");
        // Plain insert stores both copies of the same content, as the trashed copy counted below
        // proves, which gives the upkeep a duplicate to find.
        await(c -> repository.insert(first, c));
        await(c -> repository.insert(second, c));

        // The lambda's parameter type is written out so that await's T resolves to Unit for a call
        // that returns no value.
        await((Continuation<? super Unit> c) -> repository.removeDuplicates(c));
        assertEquals(1, byHash(first, 0).size());
        List<Clip> trashed = byHash(first, 1);
        assertEquals(1, trashed.size());
        // Besides state 1, the trashed copy must carry a positive getDropRecycleBinTime().
        assertTrue(trashed.get(0).getDropRecycleBinTime() > 0);
    }
}
