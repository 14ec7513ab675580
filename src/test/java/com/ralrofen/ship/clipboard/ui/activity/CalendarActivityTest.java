/*
 * Exercises the calendar screen against the app database. Clips are inserted with chosen
 * timestamps and the activity is built through Robolectric. Each test waits for the month grid
 * before reading day models from getDays(). A click on a grid cell fills dayList with that day's
 * clips. A row's click starts ClipActivity with the clip as a parcelable extra, and a long click
 * copies it. The webhook test serves a local HTTP endpoint and checks that a copy posts only once
 * billing reports pro, and only to the switched-on Slack hook.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.revenuecat.purchases.Purchases;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CalendarDay;
import unnamed.Clip;
import unnamed.SubscriptionManager;
import unnamed.WebhookNotifier;

/** The calendar counts each day's clips, and a picked day lists that day's clips, which open and copy. */
@RunWith(AppTestRunner.class)
public class CalendarActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared database instance, so rows inserted here are seen by every activity the test builds.
     */
    private final AppDatabase db = AppDatabase.getInstance(app);


    /**
     * Inserts one text clip at the given timestamp. refreshContentHash runs after setContent so
     * the hash matches the text, and the assert fails if insertIfNew reports the clip as not new.
     */
    private void insert(String text, long timestamp) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.setTimestamp(timestamp);
        clip.refreshContentHash();
        assertTrue(await(c -> db.clipDao().insertIfNew(clip, true, c)));
    }

    @Test
    public void aPickedDayListsThatDaysClips() {
        long now = System.currentTimeMillis();
        insert("today's note", now);
        // 24 hours earlier, which normally falls on the previous day, so today's count below stays
        // at 1.
        insert("yesterday's note", now - 86_400_000L);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // The grid fills asynchronously, so the test polls until it has cells.
        waitFor("the month grid", () -> activity.grid.getChildCount() > 0);

        CalendarDay today = activity.getDays().stream().filter(d -> d.isToday).findFirst().get();
        assertEquals(LocalDate.now(), today.date);
        assertEquals(1, today.clipCount);
        // Clicks the grid cell at the index the day has in getDays(); this relies on the grid
        // holding one child per day, in that order.
        activity.grid.getChildAt(activity.getDays().indexOf(today)).performClick();
        waitFor("today's clips", () -> activity.dayList.getChildCount() > 0);
        assertEquals(1, activity.dayList.getChildCount());
        TextView row = (TextView) activity.dayList.getChildAt(0);
        assertEquals("today's note", row.getText().toString());

        row.performClick();
        // Robolectric only records the started intent, so the test reads the intent rather than a
        // running ClipActivity.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClipActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("today's note", ((Clip) opened.getParcelableExtra("clip")).getContent());

        row.performLongClick();
        // The copy is polled because it lands after the long click returns.
        waitFor("the copy", () -> "today's note".equals(clipboardText()));
    }

    // An image clip's row shows its image, as the list's row does.
    @Test
    public void anImageClipsRowShowsItsImage() throws Exception {
        java.io.File dir = new java.io.File(app.getFilesDir(), "images");
        dir.mkdirs();
        // Writes a 4x4 PNG under files/images, named by the clip's image hash, as the file the row
        // loads its image from.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "calendarimage"))) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Clip clip = new Clip();
        clip.setContent("calendar image");
        clip.setContentType("image");
        clip.setImageHash("calendarimage");
        clip.setTimestamp(System.currentTimeMillis());
        clip.refreshContentHash();
        assertTrue(await(c -> db.clipDao().insertIfNew(clip, true, c)));
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor("the month grid", () -> activity.grid.getChildCount() > 0);
        activity.grid.getChildAt(activity.getDays().indexOf(activity.getDays().stream().filter(d -> d.isToday).findFirst().get())).performClick();
        waitFor("today's clips", () -> activity.dayList.getChildCount() > 0);
        // An image clip's row is an ImageView rather than a TextView, and its bitmap arrives
        // asynchronously, hence the wait.
        android.widget.ImageView row = (android.widget.ImageView) activity.dayList.getChildAt(0);
        waitFor("the image", () -> row.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /**
     * Returns the first item of the primary clip as text, or null while the clipboard is empty, so
     * a caller waiting for a copy keeps polling.
     */
    private String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    /**
     * Builds a fresh calendar activity on every call, opens today and returns its first row, so
     * each long click below comes from a new screen.
     */
    private TextView todaysRow() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor("the month grid", () -> activity.grid.getChildCount() > 0);
        CalendarDay today = activity.getDays().stream().filter(d -> d.isToday).findFirst().get();
        activity.grid.getChildAt(activity.getDays().indexOf(today)).performClick();
        waitFor("today's clips", () -> activity.dayList.getChildCount() > 0);
        return (TextView) activity.dayList.getChildAt(0);
    }

    // The calendar's copy hands a pro user's text clip on to the webhooks that are on: Slack here, Discord off.
    @Test
    public void aProCopySendsTheClipToTheSlackWebhook() throws Exception {
        // The server's handler thread adds bodies while the test thread reads them, so the list
        // must be safe across threads.
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free loopback port, and the URLs below read it back from
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/hook", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // A length of -1 sends the 200 with no body; the body is recorded only after the
            // exchange is closed.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            bodies.add(body);
        });
        server.start();
        try {
            app.getSharedPreferences("integrations", 0).edit()
                    .putString("webhook_url_slack", "http://127.0.0.1:" + server.getAddress().getPort() + "/hook")
                    .putString("webhook_url_discord", "http://127.0.0.1:" + server.getAddress().getPort() + "/hook")
                    .putBoolean("key_switch_slack", true).putBoolean("key_switch_discord", false).commit();
            WebhookNotifier.INSTANCE.loadSettings(app);
            insert("meeting at noon", System.currentTimeMillis());

            // Unpaid: the copy sends nothing.
            todaysRow().performLongClick();
            waitFor("the copy", () -> "meeting at noon".equals(clipboardText()));
            // Runs main-looper tasks due within one second, so any post the unpaid copy scheduled
            // would already have arrived before the empty check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(bodies.isEmpty());

            // Pro as billing reports it: the test's own call sets the entitlement.
            Purchases.getSharedInstance().setEntitlementActiveForTesting("standard", true);
            SubscriptionManager.refresh();
            todaysRow().performLongClick();
            waitFor("the webhook's post", () -> !bodies.isEmpty());
            // The Slack post carries the clip text as the JSON "text" field.
            assertEquals("{\"text\":\"meeting at noon\"}", bodies.get(0));
            // Discord has its URL but is switched off: nothing more arrives.
            Thread.sleep(1000);
            assertEquals(1, bodies.size());
        } finally {
            // Placed in finally so the port is freed even when an assert fails; 0 stops without
            // waiting on open exchanges.
            server.stop(0);
        }
    }
}
