/*
 * Drives the upgrade path for an unpaid user in two halves joined by the shared
 * PaywallState.launching flag. A toolbar click on the main screen records a launch intent and sets
 * the flag. The test then builds the paywall activity from that intent by hand and reads its
 * Compose texts and toast replies. After the paywall is destroyed, the flag must be clear and the
 * user still unpaid. The second test makes an entitlement active first, so the paywall closes as
 * soon as it is set up.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.ComposeNodes;
import com.ralrofen.ship.clipboard.MainScreen;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.revenuecat.purchases.Purchases;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.PaywallState;
import unnamed.SubscriptionManager;

/** The toolbar's premium item on an unpaid user: the paywall screen opens, once, shows its packages and grants nothing. */
@RunWith(AppTestRunner.class)
public class PaywallLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void premiumOpensThePaywallOnceAndGrantsNothing() {
        MainActivity main = MainScreen.startReturning(app);
        // Every later check that nothing was granted depends on starting from an unsubscribed
        // user.
        assertFalse(SubscriptionManager.isSubscribed());

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_premium));
        // getNextStartedActivity removes the intent it returns, so the null check after the second
        // tap sees only launches made after this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RevenueCatPaywallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("clip_flow_menu", intent.getStringExtra("paywall_source"));
        assertEquals("manual_upgrade", intent.getStringExtra("paywall_placement"));
        // Flags 12: not automatic, and no pinned offering.
        assertFalse(intent.getBooleanExtra("paywall_automatic", true));
        assertFalse(intent.hasExtra("paywall_expected_offering"));
        // The flag is already set before any paywall activity exists, which is what makes the
        // second tap below start nothing.
        assertTrue(PaywallState.launching.get());

        // One paywall at a time: a second tap while it is up opens nothing.
        shadowOf(main).clickMenuItem(R.id.action_premium);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Robolectric only records started intents, so the paywall is built from the recorded one;
        // idling the main looper lets posted billing replies land before the screen is read.
        ActivityController<RevenueCatPaywallActivity> paywall = Robolectric.buildActivity(RevenueCatPaywallActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RevenueCatPaywallActivity screen = paywall.get();
        // Billing answers unpaid: the paywall stays and shows PurchaseScreen's benefits and a card
        // for each package of the stand-in's offering.
        assertFalse(screen.isFinishing());
        List<String> texts = ComposeNodes.texts(screen.getWindow().getDecorView());
        // The texts come back in view order, so index 0 being the title also checks that it is
        // rendered first.
        assertEquals(app.getString(R.string.purchase_title), texts.get(0));
        assertTrue(texts.contains(app.getString(R.string.purchase_benefit_sync)));
        assertTrue(texts.contains(app.getString(R.string.purchase_benefit_integration)));
        assertTrue(texts.containsAll(List.of(app.getString(R.string.purchase_product_name_monthly), "$2.99",
                app.getString(R.string.purchase_product_name_annual), "$19.99",
                app.getString(R.string.purchase_product_name_lifetime), "$39.99")));
        // Exactly three buy buttons, one for each of the three packages checked above.
        assertEquals(3, texts.stream().filter(app.getString(R.string.purchase_buy)::equals).count());

        // A buy answers as a store that takes no payment; restore finds nothing.
        ComposeNodes.click(screen.getWindow().getDecorView(), app.getString(R.string.purchase_buy));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.paywall_unavailable), ShadowToast.getTextOfLatestToast());
        ComposeNodes.click(screen.getWindow().getDecorView(), app.getString(R.string.purchase_restore));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.purchase_restore_nothing), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(Purchases.getSharedInstance().currentCustomerInfo().getEntitlements().getActive().isEmpty());
        // The check is repeated after refresh so a freshly re-read state is tested, not only the
        // value held before the buy and restore attempts.
        SubscriptionManager.refresh();
        assertFalse(SubscriptionManager.isSubscribed());

        ComposeNodes.click(screen.getWindow().getDecorView(), "close");
        assertTrue(screen.isFinishing());
        paywall.pause().stop().destroy();
        // The flag is checked only after the full pause, stop and destroy chain, the point by
        // which the paywall is expected to have released it.
        assertFalse(PaywallState.launching.get());
        assertFalse(SubscriptionManager.isSubscribed());
    }

    @Test
    public void entitledCustomerHasNothingToBuy() {
        // The entitlement is switched on before setup, so the paywall, started here with no intent
        // extras, already sees a paying customer during creation.
        Purchases.getSharedInstance().setEntitlementActiveForTesting("pro", true);
        ActivityController<RevenueCatPaywallActivity> paywall = Robolectric.buildActivity(RevenueCatPaywallActivity.class).setup();
        assertTrue(paywall.get().isFinishing());
    }
}
