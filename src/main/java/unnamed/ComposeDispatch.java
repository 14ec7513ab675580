/*
 * Keeps two process-wide flags, volatile so a write on one thread is seen on others, and helpers
 * that read the animation setting, show the pro banner and post the clipboard notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.compose.runtime.Composer;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.service.RecentClipsService;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

import kotlin.jvm.functions.Function0;

/** App-wide UI flags: animations allowed, the ads flag set once billing answered "not pro", the tutorial shown; the pro banner. */
public final class ComposeDispatch {
    public static volatile boolean enabled;
    public static volatile boolean tutorialShown;

    private ComposeDispatch() {
    }

    /** False when the user turned animations off (animator duration scale 0). */
    public static boolean animationsEnabled(Context context) {
        // The fallback 1.0 makes an unset value count as on; any nonzero scale, such as 0.5,
        // counts as on too.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
    }

    /** The pro banner (composable): upgrade and dismiss. */
    public static void dispatch(Function0 onUpgrade, Function0 onDismiss, Composer composer, int changed) {
        // composer and changed are Compose's own parameters, passed through as received, so
        // callers must be composable code.
        BannerContentsKt.ProValueBanner(onUpgrade, onDismiss, composer, changed);
    }

    /**
     * Posts the clipboard notification (id 1001, cancelled when "show_notification" goes off): a tap
     * runs the stored notification action, the app or the recent-clips popup.
     */
    public static void enableNotifications(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists adds no second one; LOW importance posts without
        // sound.
        manager.createNotificationChannel(new NotificationChannel("clipboard", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        NotificationAction action = NotificationActionFactory.load(context);
        // FLAG_IMMUTABLE is required from Android 12; FLAG_UPDATE_CURRENT refreshes the
        // request-code-0 intent when the action changes.
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent tap = action == NotificationAction.PopupRecent
                ? PendingIntent.getService(context, 0, new Intent(context, RecentClipsService.class), flags)
                : PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), flags);
        // Id 1001 makes each call replace the last notification, and ongoing stops it being swiped
        // away; the text is chosen by ordinal, so notification_action_items must follow
        // NotificationAction's order.
        manager.notify(1001, new Notification.Builder(context, "clipboard")
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getResources().getStringArray(R.array.notification_action_items)[action.ordinal()])
                .setContentIntent(tap)
                .setOngoing(true)
                .build());
    }
}
