/*
 * Drives the trash screen under Robolectric against the app's database. Each test inserts clips
 * straight through the DAO, with state 1 and a drop time for trashed ones, then builds
 * TrashActivity and polls with waitFor until both the list and the table match. The rows helper
 * reads the clip table raw, so assertions check what persisted and not only what the adapter
 * shows. Row clicks and confirm stand in for the user, and tearDown closes the activity only if a
 * test built one.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppContextHolder;
import unnamed.Clip;

/** The trash screen: its clips with their drop dates; restore, delete for good, empty trash. */
@RunWith(AppTestRunner.class)
public class TrashActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Stays null until a test builds the activity; tearDown relies on that to know whether there
     * is anything to close.
     */
    private ActivityController<TrashActivity> controller;

    @Before
    public void setUp() {
        // Initialises AppContextHolder with the application and opens the database before each
        // test, so insert and rows find both ready.
        AppContextHolder.init(context);
        AppDatabase.getInstance(context);
    }

    @After
    public void tearDown() {
        // A test that fails before buildActivity leaves controller null, and the guard keeps
        // tearDown from throwing over that first failure.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Stores one clip with the given state and drop time, refreshing the hash after the text is
     * set so it matches the content inserted; the test fails here unless insertIfNew returns true.
     */
    private void insert(String text, int state, long dropTime) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        clip.setState(state);
        clip.setDropRecycleBinTime(dropTime);
        assertTrue(await(c -> AppDatabase.getInstance(context).clipDao().insertIfNew(clip, true, c)));
    }

    /**
     * Reads every row, trashed or not, as content:state sorted by content, so a kept clip with
     * state 0 reads a kept clip:0; the cursor is closed on each call because waitFor may call this
     * many times.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT content, state FROM clip ORDER BY content")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + ":" + cursor.getInt(1));
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        // Waits until a view holder is bound at that position, since
        // findViewHolderForAdapterPosition returns null while layout is still pending.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        // Waits for the latest dialog to be showing, then clicks its positive button; the cast
        // requires that dialog to be an AndroidX AlertDialog.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void restoresAndDeletesForGood() {
        long now = System.currentTimeMillis();
        insert("a kept clip", 0, 0L);
        // The trashed clips are a day (86,400,000 ms) apart, so newest first puts c trashed last
        // at position 0, and the state-0 clip must not appear at all.
        insert("b trashed earlier", 1, now - 86_400_000L);
        insert("c trashed last", 1, now);
        // setup() runs the lifecycle through resume, but the list fills asynchronously, hence the
        // waits below.
        controller = Robolectric.buildActivity(TrashActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Also waits for position 1 to be bound so both rows are laid out before they are read.
        waitFor("two trashed rows", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Newest dropped first, each with its drop date.
        assertEquals("c trashed last", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        // The expected text is the drop time formatted with the default locale's MEDIUM date
        // format.
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(now),
                ((TextView) row(list, 0).findViewById(R.id.time)).getText().toString());

        // Restoring c must set its stored state to 0 and take it off the list, leaving b alone at
        // position 0.
        row(list, 0).findViewById(R.id.restore).performClick();
        waitFor("the clip restored", () -> rows().contains("c trashed last:0") && list.getAdapter().getItemCount() == 1);

        // A tap on the row itself, not on a button, asks for confirmation; confirming removes b
        // from the table, leaving two rows, an empty list and the empty-trash view showing.
        row(list, 0).performClick();
        confirm();
        waitFor("deleted for good", () -> rows().size() == 2 && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.trashEmpty).getVisibility());
        // Sorted by content, the survivors are the kept clip and the restored c, both with state
        // 0.
        assertEquals("[a kept clip:0, c trashed last:0]", rows().toString());
    }

    @Test
    public void emptyTrashDeletesEveryTrashedClip() {
        long now = System.currentTimeMillis();
        insert("kept", 0, 0L);
        insert("trashed one", 1, now - 1000L);
        insert("trashed two", 1, now);
        controller = Robolectric.buildActivity(TrashActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        waitFor("two trashed rows", () -> list.getAdapter().getItemCount() == 2);
        MaterialToolbar toolbar = controller.get().findViewById(R.id.toolbar);
        // Fires the toolbar's empty-trash item as if tapped; performIdentifierAction returns true
        // only if an item with that id handled it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_empty_trash, 0));
        confirm();
        // One confirmation removes both trashed clips, so only the state-0 clip is left.
        waitFor("only the kept clip", () -> rows().size() == 1);
        assertEquals("kept:0", rows().get(0));
    }
}
