/*
 * Holds app-wide clipboard display settings: two boolean state flows created false at class load,
 * a time formatter built once from the stored "clip_time_format" preference, and static readers
 * that query PreferenceUtils on each call for the floating-window mode, notification and
 * floating-window switches. The boolean helpers all read showNotificationFlow, and
 * shouldShowFloatingWindow combines that gate with the "show_floating_window" preference, so both
 * must hold before the window is shown. Class loading needs ClipApplication and its app context to
 * be ready, because the initializer reads preferences.
 */
package unnamed;

import com.ralrofen.ship.clipboard.ClipApplication;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ClipSettings {
    /**
     * Writable backing state; outside code observes it only through the read-only
     * showNotificationFlow view below.
     */
    public static final MutableStateFlow showNotificationState;
    public static final StateFlow showNotificationFlow;
    public static final MutableStateFlow showFloatingWindowState;
    public static final StateFlow showFloatingWindowFlow;
    public static SimpleDateFormat clipTimeFormat;
    /** The pro state as last cached (the same flow as showFloatingWindowFlow). */
    public static StateFlow proState;
    /** Set while the floating window (the shortcut service's window) is showing. */
    public static volatile boolean floatingWindowActive;

    static {
        Boolean initial = Boolean.FALSE;
        showNotificationState = StateFlowKt.MutableStateFlow(initial);
        showNotificationFlow = FlowKt.asStateFlow(showNotificationState);
        showFloatingWindowState = StateFlowKt.MutableStateFlow(initial);
        showFloatingWindowFlow = FlowKt.asStateFlow(showFloatingWindowState);
        int zero = PreferenceUtils.DEFAULT_MODE;
        ClipApplication app = ClipApplication.instance;
        // The formatter is built once here; a later change to the preference is not picked up
        // unless clipTimeFormat is reassigned, for example with createTimeFormat.
        clipTimeFormat = createTimeFormat(PreferenceUtils.getString(AppContextKt.appContext(), "clip_time_format", "MM/dd HH:mm", "default"));
        proState = showFloatingWindowFlow;
    }

    /**
     * Falls back to "MM/dd HH:mm" for null, blank or "none"; for example, "none" still yields a
     * usable formatter even though isClipTimeVisible reports false for it. The pattern uses the
     * default locale, and an invalid pattern makes SimpleDateFormat throw.
     */
    public static SimpleDateFormat createTimeFormat(String timeFormatPattern) {
        if (timeFormatPattern != null) {
            if (StringsKt.isBlank(timeFormatPattern) || timeFormatPattern.equals("none")) {
                timeFormatPattern = null;
            }
            if (timeFormatPattern == null) {
                timeFormatPattern = "MM/dd HH:mm";
            }
        } else {
            timeFormatPattern = "MM/dd HH:mm";
        }
        return new SimpleDateFormat(timeFormatPattern, Locale.getDefault());
    }

    public static FloatingWindowShowMode getFloatingWindowShowMode() {
        int zero = PreferenceUtils.DEFAULT_MODE;
        ClipApplication app = ClipApplication.instance;
        // Stored as the enum constant's name.
        String showMode = PreferenceUtils.getString(AppContextKt.appContext(), "floating_window_show_mode", "AFTER_APP_EXIT", "default");
        Object objConstruct;
        // Any failure of valueOf, such as an unknown name like "OLD_MODE", is wrapped as a
        // Result.Failure and then replaced by AFTER_APP_EXIT, so a stale preference never
        // propagates an exception.
        try {
            showMode.getClass();
            objConstruct = FloatingWindowShowMode.valueOf(showMode);
        } catch (Throwable th) {
            objConstruct = new Result.Failure(th);
        }
        if (objConstruct instanceof Result.Failure) {
            objConstruct = FloatingWindowShowMode.AFTER_APP_EXIT;
        }
        return (FloatingWindowShowMode) objConstruct;
    }

    public static boolean isClipTimeVisible() {
        int zero = PreferenceUtils.DEFAULT_MODE;
        ClipApplication app = ClipApplication.instance;
        // Only the exact value "none" hides the time; a blank string still counts as visible here,
        // while createTimeFormat treats it as the default pattern.
        return !Intrinsics.areEqual(PreferenceUtils.getString(AppContextKt.appContext(), "clip_time_format", "MM/dd HH:mm", "default"), "none");
    }

    public static boolean shouldShowFloatingWindow() {
        // Both the feature gate and the user's switch must be true; the gate is checked first, so
        // the preference is read only when it passes.
        if (isFloatingWindowEnabled()) {
            int zero = PreferenceUtils.DEFAULT_MODE;
            ClipApplication app = ClipApplication.instance;
            if (PreferenceUtils.getBoolean(AppContextKt.appContext(), "show_floating_window", false, 8)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowNotification() {
        int zero = PreferenceUtils.DEFAULT_MODE;
        ClipApplication app = ClipApplication.instance;
        return PreferenceUtils.getBoolean(AppContextKt.appContext(), "show_notification", false, 8);
    }

    public static boolean isFloatingWindowEnabled() {
        // Pro (isFlowInitialized) or an unlocked feature.
        return isFlowInitialized() || FeatureUnlock.isUnlocked();
    }

    // Whether the user has pro: the state is read and returned (the paid checks stay in force).
    public static boolean isFlowInitialized() {
        return ((Boolean) showNotificationFlow.getValue()).booleanValue();
    }

    /** Whether the user has pro: the state that billing last reported (showNotificationFlow carries it). */
    public static boolean isProUser() {
        return ((Boolean) showNotificationFlow.getValue()).booleanValue();
    }

    public static boolean isPremium() {
        return isProUser();
    }

    /**
     * The field is volatile, so a write on one thread is seen by readers on other threads without
     * locking.
     */
    public static boolean isFloatingWindowActive() {
        return floatingWindowActive;
    }
}
