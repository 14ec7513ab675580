package unnamed;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** App-wide UI flags: animations allowed, the ads flag set once billing answered "not pro", the tutorial shown; the pro banner. */
public final class ComposeDispatch {
    public static volatile boolean enabled;
    public static volatile boolean tutorialShown;

    private ComposeDispatch() {
    }

    /** False when the user turned animations off (animator duration scale 0). */
    public static boolean animationsEnabled(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
    }

    /** The pro banner (composable): upgrade and dismiss. */
    public static void dispatch(Function0 onUpgrade, Function0 onDismiss, Composer composer, int changed) {
        BannerContentsKt.ProValueBanner(onUpgrade, onDismiss, composer, changed);
    }
}
