/*
 * Boot-time entry point with one gate. Only the boot-completed broadcast, with the stored switch
 * on, reaches the application object; the rest of the start-up is left to
 * ClipApplication.startShortcutServiceIfEnabled.
 */
package com.ralrofen.ship.clipboard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrofen.ship.clipboard.ClipApplication;

import unnamed.SharedPrefsHelper;

/**
 * After a reboot, with "auto_start_on_boot" on (settings' start on boot), starts what ClipApplication
 * starts for the floating shortcut; with it off, nothing.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is tested first, so the preference is read only for that broadcast. An unset
        // key counts as off.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && SharedPrefsHelper.getBooleanFromDefault(context, "auto_start_on_boot", false, 8)) {
            ((ClipApplication) context.getApplicationContext()).startShortcutServiceIfEnabled();
        }
    }
}
