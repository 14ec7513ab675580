/*
 * Logs which upgrade control was tapped, then runs the shared upgrade action.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** The upgrade card (source 0) and its button (source 1): both log the tap and run the upgrade action. */
public final class UpgradeClickListener implements View.OnClickListener {
    public final Function0 action;
    public final byte source;

    public UpgradeClickListener(Function0 action, byte source) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        // Only source 0 is logged as card; any other value is logged as button. The event is
        // logged before the action runs.
        AnalyticsLogger.logEvent("settings_upgrade_click", new EventParam("source", source == 0 ? "card" : "button"));
        action.invoke();
    }
}
