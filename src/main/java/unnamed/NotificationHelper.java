package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.ralrofen.ship.clipboard.ClipApplication;

/** The clipboard notification: whether the app may post it, and showing it after a change. */
public final class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** Posting needs POST_NOTIFICATIONS from Android 13 on. */
    public final boolean canPost() {
        return Build.VERSION.SDK_INT < 33
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app's notification settings, where the user allows notifications. */
    public final Intent settingsIntent() {
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }

    /** Applies the stored setting: the notification is posted or cancelled, the shortcut restarted. */
    public final void apply() {
        if (SharedPrefsHelper.getBooleanFromDefault(context, "show_notification", false, 8) && canPost()) {
            ComposeDispatch.enableNotifications(context);
        } else {
            context.getSystemService(NotificationManager.class).cancel(1001);
        }
        ClipApplication app = ClipApplication.instance;
        if (app != null) {
            app.startShortcutServiceIfEnabled();
        }
    }
}
