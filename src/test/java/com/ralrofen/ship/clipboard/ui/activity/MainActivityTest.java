/*
 * Robolectric tests for MainActivity's start and navigation. They cover the first page and the
 * bottom navigation, and which one first-start dialog wins: the onboarding wizard, the E-ink theme
 * discovery, the update offer or the promo. They also cover how theme choices are stored and
 * applied, the drawer that is inflated on first open, and the tablet side pane. start() resumes
 * the activity, gives it window focus and posts an empty message so the screen's idle wait can
 * end. It keeps the controller so a test can reach the activity after a recreate. settle()
 * advances the clock and the drawer's scroll so slides finish, and onboardingDone() must run
 * before start() for the post-wizard state.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import unnamed.AppTheme;
import unnamed.DiscoverySession;
import unnamed.OnboardingSheet;
import unnamed.ThemeManager;
import unnamed.ClipFlowFragment;
import unnamed.SubscriptionManager;

@RunWith(AppTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Process-wide state lives on between the tests of one Robolectric sandbox; each test is a new process.
        DiscoverySession.promptShown = false;
        // Both flags gate a one-time prompt or sheet. Resetting them means every test begins with
        // no prompt recorded as shown and no sheet marked as showing.
        OnboardingSheet.showing.set(false);
    }

    @After
    public void closeDatabase() {
        // The screen opens the process's one database; the next test's application gets its own.
    }

    /** The state after the first-launch wizard: onboarding completed and no longer pending. */
    private void onboardingDone() {
        // commit() writes synchronously, so both flags are stored before start() builds the
        // activity. Pending false and completed true are set together because the screen reads
        // both.
        app.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false)
                .putBoolean("onboarding_completed_v1", true)
                .commit();
    }

    /**
     * Kept as a field because a recreate replaces the activity inside the controller.
     * controller.get() is the only way to reach the new instance afterwards.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // On a device the shown window then gains focus; Robolectric leaves that to the test.
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        // Robolectric runs a queue's idle handlers only while it handles a message (robolectric#8683), so one
        // empty message lets the "UI idle" wait end, as it does on a device once the first frame is done.
        new Handler(Looper.getMainLooper()).post(() -> { });
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void startsWithTheClipPagerAndBottomNavigation() {
        MainActivity activity = start();

        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertNotNull(pager);
        // At start the adapter holds only the clip flow page. The search action adds a second
        // page, as MainScreenEntriesTest checks.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ClipFlowFragment));

        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigationView);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.divider_nav).getVisibility());
        // The drawer is inflated only when it is first opened.
        assertNotNull(activity.findViewById(R.id.drawerStub));
    }

    @Test
    public void aFreshInstallStartsWithTheWizardAndNoPrompt() {
        // ClipApplication marks a fresh install as pending onboarding; the wizard has the screen to itself.
        assertTrue(app.getSharedPreferences("default", 0).getBoolean("onboarding_pending_v1", false));
        MainActivity activity = start();

        assertTrue(activity.getReady());
        assertTrue(activity.isOnboardingActive());
        // While the wizard is active, neither the E-ink prompt nor the update dialog is created.
        assertNull(activity.getEinkDialog());
        assertNull(activity.getUpdateDialog());
        // The only dialog is the wizard's sheet.
        androidx.fragment.app.DialogFragment wizard = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment");
        // getLatestDialog returns the most recently shown dialog. Equality with the sheet's dialog
        // shows that nothing was shown after it.
        assertEquals(wizard.getDialog(), ShadowDialog.getLatestDialog());
    }

    @Test
    public void unpaidStartAfterOnboardingShowsOnlyTheEInkDiscovery() {
        onboardingDone();
        MainActivity activity = start();

        assertTrue(activity.getReady());
        assertFalse(activity.getAutoCreatePending());
        assertFalse(SubscriptionManager.isSubscribed());
        // No update (the checker finds none), no watch-ad sheet (no ad), no promo (off by default).
        assertNull(activity.getUpdateDialog());
        assertFalse(activity.getPromoController().getDialogHost().isShowing());
        // The code's one first-start prompt: the E-ink theme discovery (not yet seen, theme not E-ink).
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertTrue(activity.getEinkDialog() == shown);
        assertNotNull(shown.findViewById(R.id.eink_theme_try_now));
        // Showing the discovery stores version 1. eInkDiscoveryIsShownOncePerInstall presets this
        // same value to mark the prompt as seen.
        assertEquals(1, app.getSharedPreferences("default", 0).getInt("e_ink_theme_discovery_version", 0));
    }

    @Test
    public void eInkDiscoveryIsShownOncePerInstall() {
        onboardingDone();
        // Presets the version the screen writes once it has shown the prompt, so this start finds
        // it already seen.
        app.getSharedPreferences("default", 0).edit().putInt("e_ink_theme_discovery_version", 1).commit();
        MainActivity activity = start();

        assertNull(activity.getEinkDialog());
        // No dialog of any kind was shown, not just the discovery.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eInkTryNowStoresTheThemeAndTheScreenTakesIt() {
        onboardingDone();
        MainActivity activity = start();
        Dialog dialog = activity.getEinkDialog();
        // The click stores the theme and closes the dialog. The looper is drained so any posted
        // work from the click has run.
        dialog.findViewById(R.id.eink_theme_try_now).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // Both the stored enum and the derived style resource change. A screen built afterwards
        // reports that style as its theme.
        assertEquals(AppTheme.E_INK, ThemeManager.currentTheme(app));
        assertEquals(R.style.AppTheme_EInk, ThemeManager.themeStyle(app));
        MainActivity next = start();
        assertEquals((long) R.style.AppTheme_EInk, (long) shadowOf(next).callGetThemeResId());
    }

    @Test
    public void aThemePickedInTheDrawerIsStoredAndTheScreenRecreatesInIt() {
        onboardingDone();
        MainActivity activity = start();
        // Closed so that no first-start prompt is still open while the drawer and the theme picker
        // are used.
        activity.getEinkDialog().dismiss();
        activity.openDrawer();
        settle(activity);
        activity.findViewById(R.id.dark_mode).performClick();
        settle(activity);
        android.widget.ListView rows = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick takes the row view, its position and its id. Row 3 must be DEEP_DARK
        // for the assertion below to hold, so reordering the picker's list changes which theme
        // this test picks.
        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        settle(activity);

        // The theme is stored as the enum's ordinal under ThemeManager.KEY_THEME. The default of
        // -1 makes a missing key fail.
        assertEquals(AppTheme.DEEP_DARK.ordinal(), app.getSharedPreferences("default", 0).getInt(ThemeManager.KEY_THEME, -1));
        // The drawer's activity recreated itself (the controller now holds a new one) in the picked theme.
        MainActivity recreated = controller.get();
        assertTrue(activity.isDestroyed() && recreated != activity);
        assertEquals((long) R.style.AppTheme_DeepDark, (long) shadowOf(recreated).callGetThemeResId());
    }

    @Test
    public void anOfferedUpdateHoldsThePromo() {
        onboardingDone();
        MainActivity activity = start();
        activity.getEinkDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // With the discovery dismissed, no dialog holds back the promo.
        assertTrue(activity.canShowPromo());

        // The argument is passed as given. The assertions look only at the dialog and at the promo
        // gate.
        activity.showAppUpdateDialog(42);
        Dialog update = activity.getUpdateDialog();
        assertNotNull(update);
        assertTrue(update.isShowing());
        assertFalse(activity.canShowPromo());
        update.dismiss();
        ShadowLooper.idleMainLooper();
        // After the looper runs, dismissing clears the activity's reference to the dialog, and the
        // promo gate opens again.
        assertNull(activity.getUpdateDialog());
        assertTrue(activity.canShowPromo());
    }

    @Test
    public void theDrawerIsInflatedOnFirstOpenAndBackClosesIt() {
        onboardingDone();
        MainActivity activity = start();
        activity.getEinkDialog().dismiss();
        settle(activity);
        // Before the first open the header is not in the view tree, because only the stub is
        // inflated.
        assertNull(activity.findViewById(R.id.drawerHeader));

        activity.openDrawer();
        settle(activity);
        assertNotNull(activity.findViewById(R.id.drawerHeader));
        assertNotNull(activity.getSidebarController());
        DrawerLayout drawer = activity.getBinding().getDrawerLayout();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Back goes through the dispatcher's callbacks. While the drawer is open it closes the
        // drawer and does not finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // A second open reuses the inflated drawer.
        activity.openDrawer();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.drawerCloseButton).performClick();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Back on the home page with no drawer open leaves the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Checked without settle because finish() marks the activity as finishing at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h1280dp")
    public void tabletsShowThePermanentSidePaneInsteadOfBottomNavigation() {
        MainActivity activity = start();

        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigationView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.divider_nav).getVisibility());
        assertNotNull(activity.getSidebarController());
        // Expanded by default: the drawer content without its header and close button, no icon strip.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawerContent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.drawerHeader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tabletDrawerIcons).getVisibility());

        View toggle = activity.findViewById(R.id.tabletDrawerToggle);
        // The click collapses the pane to its icon strip and stores false under
        // "tablet_drawer_expanded". The read below defaults to true, so a missing key fails.
        toggle.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.drawerContent).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabletDrawerIcons).getVisibility());
        assertEquals(activity.getString(R.string.action_expand_sidebar), toggle.getContentDescription());
        assertFalse(app.getSharedPreferences("default", 0).getBoolean("tablet_drawer_expanded", true));
    }

    /**
     * Lets layout passes and the drawer's slide run their course. The slide advances as the drawer is drawn,
     * and Robolectric draws nothing, so each frame's computeScroll is called here.
     */
    private static void settle(MainActivity activity) {
        DrawerLayout drawer = activity.getBinding().getDrawerLayout();
        // 100 frames of 16 ms move the looper clock forward 1.6 seconds, with computeScroll called
        // once per frame.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
