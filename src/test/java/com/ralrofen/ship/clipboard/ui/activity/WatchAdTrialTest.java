/*
 * Checks that with the free-trial and watch-ad flags forced on, an ad that never loads leaves the
 * trial off and logs a skip whose reason is not_ready. The test first writes preferences so
 * MainActivity starts past onboarding, and closes any dialog shown at launch. It then lays the two
 * flags over the Remote Config defaults cache and triggers the trial sync. tearDown puts the saved
 * defaults back, so the flags stay out of later tests in the process.
 */
package com.ralrofen.ship.clipboard.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralrofen.ship.clipboard.AppTestRunner;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigDefaults;
import unnamed.TrialManager;
import unnamed.WatchAdPaywall;

/** The watch-an-ad trial with the trial and watch-ad flags on: ads have no fill, so no sheet shows and no trial is granted. */
@RunWith(AppTestRunner.class)
public class WatchAdTrialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in the test just before the flags are written; tearDown writes it back into the defaults
     * cache.
     */
    private ConfigDefaults savedDefaults;

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().defaultsCache.put(savedDefaults);
    }

    @Test
    public void noAdFillGrantsNoTrial() throws Exception {
        // commit() rather than apply() so the values are stored before MainActivity reads
        // preferences during setup(); the dismissal time is stamped with the current time.
        app.getSharedPreferences("default", 0).edit()
                .putBoolean("onboarding_pending_v1", false)
                .putBoolean("onboarding_completed_v1", true)
                .putLong("pending_paywall_watch_ad_dismissal_time", System.currentTimeMillis())
                .commit();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A dialog may or may not appear at launch; if one did, it is dismissed and the looper
        // idled so the checks below start with nothing showing.
        if (prompt != null) {
            prompt.dismiss();
            ShadowLooper.idleMainLooper();
        }

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        savedDefaults = config.defaultsCache.get();
        ConfigDefaults.Builder builder = ConfigDefaults.newBuilder();
        // Copies the existing configs through a JSON string so the two flags are added without
        // losing the other defaults; with no defaults yet it starts from an empty object.
        builder.configs = savedDefaults == null ? new JSONObject() : new JSONObject(savedDefaults.configs.toString());
        builder.configs.put("free_trial_on_v2", true);
        builder.configs.put("paywall_watch_ad_enabled", true);
        config.defaultsCache.put(builder.build());
        // The app has set its Remote Config defaults by now; the flags are served on top. The trial
        // bootstrap asks for the rewarded ad; none loads.
        main.syncTrialState();
        ShadowLooper.idleMainLooper();
        WatchAdPaywall.scheduler.recordSkip(null);
        // Both must be false: with no ad loaded the paywall does not show and no trial starts.
        assertFalse(main.tryShowWatchAdPaywall());
        assertFalse(TrialManager.isTrialActive());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // lastIndexOf picks the newest skip event, and its parameters sit at the same index in
        // eventParams, which is why the reason is read from there.
        int last = analytics.eventNames.lastIndexOf("paywall_watch_ad_skipped");
        assertTrue(last >= 0);
        assertEquals("not_ready", analytics.eventParams.get(last).getString("reason"));
        assertFalse(analytics.eventNames.contains("paywall_watch_ad_shown"));
        controller.pause().stop().destroy();
    }
}
