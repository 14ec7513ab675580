/*
 * Checks that a boot-completed broadcast starts the shortcut service only when auto_start_on_boot
 * is on. setUp puts the app in the state the shortcut needs and empties the queue of services
 * started so far, so each assertion sees only what a broadcast started. tearDown turns the shared
 * ClipSettings flag back off so other test classes do not inherit it.
 */
package com.ralrofen.ship.clipboard.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.service.ShortcutService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ClipSettings;

@RunWith(AppTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A pro user with the floating window shown and the overlay permission: what the shortcut needs.
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        ShadowSettings.setCanDrawOverlays(true);
        app.getSharedPreferences("default", 0).edit().putBoolean("show_floating_window", true).commit();
        // Drains every service start recorded during setup, so the first assertNull cannot be
        // fooled by an earlier start.
        while (shadowOf(app).getNextStartedService() != null) { }
    }

    @After
    public void tearDown() {
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
    }

    private void boot(boolean startOnBoot) {
        app.getSharedPreferences("default", 0).edit().putBoolean("auto_start_on_boot", startOnBoot).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Receivers run on the main looper, and idling it lets the receiver finish before the test
        // looks for a started service.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsTheShortcutServiceOnlyWithTheSettingOn() {
        boot(false);
        assertNull(shadowOf(app).getNextStartedService());

        // The queue is still empty after the first boot, so the next started service can only come
        // from this second boot.
        boot(true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ShortcutService.class.getName(), started.getComponent().getClassName());
    }
}
