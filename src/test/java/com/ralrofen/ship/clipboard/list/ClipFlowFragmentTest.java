/*
 * Shows the clip flow page inside a bare host activity and checks what it renders from clips
 * written straight into the database. It covers row order, folder tabs, the pro and onboarding
 * banners, the empty state, and what a tap on a row copies and updates. Each test seeds data with
 * insert, calls showPage, and then waits on the main looper, because the list and banners fill in
 * asynchronously. The controller field carries the shown activity to tearDown.
 */
package com.ralrofen.ship.clipboard.list;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.ComposeNodes;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppContextHolder;
import unnamed.GestureHint;
import unnamed.Clip;
import unnamed.ClipFlowFragment;
import unnamed.ClipRepository;
import unnamed.SharedPrefsHelper;

/** Under the app's start (ClipApplication): the clip flow page lists the clips in the database (or its empty state), and a tap copies a clip. */
@RunWith(AppTestRunner.class)
public class ClipFlowFragmentTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Only showPage sets this. It stays null in a test that fails before a page is shown, hence
     * the null check in tearDown.
     */
    private ActivityController<ListHostActivity> controller;

    @Before
    public void setUp() {
        // The context holder is initialised with this run's application before any page is built.
        AppContextHolder.init(context);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is walked through pause, stop and destroy, so the fragment's views go
            // away before the next test.
            controller.pause().stop().destroy();
        }
    }

    private ClipRepository clipDao() {
        return AppDatabase.getInstance(context).clipDao();
    }

    /**
     * insertIfNew must return true. An identical text would hash the same and be refused, so the
     * clips within one test all differ.
     */
    private Clip insert(String text, long timestamp) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        clip.setTimestamp(timestamp);
        assertTrue(await(c -> clipDao().insertIfNew(clip, true, c)));
        return clip;
    }

    private ClipFlowFragment showPage() {
        // setup() carries the activity through create, start and resume, and commitNow adds the
        // fragment synchronously, so binding is ready when showPage returns.
        controller = Robolectric.buildActivity(ListHostActivity.class).setup();
        ClipFlowFragment fragment = new ClipFlowFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(ListHostActivity.CONTAINER_ID, fragment).commitNow();
        return fragment;
    }

    private static String rowText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the row before calling this.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return ((TextView) holder.itemView.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void listsTheClipsInTheDatabase() {
        long now = System.currentTimeMillis();
        // The clips are inserted out of time order (one hour, one minute and ten minutes ago), so
        // the row order checked below can only come from the timestamps.
        insert("oldest clip", now - 3_600_000L);
        insert("newest clip", now - 60_000L);
        insert("middle clip", now - 600_000L);

        ClipFlowFragment fragment = showPage();
        RecyclerView list = fragment.binding.recyclerView;
        // Waiting for position 2 as well as the count makes sure the last row's holder exists
        // before rowText reads it.
        waitFor("three rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(2) != null);

        // Newest first (sort type 0).
        assertEquals("newest clip", rowText(list, 0));
        assertEquals("middle clip", rowText(list, 1));
        assertEquals("oldest clip", rowText(list, 2));
        assertEquals(View.GONE, fragment.binding.emptyState.getVisibility());
        assertEquals(View.GONE, fragment.binding.ivNoData.getVisibility());
    }

    @Test
    public void listsManyClipsAndTheFolderTabs() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 7; i++) {
            // Clip i is i minutes old, so clip 0 is the newest of the seven.
            insert("clip number " + i, now - i * 60_000L);
        }
        ClipFlowFragment fragment = showPage();
        RecyclerView list = fragment.binding.recyclerView;
        waitFor("seven clips", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // With no folders created, one tab is expected: the "all" tab, which is also selected.
        waitFor("the folder tabs", () -> fragment.binding.folderTab.getChildCount() == 1);
        View allTab = fragment.binding.folderTab.getChildAt(0);
        assertEquals(context.getString(R.string.folder_all), ((TextView) allTab.findViewById(R.id.tvFolderName)).getText().toString());
        assertTrue(allTab.isSelected());
        // Five clips or more bring up the pro banner; "Not now" hides it and saves when.
        waitFor("the pro banner", () -> fragment.proBannerView != null && fragment.proBannerView.getVisibility() == View.VISIBLE
                && ComposeNodes.texts(fragment.proBannerView).contains(context.getString(R.string.pro_banner_text)));
        ComposeNodes.click(fragment.proBannerView, context.getString(R.string.pro_banner_dismiss));
        assertEquals(View.GONE, fragment.proBannerView.getVisibility());
        // Any positive stored time passes; the check only shows that the dismissal was saved.
        assertTrue(SharedPrefsHelper.getLong(context, "pro_value_banner_dismissed_time") > 0L);
    }

    @Test
    public void theProBannerShowsAgainInARecreatedView() {
        long now = System.currentTimeMillis();
        // Five clips is the smallest count that brings up the banner.
        for (int i = 0; i < 5; i++) {
            insert("clip number " + i, now - i * 60_000L);
        }
        ClipFlowFragment fragment = showPage();
        waitFor("the pro banner", () -> fragment.proBannerView != null && fragment.proBannerView.getVisibility() == View.VISIBLE);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        // Detaching and reattaching destroys the fragment's view and builds a new one while
        // keeping the fragment instance, so proBannerView may still point at the banner in the old
        // view.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        // The next list update places the banner in the new view.
        insert("one more clip", now);
        // isAttachedToWindow tells the banner in the new view apart from the one left in the
        // detached view.
        waitFor("the pro banner in the new view", () -> fragment.proBannerView != null
                && fragment.proBannerView.isAttachedToWindow() && fragment.proBannerView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void gestureHintShowsAndGotItEndsIt() {
        ClipFlowFragment fragment = showPage();
        // onboardingHelper may still be null right after showPage, so it is awaited before setHint
        // is called.
        waitFor("the hint helper", () -> fragment.onboardingHelper != null);
        fragment.onboardingHelper.setHint(GestureHint.LONG_PRESS);
        waitFor("the gesture hint", () -> fragment.onboardingBannerView != null
                && ComposeNodes.texts(fragment.onboardingBannerView).contains(context.getString(R.string.hint_long_press)));
        ComposeNodes.click(fragment.onboardingBannerView, context.getString(R.string.hint_got_it));
        // "Got it" both clears the helper's hint and hides the banner.
        assertNull(fragment.onboardingHelper.hint);
        assertEquals(View.GONE, fragment.onboardingBannerView.getVisibility());
    }

    @Test
    public void onboardingBannerAfterTheOnboardingAsksForTheServiceUntilDismissed() {
        // commit, unlike apply, writes before returning, so the page reads these flags on its
        // first load. Mode 0 is Context.MODE_PRIVATE.
        context.getSharedPreferences("default", 0).edit().putBoolean("onboarding_fresh_install_v1", true)
                .putBoolean("onboarding_pending_v1", false).commit();
        ClipFlowFragment fragment = showPage();
        waitFor("the onboarding banner", () -> fragment.onboardingBannerView != null
                && ComposeNodes.texts(fragment.onboardingBannerView).contains(context.getString(R.string.onboarding_banner_accessibility)));
        // The onboarding banner's dismiss button shares its label with the pro banner's, so the
        // same string finds it.
        ComposeNodes.click(fragment.onboardingBannerView, context.getString(R.string.pro_banner_dismiss));
        assertEquals(View.GONE, fragment.onboardingBannerView.getVisibility());
        // The dismissal is stored as onboarding_banner_dismissed_v1 in the same "default" file.
        assertTrue(context.getSharedPreferences("default", 0).getBoolean("onboarding_banner_dismissed_v1", false));
    }

    @Test
    public void showsTheEmptyStateWithoutClips() {
        ClipFlowFragment fragment = showPage();
        waitFor("the empty state", () -> fragment.binding.emptyState.getVisibility() == View.VISIBLE);

        // With no clips the adapter exists but is empty, and ivNoData and the empty title show in
        // its place.
        assertEquals(0, fragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.ivNoData.getVisibility());
        assertEquals(context.getString(R.string.empty_state_title), fragment.binding.halloweenEmptyTitle.getText().toString());

        // A clip saved while the page is open replaces the empty state with the list.
        insert("first clip", System.currentTimeMillis());
        waitFor("the first row", () -> fragment.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, fragment.binding.emptyState.getVisibility());
    }

    @Test
    public void tapOnARowCopiesItsText() {
        // The clip is a day old (86,400,000 ms), so its stored time is well behind the current
        // time.
        insert("copy me please", System.currentTimeMillis() - 86_400_000L);

        ClipFlowFragment fragment = showPage();
        RecyclerView list = fragment.binding.recyclerView;
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(0) != null);

        // performClick on the row's view goes through the same listener as a user tap.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy may land after the click returns, so the clipboard is awaited rather than read
        // at once.
        waitFor("the clipboard", () -> clipboard.hasPrimaryClip());
        ClipData data = clipboard.getPrimaryClip();
        assertEquals("copy me please", data.getItemAt(0).getText().toString());
    }

    @Test
    public void tapUpdatesTheClipTimeWhenTheSettingIsOn() {
        // The settings screen stores this switch in the "default" file (flags 24).
        SharedPrefsHelper.putValue(context, "update_time_after_copy", Boolean.TRUE, 24);
        // The clip is dated a day back, so any refresh to the tap time makes storedTimestamp
        // greater than dayAgo.
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        Clip clip = insert("stamp me", dayAgo);

        ClipFlowFragment fragment = showPage();
        RecyclerView list = fragment.binding.recyclerView;
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor("the clipboard", () -> clipboard.hasPrimaryClip());
        assertEquals("stamp me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The new time reaches the database separately from the copy, so it gets its own wait.
        waitFor("the new time in the database", () -> storedTimestamp(clip) > dayAgo);
    }

    @Test
    public void tapKeepsTheClipTimeWhenTheSettingIsOff() {
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        Clip clip = insert("leave my time", dayAgo);

        ClipFlowFragment fragment = showPage();
        RecyclerView list = fragment.binding.recyclerView;
        waitFor("the row", () -> list.findViewHolderForAdapterPosition(0) != null);
        // This time through the row's copy icon.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor("the clipboard", () -> clipboard.hasPrimaryClip());
        assertEquals("leave my time", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A wait for something not to happen cannot use waitFor. Instead the looper is run 500 ms
        // ahead, so any time update lands before the unchanged time is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(dayAgo, storedTimestamp(clip));
    }

    private long storedTimestamp(Clip clip) {
        List<Clip> found = await(c -> clipDao().findClipsByHash(clip.getContentHash(), Collections.singletonList(0), c));
        // Looks up the live copy (state 0) by hash and returns -1 when there is none. Since -1
        // neither equals nor exceeds dayAgo, a missing clip fails both time checks.
        return found.isEmpty() ? -1 : found.get(0).getTimestamp();
    }
}
