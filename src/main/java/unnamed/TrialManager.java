/*
 * Tracks a time-limited trial stored in preferences. isTrialActive compares the time elapsed since
 * trial_start_time with a 15-minute limit, or 75 minutes when trial_extra_got is set, and caches
 * the answer in trialActive. It resets both preferences once the window has passed.
 * showTrialNotice reads only the cached flag, so it depends on an earlier isTrialActive call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.R;

import java.util.concurrent.TimeUnit;

public abstract class TrialManager {
    public static boolean trialActive;
    public static final long trialDuration;
    public static final long extraDuration;

    static {
        TimeUnit minutes = TimeUnit.MINUTES;
        // In milliseconds.
        trialDuration = minutes.toMillis(15);
        extraDuration = minutes.toMillis(60);
    }

    public static boolean isTrialActive() {
        ClipApplication clipApplication = ClipApplication.instance;
        Application application = (Application) AppContextHolder.context;
        int mode = PreferenceUtils.DEFAULT_MODE;
        long startTime = PreferenceUtils.getLong(application, "trial_start_time");
        // A stored start time of zero or less means no trial, and the preferences are left as they
        // are.
        if (startTime <= 0L) {
            trialActive = false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            // A negative elapsed time, meaning a start in the future, counts as expired and also
            // clears the stored state.
            if (0L <= elapsed) {
                boolean extraGot = PreferenceUtils.getBoolean(AppContextHolder.context, "trial_extra_got", false, 8);
                long duration = trialDuration;
                // Inclusive limit. Example: 20 minutes elapsed is inactive without the extra but
                // active with it, since 20 ≤ 75.
                if (elapsed <= (extraGot ? duration + extraDuration : duration)) {
                    trialActive = true;
                } else {
                    trialActive = false;
                    PreferenceUtils.putValue(application, "trial_start_time", 0L, null, 24);
                    PreferenceUtils.putValue(application, "trial_extra_got", Boolean.FALSE, null, 24);
                }
            } else {
                trialActive = false;
                PreferenceUtils.putValue(application, "trial_start_time", 0L, null, 24);
                PreferenceUtils.putValue(application, "trial_extra_got", Boolean.FALSE, null, 24);
            }
        }
        return trialActive;
    }

    public static void showTrialNotice(Context context) {
        if (trialActive) {
            Toast.makeText(context, R.string.setting_experience_pro, Toast.LENGTH_SHORT).show();
        }
    }
}
