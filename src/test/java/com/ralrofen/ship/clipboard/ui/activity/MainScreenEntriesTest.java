/*
 * Robolectric tests for what the main screen's entry points start. They cover the drawer rows that
 * launch activities or intents, the upgrade row's subscription dialog and the trial row's dialog.
 * They also cover the drawer's subscription label and account rows for lifetime, monthly and
 * signed-in users, and the toolbar search that opens a second pager page. start() marks onboarding
 * finished before building the activity, so no wizard covers the screen. next() pops one recorded
 * started intent and returns its class, so the checks consume intents in click order. Compose
 * dialogs are clicked by their visible strings through ComposeNodes, and waitFor polls until
 * asynchronous content appears.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.auth.FirebaseAuth;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.ComposeNodes;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.revenuecat.purchases.Purchases;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ComposeDialogFragment;
import unnamed.SearchFragment;
import unnamed.SubscriptionFragment;
import unnamed.SubscriptionManager;
import unnamed.TrialManager;

/** From the main screen: the drawer's items open their screens, its trial entry the trial offer; the toolbar's search shows the search page. */
@RunWith(AppTestRunner.class)
public class MainScreenEntriesTest {
    private final Application app = RuntimeEnvironment.getApplication();


    private MainActivity start() {
        // Both flags are committed before the build, so the activity starts in the post-wizard
        // state.
        app.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false).putBoolean("onboarding_completed_v1", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String next(MainActivity activity) {
        // Pops the oldest recorded intent. If no activity was started, getComponent throws on
        // null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = start();
        activity.openDrawer();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.drawerRecyclerBin).performClick();
        // Each click is checked right away, so the queue holds one intent per row and next() pairs
        // them in order.
        assertEquals(TrashActivity.class.getName(), next(activity));
        ShadowLooper.idleMainLooper();
        // Opening a screen also closes the drawer, once the looper has run the close.
        assertFalse(activity.getBinding().getDrawerLayout().isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.drawerSetting).performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity));
        activity.findViewById(R.id.tags).performClick();
        assertEquals(TagListActivity.class.getName(), next(activity));
        activity.findViewById(R.id.scan).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ScreenOcrActivity.class.getName(), next(activity));
        activity.findViewById(R.id.drawerLogin).performClick();
        // Sign-in is started for a result, so it goes to the for-result queue and not to the queue
        // that next() reads.
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        activity.findViewById(R.id.rate).performClick();
        // Rate opens the store's details URL built from this package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.feedback).performClick();
        // Feedback wraps its intent in a chooser, so only the chooser action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // Upgrade, with the purchase_paywall flag off (Remote Config's default), shows the subscription dialog.
        activity.findViewById(R.id.drawerUpgrade).performClick();
        ShadowLooper.idleMainLooper();
        SubscriptionFragment subscription = (SubscriptionFragment) activity.getSupportFragmentManager().findFragmentByTag("SubscriptionFragment");
        // Its buy goes to billing, which answers unpaid; its restore finds nothing; the dialog stays.
        View dialog = subscription.getDialog().getWindow().getDecorView();
        // ComposeNodes.click finds the node by its text. The resource strings here must match what
        // the dialog renders.
        ComposeNodes.click(dialog, app.getString(R.string.purchase_buy));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.paywall_unavailable), ShadowToast.getTextOfLatestToast());
        ComposeNodes.click(dialog, app.getString(R.string.purchase_restore));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.purchase_restore_nothing), ShadowToast.getTextOfLatestToast());
        // Neither failure dismisses the fragment; it is still added.
        assertTrue(subscription.isAdded());
    }

    @Test
    public void theTrialEntryOffersTheTrialAndGrantsNoneWithoutAnAd() {
        MainActivity activity = start();
        activity.openDrawer();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.trial).performClick();
        ShadowLooper.idleMainLooper();
        ComposeDialogFragment dialog = (ComposeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TrialDialogFragment");
        View content = dialog.getDialog().getWindow().getDecorView();
        // Waits until the title is among the dialog's texts, so the button below has been composed
        // before it is clicked.
        waitFor("the trial offer", () -> ComposeNodes.texts(content).contains(app.getString(R.string.trial_dialog_title)));
        // Ads have no fill here: the ad can't be watched, so no trial starts.
        ComposeNodes.click(content, app.getString(R.string.trial_dialog_watch_ad));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.trial_dialog_no_ad), ShadowToast.getTextOfLatestToast());
        assertFalse(TrialManager.isTrialActive());
    }

    @Test
    public void theDrawerShowsTheLifetimeLabelAndHidesLoginForTheSignedInUser() {
        MainActivity activity = start();
        activity.openDrawer();
        ShadowLooper.idleMainLooper();
        TextView label = activity.findViewById(R.id.subscriptionText);
        // Hidden while the user is unpaid.
        assertEquals(View.GONE, label.getVisibility());
        // The test's own call: a lifetime entitlement.
        Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true, "id_lifetime");
        SubscriptionManager.refresh();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(app.getString(R.string.purchase_product_name_lifetime), label.getText().toString());
        // Pro alone does not sign anyone in, so the login row stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawerLogin).getVisibility());
        // The finally block signs out even if an assertion fails, so the signed-in user does not
        // outlast this test's body.
        try {
            FirebaseAuth.getInstance().signInForTesting("user-1", "user-1@example.com");
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, activity.findViewById(R.id.drawerLogin).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.drawerUser).getVisibility());
            assertEquals("user-1@example.com", ((TextView) activity.findViewById(R.id.drawerEmail)).getText().toString());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void theDrawerShowsAMonthlySubscribersEndDate() {
        MainActivity activity = start();
        // The test's own call: a monthly subscription, running from now until a month on.
        Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true, "id_monthly");
        // Now plus one calendar month, the span this test gives the subscription. The drawer must
        // format its end date with the same yyyy-MM-dd pattern in the default locale for the text
        // to match.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        SubscriptionManager.refresh();
        activity.openDrawer();
        ShadowLooper.idleMainLooper();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(end.getTime());
        assertEquals(app.getString(R.string.setting_expire_at, date), ((TextView) activity.findViewById(R.id.subscriptionText)).getText().toString());
    }

    @Test
    public void theTrialRowAndTitleFollowTheTrialRule() {
        MainActivity activity = start();
        activity.openDrawer();
        ShadowLooper.idleMainLooper();
        // Unpaid, with free_trial_on_v2 off (Remote Config's default) and no ad on offer: no trial row; the title in
        // the theme's primary colour.
        assertEquals(View.GONE, activity.findViewById(R.id.trial).getVisibility());
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        // resolveAttribute with resolveRefs true puts the final colour value in data, which is
        // compared with the title's text colour.
        assertEquals(primary.data, ((TextView) activity.findViewById(R.id.drawerTitle)).getCurrentTextColor());
        // The test's own call: pro. The drawer's title turns to the surface text colour.
        Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true);
        SubscriptionManager.refresh();
        ShadowLooper.idleMainLooper();
        // A new screen is built after the refresh, so its drawer is inflated in the pro state.
        MainActivity pro = start();
        pro.openDrawer();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, pro.findViewById(R.id.trial).getVisibility());
        assertEquals(app.getColor(R.color.on_surface), ((TextView) pro.findViewById(R.id.drawerTitle)).getCurrentTextColor());
    }

    @Test
    public void searchShowsTheSearchPage() {
        MainActivity activity = start();
        // clickMenuItem returns whether the activity handled the item, so false fails here.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_search));
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Both the page index and the attached SearchFragment are awaited, because switching the
        // page and adding the fragment may finish at different times.
        waitFor("the search page", () -> pager.getCurrentItem() == 1
                && activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchFragment));
        assertEquals(2, pager.getAdapter().getItemCount());
    }
}
