/*
 * Checks SettingsActivity's list-choice rows and the intents its buttons start. setUp turns the
 * shared ClipSettings.showNotificationState on and reports the overlay permission as granted;
 * tearDown turns the state off so later tests don't inherit it. One test withdraws the permission
 * itself. choose() opens a row's dialog and clicks one list position, idling the main looper after
 * each step so the dialog exists and the click's writes finish. The notification switch test steps
 * the controller through stop and restart so the result arrives in the same order as on a device.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ClipSettings;

@RunWith(AppTestRunner.class)
public class SettingsChoicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The state is static and outlives a single activity, hence the matching reset in
        // tearDown.
        ClipSettings.showNotificationState.setValue(Boolean.TRUE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        ClipSettings.showNotificationState.setValue(Boolean.FALSE);
    }

    private SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void choose(View row, int item) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog just opened by the row click is the latest one; the position is passed as
        // both the position and the id.
        dialog.getListView().performItemClick(dialog.getListView(), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNotificationAndShortcutActionsAreStoredAndReadBackOnTheNextStart() {
        SettingsActivity activity = start();
        choose(activity.binding.notificationActionZone, 1);
        choose(activity.binding.shortcutActionZone, 1);
        // Picking position 1 in either dialog stores the key "PopupRecent".
        assertEquals("PopupRecent", app.getSharedPreferences("default", 0).getString("notification_action", null));
        assertEquals("PopupRecent", app.getSharedPreferences("default", 0).getString("shortcut_action", null));

        // A fresh activity must show the label at index 1 of each array, which proves the stored
        // key is mapped back to its label on start.
        SettingsActivity again = start();
        assertEquals(app.getResources().getStringArray(R.array.notification_action_items)[1], again.binding.notificationAction.getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.shortcut_action_items)[1], again.binding.shortcutAction.getText().toString());
    }

    @Test
    public void thePopupActionWithoutTheOverlayPermissionStoresNothingAndAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = start();
        choose(activity.binding.notificationActionZone, 1);
        // The row keeps its "OpenApp" value instead of the popup action, and the overlay
        // permission screen is requested for result in its place.
        assertEquals("OpenApp", app.getSharedPreferences("default", 0).getString("notification_action", null));
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theNotificationSwitchShowsOnAfterTheAllowedPermission() {
        // The controller is kept so the test can drive the lifecycle by hand below.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        activity.binding.notificationSwitch.performClick();
        // Tapping the switch sends the user to the app's notification settings instead of flipping
        // the value right away.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // Back from the notification settings with notifications allowed: the result comes after onStart, as on a device.
        controller.pause().stop();
        // The permission is granted while the activity is stopped, as if the user allowed it on
        // the settings screen.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.restart();
        // The result code is RESULT_CANCELED yet the switch ends up on, so the activity decides
        // from the granted permission, not from the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("default", 0).getBoolean("show_notification", false));
        assertTrue(activity.binding.notificationSwitch.isChecked());
    }

    @Test
    public void rateShareAndFeedbackStartTheirIntents() {
        SettingsActivity activity = start();
        activity.binding.rate.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.share.performClick();
        // Share and feedback go through a chooser, so the real intent sits in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        activity.binding.feedback.performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
    }
}
