/*
 * Robolectric tests for the first-launch onboarding wizard that MainActivity shows. They cover its
 * steps, its permission and setting rows, and what finishing stores. start() repeats
 * MainActivityTest's sequence of resume, window focus and an empty posted message, so the screen's
 * idle wait ends and the sheet can appear. The sheet is found by its fragment tag and driven
 * through ComposeNodes by text, with waitFor polling for each step. clipCount() reads the clip
 * table through the app's database to check seeding, and answer() replays the system's permission
 * result for the request the sheet started.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.ComposeNodes;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.OnboardingSheetFragment;

@RunWith(AppTestRunner.class)
public class OnboardingWizardTest {
    private final Application app = RuntimeEnvironment.getApplication();


    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        // The same empty message as in MainActivityTest's start, for the same idle wait.
        new Handler(Looper.getMainLooper()).post(() -> { });
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private int clipCount() {
        // Counts rows with raw SQL through the database's open helper, so it sees the table
        // directly rather than through the app's queries.
        try (Cursor cursor = AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM clip")) {
            // COUNT(*) always returns one row, so moveToFirst succeeds even when the table is
            // empty.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void theWizardShowsOnTheFirstStartOnlyAndFinishingSeedsTheStarterClipsOnce() {
        MainActivity activity = start();
        waitFor("the wizard", () -> activity.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment");
        assertTrue(sheet instanceof OnboardingSheetFragment);
        // The sheet's arguments choose WIZARD mode for this sheet.
        assertEquals("WIZARD", sheet.getArguments().getString("arg_mode"));
        View content = sheet.getView();
        waitFor("the wizard's first step", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_wizard_title)));
        // Nothing is seeded before the wizard finishes.
        assertEquals(0, clipCount());

        ComposeNodes.click(content, app.getString(R.string.onboarding_next));
        // The permission steps report their state: nothing is granted on a fresh device.
        waitFor("the permission step", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_accessibility)));
        // On a fresh device no row shows the "on" label yet.
        assertFalse(ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_on)));
        ComposeNodes.click(content, app.getString(R.string.onboarding_next));
        waitFor("the settings step", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_auto_paste)));
        // With the permission already granted, the notification's "Turn on" turns it on at once.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ComposeNodes.click(content, app.getString(R.string.onboarding_banner_turn_on));
        SharedPreferences prefs = app.getSharedPreferences("default", 0);
        assertTrue(prefs.getBoolean("show_notification", false));
        // Auto paste's "Turn on" opens the accessibility settings while its service is off.
        waitFor("the notification row on", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_on)));
        ComposeNodes.click(content, app.getString(R.string.onboarding_banner_turn_on));
        // With the accessibility service off, the click only opens the system settings screen; it
        // stores nothing.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        ComposeNodes.click(content, app.getString(R.string.onboarding_finish));
        // The starter clips are written asynchronously, so the test waits until the count reaches
        // 3.
        waitFor("the starter clips", () -> clipCount() == 3);
        assertTrue(prefs.getBoolean("onboarding_completed_v1", false));
        assertFalse(prefs.getBoolean("onboarding_pending_v1", true));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment"));
        assertFalse(activity.isOnboardingActive() && prefs.getString("onboarding_starter_gesture_hash_v1", "").isEmpty());

        // A second start shows no wizard and seeds nothing again.
        MainActivity again = start();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment"));
        // Still 3, because seeding does not run again when the wizard is not shown.
        assertEquals(3, clipCount());
    }

    /** Answers the permission request the sheet's "Turn on" started, as the system's permission screen does. */
    private void answer(MainActivity activity, boolean granted) {
        // The sheet's request is recorded as a started-for-result intent that carries the
        // permission names.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, names[0]);
        if (granted) {
            // The permission is granted before the result is delivered, so any check the callback
            // makes finds it held.
            shadowOf(app).grantPermissions(names);
        }
        // The result carries the names together with one grant code for each name in the same
        // order, in the extras the system's request-permissions result uses.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNotificationStepAsksForThePermissionAndIsOnOnlyWhenItIsGranted() {
        MainActivity activity = start();
        waitFor("the wizard", () -> activity.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment") != null);
        View content = activity.getSupportFragmentManager().findFragmentByTag("OnboardingSheetDialogFragment").getView();
        waitFor("the wizard's first step", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_wizard_title)));
        ComposeNodes.click(content, app.getString(R.string.onboarding_next));
        waitFor("the permission step", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_accessibility)));
        ComposeNodes.click(content, app.getString(R.string.onboarding_next));
        waitFor("the settings step", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_notification)));
        SharedPreferences prefs = app.getSharedPreferences("default", 0);

        // Denied: the setting stays off and the row keeps its "Turn on".
        ComposeNodes.click(content, app.getString(R.string.onboarding_banner_turn_on));
        // A denial keeps the row's "Turn on" button, so the same text can be clicked again below.
        answer(activity, false);
        assertFalse(prefs.getBoolean("show_notification", false));
        assertFalse(ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_on)));

        // Granted: the setting is stored and the row shows it on.
        ComposeNodes.click(content, app.getString(R.string.onboarding_banner_turn_on));
        answer(activity, true);
        waitFor("the notification row on", () -> ComposeNodes.texts(content).contains(app.getString(R.string.onboarding_step_on)));
        assertTrue(prefs.getBoolean("show_notification", false));
    }
}
