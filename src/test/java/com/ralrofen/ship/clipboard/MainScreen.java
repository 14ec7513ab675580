/*
 * Test helpers for the main screen. startReturning() writes the onboarding-done flags before the
 * activity is built, so MainActivity takes its normal path, then carries it through setup, window
 * focus and any first dialog. menuAdapter() finds a popup menu's adapter by walking a view tree.
 */
package com.ralrofen.ship.clipboard;

import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuAdapter;

import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the main screen as a returning user sees it: onboarding done, the window focused, a first prompt dismissed. */
public final class MainScreen {
    private MainScreen() {
    }

    public static MainActivity startReturning(Application app) {
        // commit writes synchronously, so the flags are in place before setup reads them.
        app.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false)
                .putBoolean("onboarding_completed_v1", true)
                .commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what creation posted before the window gains focus.
        ShadowLooper.idleMainLooper();
        controller.windowFocusChanged(true);
        new Handler(Looper.getMainLooper()).post(() -> { });
        ShadowLooper.idleMainLooper();
        // getLatestDialog is the last dialog created in this test, or null; a prompt up at start
        // is dismissed so tests begin on the screen itself.
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null) {
            prompt.dismiss();
            ShadowLooper.idleMainLooper();
        }
        return controller.get();
    }

    /** The menu of a menu popup window (a clip's context menu) under view. */
    public static MenuAdapter menuAdapter(View view) {
        // Depth-first; the first ListView whose adapter is a MenuAdapter wins, and null comes back
        // when there is none.
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof MenuAdapter) {
            return (MenuAdapter) ((ListView) view).getAdapter();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MenuAdapter found = menuAdapter(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
