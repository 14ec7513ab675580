/*
 * A Function0 whose kind byte picks what invoke does. Kind 1 fetches SettingsViewModel through a
 * ViewModelProvider scoped to the activity, so repeated calls return the same instance. Any other
 * kind opens the paywall and returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: the upgrade action (opens the paywall); kind 1: the settings screen's view model. */
public final class SettingsFactory implements Function0<Object> {
    public final SettingsActivity activity;
    public final byte kind;

    public SettingsFactory(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return new ViewModelProvider(activity).get(SettingsViewModel.class);
        }
        PaywallLauncher.launchPaywall(activity, "settings_upgrade", PaywallPlacement.MANUAL_UPGRADE, null, 12);
        return Unit.INSTANCE;
    }
}
