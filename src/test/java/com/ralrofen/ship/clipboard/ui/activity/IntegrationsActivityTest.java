/*
 * Robolectric tests for IntegrationsActivity. They check that the Slack and Discord webhook fields
 * and switches write to the "integrations" shared preferences, and that WebhookNotifier.INSTANCE
 * reads those values back. Every test builds the screen through start() and drains the main looper
 * before it reads views or preferences. A switch click depends on the "standard" entitlement.
 * Without it, the paywall opens with the "feature_gate" placement and nothing is stored. With it,
 * after SubscriptionManager.refresh, only the Slack flag turns on.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IntegrationType;
import unnamed.SubscriptionManager;
import unnamed.WebhookNotifier;

/** The integrations screen writes the settings WebhookNotifier reads; its switches need pro. */
@RunWith(AppTestRunner.class)
public class IntegrationsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Mode 0 is MODE_PRIVATE. The name must match the store the activity writes and
     * WebhookNotifier reads, or every assertion reads an empty store.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("integrations", 0);
    }

    @Before
    public void setUp() {
        // Loads the notifier's settings for this test's application before any screen is built, so
        // getWebhookUrl and the enabled flow start from the current store.
        WebhookNotifier.INSTANCE.loadSettings(app);
    }

    private IntegrationsActivity start() {
        IntegrationsActivity activity = Robolectric.buildActivity(IntegrationsActivity.class).setup().get();
        // Runs whatever the screen posted while it started, so views hold their loaded values
        // before the test reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void savesTheWebhookUrlWhereTheSenderReadsIt() {
        IntegrationsActivity activity = start();
        assertEquals(app.getString(R.string.setting_integration), activity.getTitle().toString());

        ((EditText) activity.findViewById(R.id.slack_url)).setText("https://hooks.slack.com/services/T/B/X");
        activity.findViewById(R.id.slack_save).performClick();
        ((EditText) activity.findViewById(R.id.discord_url)).setText("https://discord.com/api/webhooks/1/y");
        activity.findViewById(R.id.discord_save).performClick();
        // The save clicks may post their writes, so the looper is drained before the preferences
        // are read.
        ShadowLooper.idleMainLooper();

        assertEquals("https://hooks.slack.com/services/T/B/X", prefs().getString("webhook_url_slack", null));
        assertEquals("https://discord.com/api/webhooks/1/y", prefs().getString("webhook_url_discord", null));
        // Reads through the notifier instead of the preferences, which shows that its in-memory
        // value followed the save.
        assertEquals("https://hooks.slack.com/services/T/B/X", WebhookNotifier.INSTANCE.getWebhookUrl(IntegrationType.SLACK));

        // A new screen shows what was stored.
        IntegrationsActivity again = start();
        // The second screen reads the same preferences, so its Discord field is filled from the
        // stored value rather than from the first screen's view.
        assertEquals("https://discord.com/api/webhooks/1/y", ((EditText) again.findViewById(R.id.discord_url)).getText().toString());
    }

    @Test
    public void unpaidTheSwitchOpensThePaywallAndStaysOff() {
        IntegrationsActivity activity = start();
        CompoundButton slack = activity.findViewById(R.id.slack_switch);
        slack.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(slack.isChecked());
        // The default of false means a missing key also passes, so this proves only that no true
        // was written.
        assertFalse(prefs().getBoolean("key_switch_slack", false));
        assertFalse(WebhookNotifier.INSTANCE.getSlackEnabledFlow().getValue());
        // getNextStartedActivity pops the oldest recorded intent. If nothing was started it
        // returns null, and getComponent then throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RevenueCatPaywallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("feature_gate", started.getStringExtra("paywall_placement"));
    }

    // The post itself is CalendarActivityTest's (the calendar's copy sends a pro user's clip).
    @Test
    public void withProTheSwitchTurnsOn() {
        // The entitlement is set and refreshed before start(), so the screen sees pro on its first
        // check.
        Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true);
        SubscriptionManager.refresh();
        IntegrationsActivity activity = start();
        CompoundButton slack = activity.findViewById(R.id.slack_switch);
        slack.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(slack.isChecked());
        assertTrue(prefs().getBoolean("key_switch_slack", false));
        // Shows that the Slack click wrote only the Slack key.
        assertFalse(prefs().getBoolean("key_switch_discord", false));
    }
}
