/*
 * Handles the positive button of a dialog by logging the sign_in_before_sync_click event and then
 * starting the given sign-in handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** The sign-in dialog's positive button: starts sign-in. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final SignInHandler handler;
    public final byte kind;

    public PositiveClickListener(SettingsActivity activity, SignInHandler handler, byte kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The event is logged before start runs, so the click is recorded even if starting sign-in
        // throws.
        AnalyticsLogger.logEvent("sign_in_before_sync_click");
        handler.start();
    }
}
