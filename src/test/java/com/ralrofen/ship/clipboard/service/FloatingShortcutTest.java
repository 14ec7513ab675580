/*
 * Follows the floating shortcut, the recent-clips popup, auto paste, the notification and the
 * quick settings tile through Robolectric. Services are built by hand from the intents the app
 * queued, which nextStarted fishes out, so the path from the settings switch to ShortcutService,
 * then a click to RecentClipsService, then a picked clip to the clipboard is walked step by step.
 * setUp stores one clip and drains the started-service queue, and pickFirstClip waits for that
 * single clip to reach the popup before tapping it. The shared ClipSettings flag is on for every
 * test and reset in tearDown.
 */
package com.ralrofen.ship.clipboard.service;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.MainLooper;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.Clip;
import unnamed.ClipSettings;

@RunWith(AppTestRunner.class)
public class FloatingShortcutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A pro user who allows overlays, with one clip.
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        ShadowSettings.setCanDrawOverlays(true);
        Clip clip = new Clip();
        clip.setContent("hello popup");
        clip.refreshContentHash();
        await(c -> AppDatabase.getInstance(app).clipDao().insertIfNew(clip, true, c));
        // Empties the queue, so nextStarted only meets services that the test itself started.
        while (shadowOf(app).getNextStartedService() != null) { }
    }

    @After
    public void tearDown() {
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
    }

    /**
     * Pops queued intents until one names the given class and throws away the others on the way.
     * An exhausted queue fails the test. Because it consumes the queue, a later call sees only the
     * starts that came after the match.
     */
    private Intent nextStarted(Class<?> service) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    private static List<View> windows(ShortcutService service) {
        // The views the service added through its window manager, read from Robolectric's shadow.
        // Tests use it to see whether the shortcut window is shown or has been removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    /** Opens the popup as the shortcut started it and picks its first clip. */
    private RecentClipsService pickFirstClip(Intent started) {
        RecentClipsService popup = Robolectric.buildService(RecentClipsService.class, started).create().get();
        // waitFor polls until the adapter holds exactly the one clip stored in setUp, since the
        // list is filled after create returns.
        MainLooper.waitFor("the recent clips", () -> popup.adapter.getCount() == 1);
        ListView list = popup.floatingView.findViewById(R.id.recent_clips_list);
        // Passes the row view for position 0 to performItemClick, which fires the list's
        // item-click listener as a tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return popup;
    }

    @Test
    public void theSettingShowsTheShortcutWhosePopupCopiesAPickedClipAndHidesIt() {
        // The action and the alpha are stored before the settings screen opens. The 0.5 alpha is
        // checked on the shortcut view below.
        app.getSharedPreferences("default", 0).edit()
                .putString("shortcut_action", "PopupRecent").putFloat("floating_window_alpha", 0.5f).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MaterialSwitch windowSwitch = settings.findViewById(R.id.floating_window_switch);
        // Checking the switch queues ShortcutService, and the test then builds the service from
        // that queued intent.
        windowSwitch.setChecked(true);

        ShortcutService shortcut = Robolectric.buildService(ShortcutService.class, nextStarted(ShortcutService.class)).create().get();
        assertTrue(windows(shortcut).contains(shortcut.floatingView));
        assertEquals(0.5f, shortcut.floatingView.getAlpha(), 0.001f);

        // With shortcut_action set to PopupRecent, a click on the shortcut queues
        // RecentClipsService.
        shortcut.floatingView.performClick();
        RecentClipsService popup = pickFirstClip(nextStarted(RecentClipsService.class));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello popup", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shadowOf(popup).isStoppedBySelf());

        // Unchecking the switch records a stop request for ShortcutService. onDestroy is then
        // called directly to check that the view leaves the window manager.
        windowSwitch.setChecked(false);
        assertEquals(ShortcutService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shortcut.onDestroy();
        assertFalse(windows(shortcut).contains(shortcut.floatingView));
    }

    @Test
    public void dragMovesTheShortcutAndStoresItsPosition() {
        // Built without an intent, because this test only drives touch events on the view.
        ShortcutService shortcut = Robolectric.buildService(ShortcutService.class).create().get();
        View view = shortcut.floatingView;
        long t = 0;
        // All three events share time 0. The finger goes down at (10,10), moves to (40,70) and
        // lifts there, a drag of 30 across and 60 down.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 40, 70, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 40, 70, 0));
        // The stored position equals the drag offset, 40−10 = 30 and 70−10 = 60, counted from the
        // start position of a fresh preference file.
        assertEquals(30, app.getSharedPreferences("default", 0).getInt("floating_window_x", -1));
        assertEquals(60, app.getSharedPreferences("default", 0).getInt("floating_window_y", -1));
        // A touch sequence that moved must not count as a click, so no popup service is queued.
        assertTrue(shadowOf(app).getNextStartedService() == null);
    }

    @Test
    public void autoPastePastesIntoTheFocusedFieldOnlyWithTheSettingOn() {
        // The service is connected by hand. It is then sent a focus event whose source is an
        // editable node, and it keeps that node as focusedField.
        ClipboardAccessibilityService accessibility = Robolectric.buildService(ClipboardAccessibilityService.class).create().get();
        accessibility.onServiceConnected();
        AccessibilityEvent focused = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setEditable(true);
        ((ShadowAccessibilityRecord) Shadow.extract(focused)).setSourceNode(field);
        accessibility.onAccessibilityEvent(focused);
        // The same intent opens the popup twice, once with auto paste unset and once with it on.
        Intent open = new Intent(app, RecentClipsService.class);

        pickFirstClip(open);
        // With auto_paste_from_popup unset, picking a clip performs no action on the focused node.
        assertTrue(shadowOf(accessibility.focusedField).getPerformedActions().isEmpty());

        app.getSharedPreferences("default", 0).edit().putBoolean("auto_paste_from_popup", true).commit();
        pickFirstClip(open);
        // With the setting on, picking the clip performs exactly one paste on the node from the
        // earlier focus event.
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_PASTE), shadowOf(accessibility.focusedField).getPerformedActions());
    }

    @Test
    public void theNotificationSwitchPostsTheNotificationWhoseTapOpensThePopup() {
        // Granted up front because the test expects the switch to post the notification at once.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.getSharedPreferences("default", 0).edit().putString("notification_action", "PopupRecent").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MaterialSwitch notificationSwitch = settings.findViewById(R.id.notification_switch);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        notificationSwitch.setChecked(true);
        // The posted notification is looked up by its id. Following notification_action
        // PopupRecent, its content PendingIntent must start RecentClipsService as a service.
        Notification notification = shadowOf(manager).getNotification(1001);
        assertTrue(shadowOf(notification.contentIntent).isServiceIntent());
        assertEquals(RecentClipsService.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        notificationSwitch.setChecked(false);
        // Unchecking the switch cancels the notification, so nothing is posted under that id any
        // more.
        assertNull(shadowOf(manager).getNotification(1001));
    }

    @Test
    public void theQuickSettingsTileOpensThePopup() {
        // onClick on a freshly built tile must queue RecentClipsService, and nextStarted fails the
        // test if it did not.
        Robolectric.buildService(RecentClipsTileService.class).create().get().onClick();
        nextStarted(RecentClipsService.class);
    }
}
