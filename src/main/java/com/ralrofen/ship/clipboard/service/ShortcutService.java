/*
 * Creates the shortcut's overlay in onCreate and removes it in onDestroy, so the view lives
 * exactly as long as the service. Alpha, size and position are read from preferences only at
 * creation. The params object the window was added with is handed to FloatingWindowDragListener,
 * which therefore works on the same instance.
 */
package com.ralrofen.ship.clipboard.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralrofen.ship.clipboard.R;

import java.util.Arrays;

import unnamed.ClickDispatcher2;
import unnamed.FloatingWindowDragListener;
import unnamed.PreferenceUtils;
import unnamed.SharedPrefsHelper;
import unnamed.FloatingWindowUtils;

/**
 * The floating shortcut's service, started by ClipApplication.startShortcutServiceIfEnabled and
 * stopped when the shortcut is hidden. It is started, not bound. While it runs, the shortcut stands
 * as an overlay window at the stored position, size and alpha; FloatingWindowDragListener drags it
 * and ClickDispatcher2 (case 9) runs the stored shortcut action on a click.
 */
public class ShortcutService extends Service {
    public static int initToken;

    public static int stableFlags;

    public WindowManager windowManager;
    public View floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_logo);
        icon.setContentDescription(getString(R.string.app_name));
        icon.setAlpha(SharedPrefsHelper.getFloatingWindowAlpha(this));
        floatingView = icon;

        // "Small" to "Extra Large": 40 to 64 dp.
        String size = SharedPrefsHelper.getString2(this, "floating_window_size", FloatingWindowUtils.SIZE_NAMES[1], "default");
        // An unknown or missing stored name gives indexOf -1, which is clamped to 0, the smallest
        // size.
        int index = Math.max(0, Arrays.asList(FloatingWindowUtils.SIZE_NAMES).indexOf(size));
        // Each step adds 8 dp. Index 2 on a density-2.0 screen gives (40 + 16) × 2 = 112 px, and
        // the cast truncates any fractional pixel.
        int px = (int) ((40 + 8 * index) * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(px, px,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        // With nothing stored, both offsets are 0 and the shortcut sits in the top-left corner.
        params.x = PreferenceUtils.getInt(this, "floating_window_x", 0);
        params.y = PreferenceUtils.getInt(this, "floating_window_y", 0);

        // A click fires only if the touch listener lets the touch sequence through to the view's
        // own click handling.
        floatingView.setOnTouchListener(new FloatingWindowDragListener(params, this));
        floatingView.setOnClickListener(new ClickDispatcher2(this, (byte) 9));
        windowManager.addView(floatingView, params);
    }

    @Override
    public void onDestroy() {
        // Pairs with addView in onCreate; without it the overlay would outlive the service.
        windowManager.removeView(floatingView);
        super.onDestroy();
    }
}
