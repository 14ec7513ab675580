package com.ralrofen.ship.clipboard.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service. isRunning is true while the system has it connected, which the
 * keyboard show mode of the floating shortcut needs.
 */
public class ClipboardAccessibilityService extends AccessibilityService {
    public static volatile boolean isRunning;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        isRunning = true;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRunning = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }
}
