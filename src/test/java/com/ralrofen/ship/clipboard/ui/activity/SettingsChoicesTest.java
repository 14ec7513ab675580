package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ClipSettings;

@RunWith(AppTestRunner.class)
public class SettingsChoicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ClipSettings.showNotificationState.updateState(null, Boolean.TRUE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        ClipSettings.showNotificationState.updateState(null, Boolean.FALSE);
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
        dialog.getListView().performItemClick(dialog.getListView(), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theNotificationAndShortcutActionsAreStoredAndReadBackOnTheNextStart() {
        SettingsActivity activity = start();
        choose(activity.binding.notificationActionZone, 1);
        choose(activity.binding.shortcutActionZone, 1);
        assertEquals("PopupRecent", app.getSharedPreferences("default", 0).getString("notification_action", null));
        assertEquals("PopupRecent", app.getSharedPreferences("default", 0).getString("shortcut_action", null));

        SettingsActivity again = start();
        assertEquals(app.getResources().getStringArray(R.array.notification_action_items)[1], again.binding.notificationAction.getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.shortcut_action_items)[1], again.binding.shortcutAction.getText().toString());
    }

    @Test
    public void rateShareAndFeedbackStartTheirIntents() {
        SettingsActivity activity = start();
        activity.binding.rate.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.share.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        activity.binding.feedback.performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
    }
}
