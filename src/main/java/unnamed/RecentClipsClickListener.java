/*
 * A click handler for the recent-clips service; its variant byte picks one action. Variant 0 logs
 * an event and opens MainActivity. Variant 1 only dismisses. Any other value logs a tip click,
 * records the tip as dismissed in shared preferences, and opens SettingsActivity with
 * focus_auto_paste set. Every branch ends by dismissing the service.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

public final class RecentClipsClickListener implements View.OnClickListener {
    public final byte variant;
    public final RecentClipsService service;

    public RecentClipsClickListener(RecentClipsService recentClipsService, byte by) {
        this.variant = by;
        this.service = recentClipsService;
    }

    @Override
    public final void onClick(View view) {
        byte by = this.variant;
        RecentClipsService recentClipsService = this.service;
        // The default label is written first, but it still matches only variants other than 0 and
        // 1, because label order does not affect matching.
        switch (by) {
            default: {
                AnalyticsLogger.logEvent("auto_paste_tip_click");
                SharedPrefsHelper.putValue(recentClipsService, "auto_paste_tip_dismissed", Boolean.TRUE, 24);
                Intent intent = new Intent(recentClipsService, SettingsActivity.class).putExtra("focus_auto_paste", true);
                recentClipsService.startActivity(intent.addFlags(268435456));
                recentClipsService.dismiss();
                break;
            }
            case 1: {
                recentClipsService.dismiss();
                break;
            }
            // No break is needed here because no label follows this case.
            case 0: {
                AnalyticsLogger.logEvent("open_app_from_recent_clips_header");
                Intent intent2 = new Intent(recentClipsService, MainActivity.class);
                intent2.addFlags(268435456);
                recentClipsService.startActivity(intent2);
                recentClipsService.dismiss();
            }
        }
    }
}
