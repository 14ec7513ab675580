package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.list.ListHostActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Clip;
import unnamed.FolderListLauncher;

@RunWith(AppTestRunner.class)
public class FolderListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(app);

    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.instance = null;
    }

    /** Room answers on its own threads: runs the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Clip insert(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        assertTrue(await(c -> db.clipDao().insertIfNew(clip, true, c)));
        return clip;
    }

    private int folderIdOf(long clipId) {
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT folderId FROM clip WHERE id = ?", new Object[]{clipId})) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }

    @Test
    public void movesTheGivenClipsIntoTheChosenFolder() throws InterruptedException {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{7, "Work", 1});
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{8, "Home", 2});
        Clip first = insert("first clip");
        Clip second = insert("second clip");
        Clip other = insert("not moved");
        int otherFolder = folderIdOf(other.getId());

        // The clips' menu opens the list through FolderListLauncher, with the clip ids.
        Activity host = Robolectric.buildActivity(ListHostActivity.class).setup().get();
        FolderListLauncher.start(host, Arrays.asList(first, second));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FolderListActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new long[]{first.getId(), second.getId()}, intent.getLongArrayExtra("clip_ids"));

        FolderListActivity screen = Robolectric.buildActivity(FolderListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.folder_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder home = list.findViewHolderForAdapterPosition(1);
        assertEquals("Home", ((android.widget.TextView) home.itemView.findViewById(R.id.folder_name)).getText().toString());

        home.itemView.performClick();
        waitFor(screen::isFinishing);
        assertEquals(8, folderIdOf(first.getId()));
        assertEquals(8, folderIdOf(second.getId()));
        assertEquals(otherFolder, folderIdOf(other.getId()));
    }
}
