/*
 * Run against the settings activity, this sets every listed pro badge and the upgrade card to GONE
 * for pro users and to VISIBLE otherwise. Badges are looked up by id on each run.
 */
package unnamed;

import android.view.View;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

/** Shows the pro badges of the paid rows only to users who are not pro. */
public final class SettingsBootstrap {
    private SettingsBootstrap() {}

    private static final int[] PRO_BADGES = {
            R.id.auto_backup_pro, R.id.export_pro, R.id.import_pro, R.id.floating_window_pro, R.id.integration_pro,
            R.id.notification_action_pro, R.id.shortcut_action_pro, R.id.shortcut_alpha_pro, R.id.shortcut_show_mode_pro,
            R.id.shortcut_size_pro
    };

    public static void run(SettingsActivity activity) {
        int visibility = ClipSettings.isProUser() ? View.GONE : View.VISIBLE;
        for (int id : PRO_BADGES) {
            View badge = activity.findViewById(id);
            // findViewById gives null when the current layout lacks that id, so absent badges are
            // skipped instead of throwing.
            if (badge != null) {
                badge.setVisibility(visibility);
            }
        }
        // The upgrade card is reached through the binding rather than the id list, and isProUser
        // is read a second time here.
        activity.binding.upgradeCard.setVisibility(ClipSettings.isProUser() ? View.GONE : View.VISIBLE);
    }
}
