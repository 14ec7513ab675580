/*
 * Publishes its connection state in two static fields and keeps the last editable node that took
 * focus as the paste target. Other components read instance and call pasteIntoFocusedField.
 * onUnbind and onDestroy both clear the statics, so readers then see false and null.
 */
package com.ralrofen.ship.clipboard.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The app's accessibility service. isRunning is true while the system has it connected, which the
 * keyboard show mode of the floating shortcut needs. It keeps the text field that last took the
 * focus, so that the recent-clips popup can paste a picked clip into it (auto paste).
 */
public class ClipboardAccessibilityService extends AccessibilityService {
    /**
     * volatile so that a write here is seen at once by readers on other threads.
     */
    public static volatile boolean isRunning;
    public static volatile ClipboardAccessibilityService instance;

    AccessibilityNodeInfo focusedField;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        isRunning = true;
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
            AccessibilityNodeInfo source = event.getSource();
            // Only editable sources replace the stored node, so focusing a button keeps the last
            // text field as the target.
            if (source != null && source.isEditable()) {
                focusedField = source;
            }
        }
    }

    /** Pastes the clipboard into the focused text field; false when there is none. */
    public final boolean pasteIntoFocusedField() {
        // False before any field has been seen; otherwise whatever the node's paste action
        // reports.
        return focusedField != null && focusedField.performAction(AccessibilityNodeInfo.ACTION_PASTE);
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared here and again in onDestroy, so the statics drop whichever of the two runs.
        isRunning = false;
        instance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        instance = null;
        super.onDestroy();
    }
}
