/*
 * Exercises the clip list's actions through the calls that user gestures reach: context menu
 * items, a swipe, a drag in manual sort, the selection action mode and the search input. Data is
 * seeded with insert, and the page is shown with show, which waits until every expected row is
 * laid out. Effects are read back from the adapter and from raw SQL on the clip table through rows
 * and query. State 0 marks a live clip and 1 a clip in the trash, as the swipe and undo steps
 * show. The controller field holds the current activity, both for tearDown and for reading the
 * intents it started.
 */
package com.ralrofen.ship.clipboard.list;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.ralrofen.ship.clipboard.MainScreen.menuAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.robolectric.Shadows.shadowOf;

import unnamed.AppContextHolder;
import unnamed.Clip;
import unnamed.ClipFlowFragment;
import unnamed.ClipListFragment;
import unnamed.MultiSelectActionCallback;
import unnamed.SearchFragment;

/** The clip list's actions, under the app's start: swipe to the trash and undo, selection actions, the search page. */
@RunWith(AppTestRunner.class)
public class ClipListActionsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ActivityController<ListHostActivity> controller;

    @Before
    public void setUp() {
        AppContextHolder.init(context);
        // The database is opened before each test, so it exists before the first insert or page.
        AppDatabase.getInstance(context);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void insert(String text, long timestamp) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        clip.setTimestamp(timestamp);
        assertTrue(await(c -> AppDatabase.getInstance(context).clipDao().insertIfNew(clip, true, c)));
    }

    /** "content:state" of every row, newest first. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Raw SQL lists every row whatever its state, including clips in the trash, which the list
        // itself no longer shows.
        try (Cursor cursor = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT content, state FROM clip ORDER BY timestamp DESC")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + ":" + cursor.getInt(1));
            }
        }
        return rows;
    }

    /**
     * rows is the expected count. The wait also needs the last row laid out, so that later row and
     * menu lookups find their holders. For 0 rows only the empty count is awaited.
     */
    private <T extends ClipListFragment> T show(T fragment, int rows) {
        controller = Robolectric.buildActivity(ListHostActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(ListHostActivity.CONTAINER_ID, fragment).commitNow();
        RecyclerView list = fragment.getRecyclerView();
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && (rows == 0 || list.findViewHolderForAdapterPosition(rows - 1) != null));
        return fragment;
    }

    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A long press on the row opens its context menu (a menu popup window); the item is picked there. */
    private void menu(RecyclerView list, int position, int itemId) {
        row(list, position).performLongClick();
        // The long press opens the menu as a popup window, and the newest view held by the window
        // manager is taken to be that popup.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getWindowManager())).getViews();
        MenuAdapter items = menuAdapter(windows.get(windows.size() - 1));
        // performIdentifierAction returns false when the id is not handled, so an unknown action
        // fails here.
        assertTrue(items.getAdapterMenu().performIdentifierAction(itemId, 0));
    }


    private static View find(View view, int id) {
        // The snackbar and the search field sit outside the list, so lookups start from the root
        // view.
        return view.getRootView().findViewById(id);
    }

    @Test
    public void contextMenuPinsFavouritesSharesAndMovesToTheSafeBox() {
        long now = System.currentTimeMillis();
        insert("older clip", now - 60_000L);
        insert("newer clip", now);
        ClipFlowFragment fragment = show(new ClipFlowFragment(), 2);
        RecyclerView list = fragment.getRecyclerView();

        // Pinning "older clip" at row 1 moves it above the newer clip, to index 0.
        menu(list, 1, R.id.action_pin);
        waitFor("the pinned clip first", () -> "older clip".equals(((Clip) fragment.getAdapter().getItems().get(0)).getContent()));
        // Uptime is read before the favourite action, so the time until the star shows can be
        // measured below.
        long start = android.os.SystemClock.uptimeMillis();
        // After the pin, row 1 holds "newer clip", which is the one that becomes a favourite.
        menu(list, 1, R.id.action_collect);
        waitFor("the favourite", () -> query("SELECT favourite FROM clip WHERE content = 'newer clip'").equals("1"));
        waitFor("its star", () -> row(list, 1).findViewById(R.id.favourite_slot).getVisibility() == View.VISIBLE);
        // At once, not with the rows' redraw of each minute.
        assertTrue(android.os.SystemClock.uptimeMillis() - start < 30_000);

        menu(list, 0, R.id.action_share);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // The share action starts a chooser whose EXTRA_INTENT is the send intent carrying the
        // clip's text.
        assertEquals("older clip", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        menu(list, 0, R.id.action_tags);
        assertEquals(SelectTagsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        menu(list, 0, R.id.action_safe_box);
        // Moving "older clip" to the safe box takes it out of this list, leaving one row, and sets
        // its safeBox column to 1.
        waitFor("one row left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", query("SELECT safeBox FROM clip WHERE content = 'older clip'"));
    }

    private String query(String sql) {
        try (Cursor cursor = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase().query(sql)) {
            // Returns the first column of the first row as text, or null when the query finds no
            // row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void swipeMovesAClipToTheTrashAndUndoBringsItBack() throws Exception {
        long now = System.currentTimeMillis();
        insert("keep me", now - 60_000L);
        insert("swipe me", now);
        ClipFlowFragment fragment = show(new ClipFlowFragment(), 2);
        RecyclerView list = fragment.getRecyclerView();

        // ItemTouchHelper keeps its callback in the private mCallback field. Reading it by
        // reflection lets the swipe be driven without touch events.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(fragment.itemTouchHelper);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Movement flags hold the swipe directions shifted by 8, so LEFT << 8 (4 << 8 = 1024)
        // tests that a left swipe is allowed on the row.
        assertTrue("rows swipe", (callback.getMovementFlags(list, row) & (ItemTouchHelper.LEFT << 8)) != 0);
        // Calling onSwiped directly does what a finished left swipe would do.
        callback.onSwiped(row, ItemTouchHelper.LEFT);

        waitFor("the clip in the trash", () -> rows().contains("swipe me:1"));
        waitFor("one row", () -> list.getAdapter().getItemCount() == 1);
        // The snackbar appears after the move, so its action button is awaited before the message
        // is read.
        waitFor("the undo", () -> find(list, com.google.android.material.R.id.snackbar_action) != null);
        TextView message = (TextView) find(list, com.google.android.material.R.id.snackbar_text);
        assertEquals(context.getString(R.string.deleted), message.getText().toString());
        find(list, com.google.android.material.R.id.snackbar_action).performClick();
        // Undo sets the state back to 0, and the row returns to the list.
        waitFor("the clip back", () -> rows().contains("swipe me:0") && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aDragInManualSortKeepsTheOrderAfterARestart() throws Exception {
        long now = System.currentTimeMillis();
        insert("third", now - 120_000L);
        insert("second", now - 60_000L);
        insert("first", now);
        ClipFlowFragment fragment = show(new ClipFlowFragment(), 3);
        RecyclerView list = fragment.getRecyclerView();

        // The sort dialog's manual order (4) starts drag mode.
        fragment.showSortDialog();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking position 4 of the dialog's list goes through the dialog's item handler, even
        // though no view is passed.
        dialog.getListView().performItemClick(null, 4, 4);
        waitFor("drag mode", () -> fragment.reordering);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(fragment.itemTouchHelper);
        // Waiting for row 2 ensures all three holders exist, including the two onMove receives.
        row(list, 2);
        List<String> expected = contents(fragment);
        // From "first, second, third" the expected order becomes "second, first, third".
        java.util.Collections.swap(expected, 0, 1);
        // onMove returns true when the callback accepts moving row 0 onto row 1.
        assertTrue(callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1)));
        // Done (action_reorder_done) saves the order.
        fragment.applySelectionChange();
        // The activity is destroyed and controller cleared, so tearDown does not destroy it twice.
        // The fresh page below can then only show the order that was saved.
        controller.pause().stop().destroy();
        controller = null;

        ClipFlowFragment again = show(new ClipFlowFragment(), 3);
        waitFor("the saved order", () -> contents(again).equals(expected));
    }

    private static List<String> contents(ClipListFragment fragment) {
        // Reads the adapter's items in display order, which both the drag expectation and the
        // saved-order check compare.
        List<String> contents = new ArrayList<>();
        for (Object item : fragment.getAdapter().getItems()) {
            contents.add(((Clip) item).getContent());
        }
        return contents;
    }

    @Test
    public void selectionMergesDeletesAndSelectsAll() {
        long now = System.currentTimeMillis();
        insert("first part", now - 120_000L);
        insert("second part", now - 60_000L);
        insert("other clip", now);
        ClipFlowFragment fragment = show(new ClipFlowFragment(), 3);
        RecyclerView list = fragment.getRecyclerView();

        // A long press starts selection with that clip; a tap adds another.
        menu(list, 1, R.id.action_multiple_select);
        row(list, 2).performClick();
        // The two selected clips are the long-pressed "second part" and the tapped "first part".
        assertEquals(2, fragment.getListController().getSelectedItems().size());
        waitFor("the marks", () -> ((android.widget.ImageView) row(list, 2).findViewById(R.id.copy)).getDrawable() != null);
        // The action mode callback is taken from its holder and driven directly with RoboMenuItem
        // ids, without a real action bar.
        MultiSelectActionCallback actions = (MultiSelectActionCallback) fragment.actionModeCallbackHolder.getValue();
        actions.onActionItemClicked(null, new RoboMenuItem(R.id.action_multiple_selection_merge));
        // The framework ends the mode after an action (finish, then onDestroyActionMode).
        actions.onDestroyActionMode(null);
        // The two parts become one live row, "second part" and then "first part" joined by a
        // newline. It sorts before "other clip", so its timestamp is the newest.
        waitFor("the merged clip", () -> rows().size() == 2 && rows().get(0).equals("second part\nfirst part:0"));
        assertEquals("other clip:0", rows().get(1));

        // Select all, then delete: every clip goes to the trash.
        waitFor("two rows", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        menu(list, 0, R.id.action_multiple_select);
        // Select all takes both remaining rows, so the delete that follows sends every clip to
        // state 1.
        actions.onActionItemClicked(null, new RoboMenuItem(R.id.action_multiple_selection_select_all));
        assertEquals(2, fragment.getListController().getSelectedItems().size());
        actions.onActionItemClicked(null, new RoboMenuItem(R.id.action_multiple_selection_delete));
        waitFor("both in the trash", () -> rows().stream().allMatch(r -> r.endsWith(":1")));
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void selectionSharesAndTagsTheClips() {
        long now = System.currentTimeMillis();
        insert("share one", now - 60_000L);
        insert("share two", now);
        ClipFlowFragment fragment = show(new ClipFlowFragment(), 2);
        RecyclerView list = fragment.getRecyclerView();
        menu(list, 0, R.id.action_multiple_select);
        row(list, 1).performClick();
        ((MultiSelectActionCallback) fragment.actionModeCallbackHolder.getValue())
                .onActionItemClicked(null, new RoboMenuItem(R.id.action_multiple_selection_share));
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins the two selected clips with a newline, "share two" first.
        assertEquals("share two\nshare one", send.getStringExtra(Intent.EXTRA_TEXT));

        // Tags: the picker's answer is set on both clips.
        ((MultiSelectActionCallback) fragment.actionModeCallbackHolder.getValue())
                .onActionItemClicked(null, new RoboMenuItem(R.id.action_multiple_selection_tags));
        Intent picker = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SelectTagsActivity.class.getName(), picker.getComponent().getClassName());
        // The picker receives the clip through the "clip" extra. The result, with tags set on that
        // one clip, is applied to every selected clip, as the count of 2 shows.
        Clip picked = picker.getParcelableExtra("clip");
        picked.setTags("work,home");
        shadowOf(controller.get()).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("clip", picked));
        waitFor("both tagged", () -> "2".equals(query("SELECT COUNT(*) FROM clip WHERE tags = 'work,home'")));
    }

    @Test
    public void searchListsOnlyTheClipsThatHoldTheWord() {
        long now = System.currentTimeMillis();
        insert("apples and pears", now - 60_000L);
        insert("only pears", now);
        SearchFragment fragment = show(new SearchFragment(), 2);
        RecyclerView list = fragment.getRecyclerView();
        EditText input = (EditText) find(list, R.id.searchInput);

        // Each setText reruns the search. "apples" matches only "apples and pears", while "pears"
        // would have matched both clips.
        input.setText("apples");
        waitFor("one match", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, find(list, R.id.searchEmpty).getVisibility());
        input.setText("cherries");
        waitFor("no match", () -> list.getAdapter().getItemCount() == 0);
        // When nothing matches, searchEmpty is shown in place of rows.
        assertEquals(View.VISIBLE, find(list, R.id.searchEmpty).getVisibility());
    }
}
