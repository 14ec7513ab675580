/*
 * Each test starts with two stored clips, one flagged for the safe box. The main screen is open,
 * its drawer's safe box entry has been tapped, and a biometric prompt is pending. The prompt's
 * outcome decides the rest: success makes the main activity start SafeBoxActivity, which the test
 * builds from the recorded intent and whose fragment lists only the flagged clip; cancellation
 * starts nothing. Both controllers are fields torn down after every test, the safe box one only
 * when a test built it.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static com.ralrofen.ship.clipboard.MainLooper.waitFor;
import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.fragment.SafeBoxFragment;

import static com.ralrofen.ship.clipboard.MainScreen.menuAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.Clip;

/** The safe box from the drawer: its clips stay hidden until the biometric prompt succeeds. */
@RunWith(AppTestRunner.class)
public class SafeBoxActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ActivityController<SafeBoxActivity> controller;

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppContextHolder.init(context);
        // Both inserts must succeed, since the final count of unflagged rows relies on exactly one
        // safe box clip and one plain clip.
        insert("secret clip", true);
        insert("plain clip", false);
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // commit writes synchronously, so the onboarding flags are in place before MainActivity
        // reads them during setup.
        context.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false).putBoolean("onboarding_completed_v1", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().openDrawer();
        // Idling lets the drawer finish opening before its safe box entry is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.drawerSafeBox).performClick();
        // The prompt can appear after the click returns, so its presence is polled rather than
        // asserted at once.
        waitFor("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    }

    @After
    public void tearDown() {
        // controller stays null in the cancelled-prompt test, which never opens the safe box.
        if (controller != null) controller.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    private void insert(String text, boolean safeBox) {
        Clip clip = new Clip();
        clip.setContent(text);
        clip.refreshContentHash();
        clip.setSafeBox(safeBox);
        // await turns the DAO's callback into a return value; insertIfNew yields true only when
        // the clip was actually stored.
        assertTrue(await(c -> AppDatabase.getInstance(context).clipDao().insertIfNew(clip, true, c)));
    }

    private SafeBoxFragment page() {
        // Returns null until the fragment is attached to the container, which is why the wait
        // below tests for null first.
        return (SafeBoxFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.safeBoxContainer);
    }

    @Test
    public void listsTheSafeBoxAfterThePromptAndMovesAClipOut() {
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SafeBoxActivity.class.getName(), opened.getComponent().getClassName());
        controller = Robolectric.buildActivity(SafeBoxActivity.class, opened).setup();
        // Waits both for the fragment and for its first row to be bound, since the list fills
        // asynchronously.
        waitFor("the safe box page", () -> page() != null && page().getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = page().getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("secret clip", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText().toString());

        // Its context menu's safe box action moves the clip back to the main list.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long click's context menu opens as its own window; the last view the window manager
        // holds is taken to be that menu.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getWindowManager())).getViews();
        assertTrue(menuAdapter(windows.get(windows.size() - 1)).getAdapterMenu().performIdentifierAction(R.id.action_safe_box, 0));
        waitFor("the empty safe box", () -> list.getAdapter().getItemCount() == 0);
        try (Cursor cursor = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM clip WHERE safeBox = 0")) {
            cursor.moveToFirst();
            // Two unflagged rows means the plain clip plus the moved one, so the flag was cleared
            // in storage and not only dropped from the list.
            assertEquals(2, cursor.getInt(0));
        }
    }


    @Test
    public void aCancelledPromptStaysOnTheMainScreen() {
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A cancelled prompt starts no activity, and the main screen is not finished either.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertFalse(main.get().isFinishing());
    }
}
