/*
 * Exercises the folder screens under Robolectric against the process's Room database. The tests
 * create, rename, reorder and delete folders through dialogs, show folders as tabs in the clip
 * list, open a folder, and move chosen clips into a folder. Each test seeds rows with raw SQL or
 * insertIfNew, then drives the UI. It checks the outcome twice: in the stored tables, read through
 * the open helper's cursors, and in the RecyclerView rows, after forcing a layout. Room delivers
 * its results on other threads, so every check that depends on a load or write goes through
 * waitFor, which keeps running the main looper until the state appears.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.MainLooper;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.list.ListHostActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Clip;
import unnamed.ClipFlowFragment;
import unnamed.FolderClipsFragment;
import unnamed.FolderListLauncher;

@RunWith(AppTestRunner.class)
public class FolderListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched once when the test object is built; the ids of the seeded folders (7, 8) and their
     * clips are read and written through this instance.
     */
    private final AppDatabase db = AppDatabase.getInstance(app);


    /** Room answers on its own threads: runs the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        MainLooper.waitFor("the folder screen's state", condition);
    }

    /**
     * The assertion requires that the text was not already stored; the clip's id is then used in
     * the raw SQL updates.
     */
    private Clip insert(String text) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        assertTrue(await(c -> db.clipDao().insertIfNew(clip, true, c)));
        return clip;
    }

    /**
     * Reads the stored folderId for one clip with a raw query. A clip id with no row fails on
     * moveToFirst rather than returning a default.
     */
    private int folderIdOf(long clipId) {
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT folderId FROM clip WHERE id = ?", new Object[]{clipId})) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }

    /**
     * Depth-first search through the view tree that returns the first EditText it finds, or null
     * when there is none. This lets a dialog's text field be found without knowing its id.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the name dialog that is showing with the given text. */
    private static void answerName(String name) {
        // The latest dialog is the one the preceding click opened. Setting the text before
        // clicking the positive button is what the dialog's save reads.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView only creates view holders after measure and layout. The 1080×1920 frame
        // gives room for the rows, and a position outside the laid-out rows still returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String folderNameAt(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.folder_name)).getText().toString();
    }

    /** Long-presses the folder's row and picks the action (0 rename, 1 delete, 2 move up). */
    private static void folderAction(RecyclerView list, int position, int action) {
        row(list, position).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick takes the list position and id; passing the action index for both
        // selects that entry of the long-press menu.
        dialog.getListView().performItemClick(null, action, action);
    }

    private String folderNames() {
        StringBuilder names = new StringBuilder();
        // Orders by the `order` column and breaks ties by id, with `order` quoted because it is a
        // SQL keyword. The names are joined by commas, so two folders read as "Work,Home".
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT name FROM Folder ORDER BY `order`, id")) {
            while (cursor.moveToNext()) {
                names.append(names.length() == 0 ? "" : ",").append(cursor.getString(0));
            }
        }
        return names.toString();
    }

    @Test
    public void createsFoldersThatShowAsTabsAndRefusesAnEmptyName() throws InterruptedException {
        FolderListActivity screen = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.folder_list);
        // The empty view becoming visible shows that the first folder load finished, with no
        // folders stored.
        waitFor(() -> screen.findViewById(R.id.folder_empty).getVisibility() == View.VISIBLE);
        // The blank name "  " is expected to be refused, so only two of the three dialogs produce
        // a folder. Idling after each answer lets its insert be posted before the next dialog
        // opens.
        for (String name : new String[]{"  ", "Work", "Home"}) {
            screen.findViewById(R.id.folder_new).performClick();
            answerName(name);
            ShadowLooper.idleMainLooper();
        }
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Work,Home", folderNames());
        // Position 1 holds "Home", so new folders appear in the order they were created.
        assertEquals("Home", folderNameAt(list, 1));

        // The main list's tabs: All, then the folders; a folder's tab shows only its clips.
        insert("in all");
        Clip home = insert("at home");
        // Moves the clip into Home directly in SQL with a name subquery, leaving "in all" outside
        // any folder.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE clip SET folderId = (SELECT id FROM Folder WHERE name = 'Home') WHERE id = ?", new Object[]{home.getId()});
        ListHostActivity host = Robolectric.buildActivity(ListHostActivity.class).setup().get();
        ClipFlowFragment page = new ClipFlowFragment();
        // commitNow attaches the fragment synchronously, so its binding exists before the tab
        // count is polled.
        host.getSupportFragmentManager().beginTransaction().add(ListHostActivity.CONTAINER_ID, page).commitNow();
        // Three tabs means All plus Work and Home, which places Home at child index 2.
        waitFor(() -> page.binding.folderTab.getChildCount() == 3);
        View homeTab = page.binding.folderTab.getChildAt(2);
        assertEquals("Home", ((TextView) homeTab.findViewById(R.id.tvFolderName)).getText().toString());
        homeTab.performClick();
        // After the Home tab is tapped, the list drops to the one clip stored in that folder.
        waitFor(() -> page.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(home.getId(), ((Clip) page.getAdapter().getItems().get(0)).getId());
    }

    @Test
    public void renamesMovesUpAndDeletesAFolder() throws InterruptedException {
        // Fixed ids 7 and 8 with order values 1 and 2 make Work row 0 and Home row 1.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{7, "Work", 1});
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{8, "Home", 2});
        Clip clip = insert("kept clip");
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE clip SET folderId = 7 WHERE id = ?", new Object[]{clip.getId()});
        FolderListActivity screen = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.folder_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Action 0 is rename, applied to row 0 (Work).
        folderAction(list, 0, 0);
        answerName("Office");
        waitFor(() -> "Office,Home".equals(folderNames()));
        // The screen's reload after the rename lands before the next action reads its rows.
        waitFor(() -> "Office".equals(folderNameAt(list, 0)));

        // Action 2 moves row 1 (Home) up, so the stored order becomes Home, Office and Office
        // drops to row 1.
        folderAction(list, 1, 2);
        waitFor(() -> "Home,Office".equals(folderNames()));
        waitFor(() -> "Home".equals(folderNameAt(list, 0)));

        // Deleting a folder leaves its clips, in the default folder (-1).
        folderAction(list, 1, 1);
        waitFor(() -> "Home".equals(folderNames()));
        assertEquals(-1, folderIdOf(clip.getId()));
    }

    @Test
    public void aTapOpensTheFolderWithItsClips() throws InterruptedException {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{7, "Work", 1});
        Clip inWork = insert("work clip");
        insert("other clip");
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE clip SET folderId = 7 WHERE id = ?", new Object[]{inWork.getId()});
        FolderListActivity screen = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.folder_list);
        // Only Work exists, so the list shows one row; "other clip" has no folder row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).itemView.performClick();
        // The activity start may be posted after the click, so the test waits until an intent has
        // been recorded.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), intent.getComponent().getClassName());

        // The FolderActivity is built from the recorded intent, so the folder it shows comes from
        // that intent's extras.
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, intent).setup().get();
        FolderClipsFragment fragment = (FolderClipsFragment) folder.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Work", fragment.binding.toolbar.getTitle().toString());
        // A view holder at position 0 shows the folder's clips have loaded; the count of 1 then
        // excludes "other clip".
        waitFor(() -> fragment.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, fragment.getAdapter().getItemCount());
        assertEquals(inWork.getId(), ((Clip) fragment.getAdapter().getItems().get(0)).getId());
    }

    @Test
    public void movesTheGivenClipsIntoTheChosenFolder() throws InterruptedException {
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{7, "Work", 1});
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Folder (id, name, `order`) VALUES (?, ?, ?)", new Object[]{8, "Home", 2});
        Clip first = insert("first clip");
        Clip second = insert("second clip");
        Clip other = insert("not moved");
        // The unmoved clip's folder is recorded beforehand, so the test can prove the move leaves
        // it alone.
        int otherFolder = folderIdOf(other.getId());

        // The clips' menu opens the list through FolderListLauncher, with the clip ids.
        Activity host = Robolectric.buildActivity(ListHostActivity.class).setup().get();
        FolderListLauncher.start(host, Arrays.asList(first, second));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FolderListActivity.class.getName(), intent.getComponent().getClassName());
        // The ids travel as a long array under "clip_ids", in the order the clips were passed to
        // start.
        assertArrayEquals(new long[]{first.getId(), second.getId()}, intent.getLongArrayExtra("clip_ids"));

        FolderListActivity screen = Robolectric.buildActivity(FolderListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.folder_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is Home, which has id 8 from the seed.
        RecyclerView.ViewHolder home = list.findViewHolderForAdapterPosition(1);
        assertEquals("Home", ((android.widget.TextView) home.itemView.findViewById(R.id.folder_name)).getText().toString());

        home.itemView.performClick();
        // The screen finishes itself once the move is done; after that, both chosen clips carry
        // folder 8 and the third keeps its earlier folder.
        waitFor(screen::isFinishing);
        assertEquals(8, folderIdOf(first.getId()));
        assertEquals(8, folderIdOf(second.getId()));
        assertEquals(otherFolder, folderIdOf(other.getId()));
    }
}
