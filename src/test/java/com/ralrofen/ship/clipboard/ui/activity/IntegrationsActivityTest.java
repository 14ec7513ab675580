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
import com.ralrofen.ship.clipboard.database.Suspend;
import com.revenuecat.purchases.Purchases;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.IntegrationType;
import unnamed.SubscriptionManager;
import unnamed.WebhookNotifier;

/** The integrations screen writes the settings WebhookNotifier reads, and a clip goes to the saved URL. */
@RunWith(AppTestRunner.class)
public class IntegrationsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("integrations", 0);
    }

    @Before
    public void setUp() {
        WebhookNotifier.INSTANCE.loadSettings(app);
    }

    private IntegrationsActivity start() {
        IntegrationsActivity activity = Robolectric.buildActivity(IntegrationsActivity.class).setup().get();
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
        ShadowLooper.idleMainLooper();

        assertEquals("https://hooks.slack.com/services/T/B/X", prefs().getString("webhook_url_slack", null));
        assertEquals("https://discord.com/api/webhooks/1/y", prefs().getString("webhook_url_discord", null));
        assertEquals("https://hooks.slack.com/services/T/B/X", WebhookNotifier.INSTANCE.getWebhookUrl(IntegrationType.SLACK));

        // A new screen shows what was stored.
        IntegrationsActivity again = start();
        assertEquals("https://discord.com/api/webhooks/1/y", ((EditText) again.findViewById(R.id.discord_url)).getText().toString());
    }

    @Test
    public void unpaidTheSwitchOpensThePaywallAndStaysOff() {
        IntegrationsActivity activity = start();
        CompoundButton slack = activity.findViewById(R.id.slack_switch);
        slack.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(slack.isChecked());
        assertFalse(prefs().getBoolean("key_switch_slack", false));
        assertFalse(WebhookNotifier.INSTANCE.getSlackEnabledFlow().getValue());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RevenueCatPaywallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("feature_gate", started.getStringExtra("paywall_placement"));
    }

    @Test
    public void withProAClipIsSentToTheSavedSlackUrl() throws Exception {
        List<String> bodies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/hook", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true);
            SubscriptionManager.refresh();
            IntegrationsActivity activity = start();
            CompoundButton slack = activity.findViewById(R.id.slack_switch);
            slack.performClick();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook";
            ((EditText) activity.findViewById(R.id.slack_url)).setText(url);
            activity.findViewById(R.id.slack_save).performClick();
            ShadowLooper.idleMainLooper();

            assertTrue(slack.isChecked());
            assertTrue(prefs().getBoolean("key_switch_slack", false));
            assertFalse(prefs().getBoolean("key_switch_discord", false));

            Suspend.await(continuation -> WebhookNotifier.INSTANCE.sendMessage("hello from a clip", continuation));
            assertEquals(1, bodies.size());
            assertEquals("{\"text\":\"hello from a clip\"}", bodies.get(0));
        } finally {
            server.stop(0);
        }
    }
}
