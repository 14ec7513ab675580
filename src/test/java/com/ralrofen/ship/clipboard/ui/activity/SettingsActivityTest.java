/*
 * Starts SettingsActivity over the "default" preferences file and checks two things: the bottom
 * sheet and controls show the stored values, and using a control writes back under the same keys.
 * start() idles the main looper after setup so posted work, such as expanding the sheet, is done
 * before anything is read. The tests read the binding, sheetShown and sheetBehavior fields
 * directly, so those members must stay reachable from this package.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the activity is expected to read and write this same
        // file.
        return app.getSharedPreferences("default", 0);
    }

    private SettingsActivity start() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startsWithTheSheetShownAndStoredValuesLoaded() {
        // The values are stored before the activity starts because they are read when the screen
        // is set up.
        prefs().edit().putInt("trash_retention_days", 7).putBoolean("show_word_count", true).commit();
        SettingsActivity activity = start();

        assertNotNull(activity.binding);
        assertTrue(activity.sheetShown);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.sheetBehavior.getState());
        assertEquals(app.getString(R.string.trash_retention_days, 7), activity.binding.trashRetentionSummary.getText().toString());
        assertTrue(activity.binding.showWordCountSwitch.isChecked());
        // auto_create defaults to on; update_time_after_copy to off.
        assertTrue(activity.binding.autoCreateSwitch.isChecked());
        assertFalse(activity.binding.updateTimeSwitch.isChecked());
        // The version row is compared against a fixed literal, so this assertion changes whenever
        // the build's version does.
        assertEquals("v9.3.1.11936", activity.binding.versionCode.getText().toString());
        // Signed out: no logout row.
        assertEquals(View.GONE, activity.binding.logout.getVisibility());
    }

    @Test
    public void theUpdateTimeSwitchWritesItsSetting() {
        SettingsActivity activity = start();
        // A default of false passes whether the key is absent or false, so this only confirms the
        // switch starts off.
        assertFalse(prefs().getBoolean("update_time_after_copy", false));

        activity.binding.updateTimeSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("update_time_after_copy", false));

        activity.binding.updateTimeSwitch.performClick();
        ShadowLooper.idleMainLooper();
        // The default is true here, so the check passes only if the second click actually wrote
        // false.
        assertFalse(prefs().getBoolean("update_time_after_copy", true));
    }

    @Test
    public void theTrashRetentionDialogStoresTheChosenDays() {
        SettingsActivity activity = start();
        // With nothing stored, 30 days is the value shown.
        assertEquals(app.getString(R.string.trash_retention_days, 30), activity.binding.trashRetentionSummary.getText().toString());

        activity.binding.trashRetention.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The choices are 1, 3, 7, 15, 30, 60 days and never; 30 is checked.
        assertEquals(7, dialog.getListView().getCount());
        // With the choices in that order, index 4 is 30 days, counting from 0.
        assertEquals(4, dialog.getListView().getCheckedItemPosition());

        // Position 2 in that list is 7 days.
        dialog.getListView().performItemClick(dialog.getListView(), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(7, prefs().getInt("trash_retention_days", 0));
        assertEquals(app.getString(R.string.trash_retention_days, 7), activity.binding.trashRetentionSummary.getText().toString());
        assertFalse(dialog.isShowing());

        // "Never" is stored as -1.
        activity.binding.trashRetention.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 6 is the last choice, never; because getInt's fallback is 0, reading -1 proves
        // the value was written.
        again.getListView().performItemClick(again.getListView(), 6, 6);
        ShadowLooper.idleMainLooper();
        assertEquals(-1, prefs().getInt("trash_retention_days", 0));
        assertEquals(app.getString(R.string.trash_retention_never), activity.binding.trashRetentionSummary.getText().toString());
    }
}
