/*
 * Turns the onboarding sheet's activity results into settings. The kind says which launcher the
 * result came from, and each path writes its preference and logs an analytics event before the
 * sheet's state is reloaded.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

/**
 * The onboarding sheet's activity results (kind 0 notification settings, 1 overlay, 2 auto paste, 3 the
 * notification permission): back from the system, the steps' state is read again; a granted notification
 * permission turns the notification on, and auto paste is turned on once its accessibility service is.
 */
@SuppressWarnings("rawtypes")
public final class LauncherCallback implements ActivityResultCallback {
    public final RecentClipsTileHelper helper;
    public final byte kind;

    public LauncherCallback(RecentClipsTileHelper helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Context context = helper.host.getContext();
        // For kind 3 the result is the permission outcome, and only Boolean TRUE counts as
        // granted, so null or false leave the notification setting as it was; a missing context
        // skips the write.
        if (kind == 3 && Boolean.TRUE.equals(result) && context != null) {
            SharedPrefsHelper.putValue(context, "show_notification", true, 24);
            ComposeDispatch.enableNotifications(context);
            AnalyticsLogger.logEvent("onboarding_action_notification", new EventParam("enabled", true));
        }
        // Back from the accessibility settings with the service on, auto paste is turned on.
        if (kind == 2 && context != null && AccessibilityChecker.isServiceEnabled(context)) {
            SharedPrefsHelper.putValue(context, "auto_paste_from_popup", true, 24);
            AnalyticsLogger.logEvent("onboarding_action_auto_paste", new EventParam("enabled", true));
        }
        // This runs for every kind and result, even without a context, so the sheet always
        // reflects what the system now reports.
        helper.refreshState();
    }
}
