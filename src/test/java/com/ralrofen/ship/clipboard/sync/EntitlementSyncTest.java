/*
 * Checks that a lapsed subscription turns off cloud sync and the pro-only features. The test turns
 * sync on and starts it, then grants the "standard" entitlement through the billing test switch
 * and refreshes. It then turns Slack and the floating window on. Revoking the entitlement and
 * refreshing again must clear the saved switches and cancel the unique sync work.
 */
package com.ralrofen.ship.clipboard.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClipSettings;
import unnamed.CloudSyncManager;
import unnamed.IntegrationType;
import unnamed.SharedPrefsHelper;
import unnamed.SubscriptionManager;
import unnamed.WebhookNotifier;

@RunWith(AppTestRunner.class)
public class EntitlementSyncTest {
    /**
     * Robolectric's application, the context used both for preferences and for WorkManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Stops sync after each run so its unique work does not carry into the next test.
        CloudSyncManager.INSTANCE.stopSync();
    }

    /**
     * Reads the state of the first WorkInfo under the unique name "sync_latest_clips". get()
     * blocks on the future, and get(0) throws when no such work was ever enqueued, so this may
     * only be called after startSync.
     */
    private WorkInfo.State syncWork() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_latest_clips").get().get(0).getState();
    }

    // The start-up registers EntitlementSyncListener with billing; each new customer info that billing
    // fetches reaches it: with the pro entitlement sync and the pro features stay on, without it sync,
    // the Slack webhook and the floating window are turned off.
    @Test
    public void billingWithoutTheEntitlementTurnsSyncOff() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("default", 0);
        // Sync on, as the settings switch saves and starts it.
        SharedPrefsHelper.putValue(app, "sync_with_cloud", Boolean.TRUE, 24);
        CloudSyncManager.INSTANCE.startSync(null, null);

        // Before billing grants anything the floating window reads as off, so its later true comes
        // from the refresh.
        assertFalse(ClipSettings.isFloatingWindowEnabled());
        Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true);
        // refresh() asks billing again, so the entitlement set on the line above reaches the
        // listener before the asserts.
        SubscriptionManager.refresh();
        assertTrue(prefs.getBoolean("sync_with_cloud", false));
        assertTrue(ClipSettings.isProUser());
        assertTrue(SubscriptionManager.isSubscribed());
        assertTrue(ClipSettings.isFloatingWindowEnabled());
        // Slack and the floating window are switched on only now, so the lapse below has values to
        // clear.
        WebhookNotifier.INSTANCE.setEnabled(IntegrationType.SLACK, true);
        SharedPrefsHelper.putValue(app, "show_floating_window", Boolean.TRUE, 24);
        // Not finished means the sync work that was started is still enqueued or running.
        assertFalse(syncWork().isFinished());

        // The subscription lapses: the next answer has no active entitlement.
        Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", false);
        SubscriptionManager.refresh();
        assertFalse(prefs.getBoolean("sync_with_cloud", true));
        assertFalse(ClipSettings.isProUser());
        assertFalse(ClipSettings.isFloatingWindowEnabled());
        assertFalse(prefs.getBoolean("show_floating_window", true));
        assertFalse(app.getSharedPreferences("integrations", 0).getBoolean("key_switch_slack", true));
        // The same unique work is now CANCELLED rather than merely finished.
        assertEquals(WorkInfo.State.CANCELLED, syncWork());
    }
}
